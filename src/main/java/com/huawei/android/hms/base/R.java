package com.huawei.android.hms.base;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2130903040;
        public static final int emui_color_gray_10 = 2130903041;
        public static final int emui_color_gray_7 = 2130903042;

        private color() {
        }
    }

    public static final class id {
        public static final int enable_service_text = 2131099667;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131165184;

        private layout() {
        }
    }

    public static final class string {
        public static final int hms_apk_not_installed_hints = 2131230734;
        public static final int hms_bindfaildlg_message = 2131230735;
        public static final int hms_bindfaildlg_title = 2131230736;
        public static final int hms_confirm = 2131230742;
        public static final int hms_is_spoof = 2131230760;
        public static final int hms_spoof_hints = 2131230762;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131296256;

        private style() {
        }
    }
}
