package ru.telvotia.esys.android.date.picker;

public final class R {
    private R() {
    }
}
