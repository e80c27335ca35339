package ru.telvotia.esys.android.connection;

public final class R {
    private R() {}
}
