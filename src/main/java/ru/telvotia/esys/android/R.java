package ru.telvotia.esys.android;

public final class R {
    private R() {}

    public static final class xml {
        public static final int file_paths = 2132082689;

        private xml() {}
    }

    public static final class string {
        public static final int gcm_defaultSenderId = 2131886423;
        public static final int google_api_key = 2131886438;
        public static final int google_app_id = 2131886439;
        public static final int google_crash_reporting_api_key = 2131886440;
        public static final int google_storage_bucket = 2131886441;
        public static final int project_id = 2131886688;

        private string() {}
    }
}
