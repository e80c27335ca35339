package ru.telvotia.esys.android.notification;

public final class R {
    private R() {
    }
}
