package ru.telvotia.esys.android.statement.details;

public final class R {
    private R() {
    }
}
