package ru.telvotia.esys.android.promos;

public final class R {
    private R() {
    }
}
