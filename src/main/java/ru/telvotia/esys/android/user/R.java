package ru.telvotia.esys.android.user;

public final class R {
    private R() {
    }
}
