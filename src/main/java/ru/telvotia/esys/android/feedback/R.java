package ru.telvotia.esys.android.feedback;

public final class R {
    private R() {
    }
}
