package ru.telvotia.esys.android.statement;

public final class R {
    private R() {
    }
}
