package ru.telvotia.esys.android.service.details;

public final class R {
    private R() {
    }
}
