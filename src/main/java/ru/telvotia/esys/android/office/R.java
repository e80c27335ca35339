package ru.telvotia.esys.android.office;

public final class R {
    private R() {
    }
}
