package com.didi.support.notification;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int support_notification_business = 2131823538;

        public static final int support_notification_foreground_service = 2131823539;

        public static final int support_notification_new_message = 2131823540;

        public static final int support_notification_other = 2131823541;

        public static final int support_notification_upgrade_download = 2131823542;

        private string() {
        }
    }
}
