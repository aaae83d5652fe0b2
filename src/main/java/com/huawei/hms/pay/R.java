package com.huawei.hms.pay;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int allowStacking = 2130837505;
        public static final int buttonIconDimen = 2130837506;
        public static final int buttonPanelSideLayout = 2130837507;
        public static final int layout = 2130837511;
        public static final int listItemLayout = 2130837512;
        public static final int listLayout = 2130837513;
        public static final int multiChoiceItemLayout = 2130837514;
        public static final int paddingBottomNoButtons = 2130837515;
        public static final int paddingTopNoTitle = 2130837516;
        public static final int showTitle = 2130837517;
        public static final int singleChoiceItemLayout = 2130837518;

        private attr() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2130903040;
        public static final int emui_color_gray_10 = 2130903041;
        public static final int emui_color_gray_7 = 2130903042;

        private color() {
        }
    }

    public static final class id {
        public static final int alertTitle = 2131099651;
        public static final int buttonPanel = 2131099654;
        public static final int contentPanel = 2131099659;
        public static final int custom = 2131099662;
        public static final int customPanel = 2131099663;
        public static final int enable_service_text = 2131099667;
        public static final int message = 2131099690;
        public static final int parentPanel = 2131099693;
        public static final int scrollIndicatorDown = 2131099694;
        public static final int scrollIndicatorUp = 2131099695;
        public static final int scrollView = 2131099696;
        public static final int select_dialog_listview = 2131099698;
        public static final int spacer = 2131099702;
        public static final int textSpacerNoButtons = 2131099704;
        public static final int textSpacerNoTitle = 2131099705;
        public static final int title = 2131099709;
        public static final int titleDividerNoCustom = 2131099710;
        public static final int title_template = 2131099711;
        public static final int topPanel = 2131099712;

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
