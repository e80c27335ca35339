package ru.telvotia.esys.android.home;

public final class R {
    private R() {
    }
}
