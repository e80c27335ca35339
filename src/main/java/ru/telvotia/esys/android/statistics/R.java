package ru.telvotia.esys.android.statistics;

public final class R {
    private R() {
    }
}
