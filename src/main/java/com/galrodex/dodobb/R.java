package com.galrodex.dodobb;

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
        public static final int notify_panel_notification_icon_bg = 0x7f070166;
        private drawable() {}
    }

    public static final class id {
        public static final int appIcon = 0x7f08002e;
        public static final int description = 0x7f080082;
        public static final int notificationLayout = 0x7f08012b;
        public static final int pb_loading = 0x7f080138;
        public static final int progress_bar = 0x7f08013c;
        public static final int progress_bar_frame = 0x7f08013d;
        public static final int progress_text = 0x7f080140;
        public static final int time_remaining = 0x7f0801a0;
        public static final int title = 0x7f0801a1;
        private id() {}
    }

    public static final class layout {
        public static final int dodlib_waiting_progress = 0x7f0b0037;
        public static final int status_bar_ongoing_event_progress_bar = 0x7f0b009d;
        private layout() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0d002a;
        public static final int kilobytes_per_second = 0x7f0d01d5;
        public static final int notification_download_complete = 0x7f0d01d8;
        public static final int notification_download_failed = 0x7f0d01d9;
        public static final int state_completed = 0x7f0d01fe;
        public static final int state_connecting = 0x7f0d01ff;
        public static final int state_downloading = 0x7f0d0200;
        public static final int state_failed = 0x7f0d0201;
        public static final int state_failed_cancelled = 0x7f0d0202;
        public static final int state_failed_fetching_url = 0x7f0d0203;
        public static final int state_failed_sdcard_full = 0x7f0d0204;
        public static final int state_failed_unlicensed = 0x7f0d0205;
        public static final int state_fetching_url = 0x7f0d0206;
        public static final int state_idle = 0x7f0d0207;
        public static final int state_paused_by_request = 0x7f0d0208;
        public static final int state_paused_network_setup_failure = 0x7f0d0209;
        public static final int state_paused_network_unavailable = 0x7f0d020a;
        public static final int state_paused_roaming = 0x7f0d020b;
        public static final int state_paused_sdcard_unavailable = 0x7f0d020c;
        public static final int state_paused_wifi_disabled = 0x7f0d020d;
        public static final int state_paused_wifi_unavailable = 0x7f0d020e;
        public static final int state_unknown = 0x7f0d020f;
        public static final int time_remaining = 0x7f0d0211;
        public static final int time_remaining_notification = 0x7f0d0212;
        private string() {}
    }

    public static final class style {
        public static final int ButtonBackground = 0x7f0e00c6;
        public static final int DodLibCustomDialog = 0x7f0e00d1;
        public static final int NotificationText = 0x7f0e00e1;
        public static final int NotificationTextSecondary = 0x7f0e00e2;
        public static final int NotificationTextShadow = 0x7f0e00e3;
        public static final int NotificationTitle = 0x7f0e00e4;
        public static final int dodlibSmallLoadingProgressStyle = 0x7f0e0225;
        private style() {}
    }
}
