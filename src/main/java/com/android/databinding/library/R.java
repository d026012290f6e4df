package com.android.databinding.library;

public final class R {
    public static final class attr {
        public static final int font = 0x7f02008e;
        public static final int fontProviderAuthority = 0x7f020090;
        public static final int fontProviderCerts = 0x7f020091;
        public static final int fontProviderFetchStrategy = 0x7f020092;
        public static final int fontProviderFetchTimeout = 0x7f020093;
        public static final int fontProviderPackage = 0x7f020094;
        public static final int fontProviderQuery = 0x7f020095;
        public static final int fontStyle = 0x7f020096;
        public static final int fontWeight = 0x7f020098;

        private attr() {}
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f030000;

        private bool() {}
    }
    public static final class color {
        public static final int notification_action_color_filter = 0x7f040059;
        public static final int notification_icon_bg_color = 0x7f04005a;
        public static final int ripple_material_light = 0x7f040065;
        public static final int secondary_text_default_material_light = 0x7f040067;

        private color() {}
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f050051;
        public static final int compat_button_inset_vertical_material = 0x7f050052;
        public static final int compat_button_padding_horizontal_material = 0x7f050053;
        public static final int compat_button_padding_vertical_material = 0x7f050054;
        public static final int compat_control_corner_material = 0x7f050055;
        public static final int notification_action_icon_size = 0x7f05008b;
        public static final int notification_action_text_size = 0x7f05008c;
        public static final int notification_big_circle_margin = 0x7f05008d;
        public static final int notification_content_margin_start = 0x7f05008e;
        public static final int notification_large_icon_height = 0x7f05008f;
        public static final int notification_large_icon_width = 0x7f050090;
        public static final int notification_main_column_padding_top = 0x7f050091;
        public static final int notification_media_narrow_margin = 0x7f050092;
        public static final int notification_right_icon_size = 0x7f050093;
        public static final int notification_right_side_padding_top = 0x7f050094;
        public static final int notification_small_icon_background_padding = 0x7f050095;
        public static final int notification_small_icon_size_as_large = 0x7f050096;
        public static final int notification_subtext_size = 0x7f050097;
        public static final int notification_top_pad = 0x7f050098;
        public static final int notification_top_pad_large_text = 0x7f050099;

        private dimen() {}
    }
    public static final class drawable {
        public static final int notification_action_background = 0x7f06007d;
        public static final int notification_bg = 0x7f06007e;
        public static final int notification_bg_low = 0x7f06007f;
        public static final int notification_bg_low_normal = 0x7f060080;
        public static final int notification_bg_low_pressed = 0x7f060081;
        public static final int notification_bg_normal = 0x7f060082;
        public static final int notification_bg_normal_pressed = 0x7f060083;
        public static final int notification_icon_background = 0x7f060084;
        public static final int notification_template_icon_bg = 0x7f060085;
        public static final int notification_template_icon_low_bg = 0x7f060086;
        public static final int notification_tile_bg = 0x7f060087;
        public static final int notify_panel_notification_icon_bg = 0x7f060088;

        private drawable() {}
    }
    public static final class id {
        public static final int action_container = 0x7f07000e;
        public static final int action_divider = 0x7f070010;
        public static final int action_image = 0x7f070011;
        public static final int action_text = 0x7f070017;
        public static final int actions = 0x7f070018;
        public static final int async = 0x7f070020;
        public static final int blocking = 0x7f070024;
        public static final int chronometer = 0x7f070032;
        public static final int dataBinding;
        public static final int forever = 0x7f07004b;
        public static final int icon = 0x7f070053;
        public static final int icon_group = 0x7f070054;
        public static final int info = 0x7f070058;
        public static final int italic = 0x7f07005a;
        public static final int line1 = 0x7f07005e;
        public static final int line3 = 0x7f07005f;
        public static final int normal = 0x7f070078;
        public static final int notification_background = 0x7f070079;
        public static final int notification_main_column = 0x7f07007a;
        public static final int notification_main_column_container = 0x7f07007b;
        public static final int right_icon = 0x7f07008b;
        public static final int right_side = 0x7f07008c;
        public static final int text = 0x7f0700b2;
        public static final int text2 = 0x7f0700b3;
        public static final int time = 0x7f0700b7;
        public static final int title = 0x7f0700b8;

        static {
            dataBinding = 0x7f07003c;
        }

        private id() {}
    }
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f080005;

        private integer() {}
    }
    public static final class layout {
        public static final int notification_action = 0x7f090033;
        public static final int notification_action_tombstone = 0x7f090034;
        public static final int notification_template_custom_big = 0x7f09003b;
        public static final int notification_template_icon_group = 0x7f09003c;
        public static final int notification_template_part_chronometer = 0x7f090040;
        public static final int notification_template_part_time = 0x7f090041;

        private layout() {}
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f0c0044;

        private string() {}
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f0d00f7;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0d00f8;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0d00fa;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0d00fd;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0d00ff;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0d0169;
        public static final int Widget_Compat_NotificationActionText = 0x7f0d016a;

        private style() {}
    }
    public static final class styleable {
        public static final int[] FontFamily = {
            0x7f020090, 0x7f020091, 0x7f020092, 0x7f020093, 
            0x7f020094, 0x7f020095
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {
            0x1010532, 0x1010533, 0x101053f, 0x101056f,
            0x1010570, 0x7f02008e, 0x7f020096, 0x7f020097,
            0x7f020098, 0x7f020181
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        private styleable() {}
    }

    private R() {}
}
