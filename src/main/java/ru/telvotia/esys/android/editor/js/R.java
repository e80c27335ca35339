package ru.telvotia.esys.android.editor.js;

public final class R {
    private R() {
    }


    public static final class drawable {
        public static final int ic_dot = 2131231045;
        private drawable() {
        }
    }
}
