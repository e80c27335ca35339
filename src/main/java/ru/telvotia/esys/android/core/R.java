package ru.telvotia.esys.android.core;

public final class R {

    private R() {
    }
}
