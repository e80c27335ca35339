package ru.telvotia.esys.android.widgets.balance;

public final class R {

    public static final class drawable {
        public static final int logo = 2131231141;
        public static final int widget_container = 2131231228;

        private drawable() {
        }
    }

    public static final class xml {
        public static final int balance_widget_info = 2132082688;

        private xml() {
        }
    }

    private R() {
    }
}
