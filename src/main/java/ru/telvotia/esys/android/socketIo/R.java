package ru.telvotia.esys.android.socketIo;

public final class R {
    private R() {
    }
}
