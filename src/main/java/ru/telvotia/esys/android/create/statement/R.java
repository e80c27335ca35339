package ru.telvotia.esys.android.create.statement;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int new_request = 2131231201;
        public static final int request_send = 2131231216;

        private drawable() {
        }
    }
}
