package ru.telvotia.esys.android.chat;

public final class R {
    private R() {
    }
}
