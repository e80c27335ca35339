package ru.telvotia.esys.android.connection.details;

public final class R {

private R() {
}

}
