package ru.telvotia.esys.android.auth;

public final class R {

    private R() {
    }
}
