package ru.telvotia.esys.android.balance;

public final class R {
    private R() {
    }
}
