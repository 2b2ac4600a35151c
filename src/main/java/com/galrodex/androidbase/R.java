package com.galrodex.androidbase;

public final class R {
    private R() {}

    public static final class color {
        public static final int dodlibTranslucent = 0x7f050067;
        private color() {}
    }

    public static final class drawable {
        public static final int dodlib_loopin_loading_1 = 0x7f0700b4;
        public static final int dodlib_loopin_loading_11 = 0x7f0700b5;
        public static final int dodlib_loopin_loading_3 = 0x7f0700b6;
        public static final int dodlib_loopin_loading_5 = 0x7f0700b7;
        public static final int dodlib_loopin_loading_7 = 0x7f0700b8;
        public static final int dodlib_loopin_loading_9 = 0x7f0700b9;
        public static final int dodlib_refresh_loading = 0x7f0700ba;
        private drawable() {}
    }

    public static final class id {
        public static final int pb_loading = 0x7f080138;
        private id() {}
    }

    public static final class layout {
        public static final int dodlib_waiting_progress = 0x7f0b0037;
        private layout() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0d002a;
        private string() {}
    }

    public static final class style {
        public static final int DodLibCustomDialog = 0x7f0e00d1;
        public static final int dodlibSmallLoadingProgressStyle = 0x7f0e0225;
        private style() {}
    }
}
