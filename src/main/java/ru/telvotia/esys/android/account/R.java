package ru.telvotia.esys.android.account;

public final class R {
    private R() {}
}
