package ru.telvotia.esys.android.widgets.common;

public final class R {

    public static final class color {
        public static final int background = 2131099677;
        public static final int divider = 2131099750;
        public static final int green = 2131099803;
        public static final int inputSearch = 2131099807;
        public static final int onPrimary = 2131100465;
        public static final int onPrimaryContainer = 2131100466;
        public static final int onSurface = 2131100467;
        public static final int outline = 2131100468;
        public static final int primary = 2131100469;
        public static final int primaryContainer = 2131100470;
        public static final int red = 2131100479;
        public static final int surface = 2131100486;
        public static final int surface2 = 2131100487;
        public static final int surface3 = 2131100488;

        private color() {
        }
    }

    public static final class drawable {
        public static final int button_ripple = 2131230851;
        public static final int refresh = 2131231215;
        public static final int rounded_12_primary_cont = 2131231217;
        public static final int rounded_28_surface = 2131231218;
        public static final int rounded_8_primary = 2131231219;
        public static final int settings = 2131231221;

        private drawable() {
        }
    }

    private R() {
    }
}
