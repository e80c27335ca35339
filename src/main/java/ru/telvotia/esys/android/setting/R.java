package ru.telvotia.esys.android.setting;

public final class R {
    private R() {
    }
}
