package androidx.lifecycle.extensions;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int fragment_close_enter = 2130771996;
        public static final int fragment_close_exit = 2130771997;
        public static final int fragment_fade_enter = 2130771998;
        public static final int fragment_fade_exit = 2130771999;
        public static final int fragment_fast_out_extra_slow_in = 2130772000;
        public static final int fragment_open_enter = 2130772001;
        public static final int fragment_open_exit = 2130772002;

        private anim() {
        }
    }


    public static final class attr {
        public static final int alpha = 2130968616;
        public static final int font = 2130968933;
        public static final int fontProviderAuthority = 2130968935;
        public static final int fontProviderCerts = 2130968936;
        public static final int fontProviderFetchStrategy = 2130968937;
        public static final int fontProviderFetchTimeout = 2130968938;
        public static final int fontProviderPackage = 2130968939;
        public static final int fontProviderQuery = 2130968940;
        public static final int fontStyle = 2130968941;
        public static final int fontVariationSettings = 2130968942;
        public static final int fontWeight = 2130968943;
        public static final int ttcIndex = 2130969375;

        private attr() {
        }
    }


    public static final class color {
        public static final int notification_action_color_filter = 2131099848;
        public static final int notification_icon_bg_color = 2131099849;
        public static final int ripple_material_light = 2131099860;
        public static final int secondary_text_default_material_light = 2131099862;

        private color() {
        }
    }


    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165933;
        public static final int compat_button_inset_vertical_material = 2131165934;
        public static final int compat_button_padding_horizontal_material = 2131165935;
        public static final int compat_button_padding_vertical_material = 2131165936;
        public static final int compat_control_corner_material = 2131165937;
        public static final int compat_notification_large_icon_max_height = 2131165938;
        public static final int compat_notification_large_icon_max_width = 2131165939;
        public static final int notification_action_icon_size = 2131166175;
        public static final int notification_action_text_size = 2131166176;
        public static final int notification_big_circle_margin = 2131166177;
        public static final int notification_content_margin_start = 2131166178;
        public static final int notification_large_icon_height = 2131166179;
        public static final int notification_large_icon_width = 2131166180;
        public static final int notification_main_column_padding_top = 2131166181;
        public static final int notification_media_narrow_margin = 2131166182;
        public static final int notification_right_icon_size = 2131166183;
        public static final int notification_right_side_padding_top = 2131166184;
        public static final int notification_small_icon_background_padding = 2131166185;
        public static final int notification_small_icon_size_as_large = 2131166186;
        public static final int notification_subtext_size = 2131166187;
        public static final int notification_top_pad = 2131166188;
        public static final int notification_top_pad_large_text = 2131166189;

        private dimen() {
        }
    }


    public static final class drawable {
        public static final int notification_action_background = 2131231117;
        public static final int notification_bg = 2131231118;
        public static final int notification_bg_low = 2131231119;
        public static final int notification_bg_low_normal = 2131231120;
        public static final int notification_bg_low_pressed = 2131231121;
        public static final int notification_bg_normal = 2131231122;
        public static final int notification_bg_normal_pressed = 2131231123;
        public static final int notification_icon_background = 2131231124;
        public static final int notification_template_icon_bg = 2131231125;
        public static final int notification_template_icon_low_bg = 2131231126;
        public static final int notification_tile_bg = 2131231127;
        public static final int notify_panel_notification_icon_bg = 2131231128;

        private drawable() {
        }
    }


    public static final class id {
        public static final int accessibility_action_clickable_span = 2131296299;
        public static final int accessibility_custom_action_0 = 2131296300;
        public static final int accessibility_custom_action_1 = 2131296301;
        public static final int accessibility_custom_action_10 = 2131296302;
        public static final int accessibility_custom_action_11 = 2131296303;
        public static final int accessibility_custom_action_12 = 2131296304;
        public static final int accessibility_custom_action_13 = 2131296305;
        public static final int accessibility_custom_action_14 = 2131296306;
        public static final int accessibility_custom_action_15 = 2131296307;
        public static final int accessibility_custom_action_16 = 2131296308;
        public static final int accessibility_custom_action_17 = 2131296309;
        public static final int accessibility_custom_action_18 = 2131296310;
        public static final int accessibility_custom_action_19 = 2131296311;
        public static final int accessibility_custom_action_2 = 2131296312;
        public static final int accessibility_custom_action_20 = 2131296313;
        public static final int accessibility_custom_action_21 = 2131296314;
        public static final int accessibility_custom_action_22 = 2131296315;
        public static final int accessibility_custom_action_23 = 2131296316;
        public static final int accessibility_custom_action_24 = 2131296317;
        public static final int accessibility_custom_action_25 = 2131296318;
        public static final int accessibility_custom_action_26 = 2131296319;
        public static final int accessibility_custom_action_27 = 2131296320;
        public static final int accessibility_custom_action_28 = 2131296321;
        public static final int accessibility_custom_action_29 = 2131296322;
        public static final int accessibility_custom_action_3 = 2131296323;
        public static final int accessibility_custom_action_30 = 2131296324;
        public static final int accessibility_custom_action_31 = 2131296325;
        public static final int accessibility_custom_action_4 = 2131296326;
        public static final int accessibility_custom_action_5 = 2131296327;
        public static final int accessibility_custom_action_6 = 2131296328;
        public static final int accessibility_custom_action_7 = 2131296329;
        public static final int accessibility_custom_action_8 = 2131296330;
        public static final int accessibility_custom_action_9 = 2131296331;
        public static final int action_container = 2131296340;
        public static final int action_divider = 2131296342;
        public static final int action_image = 2131296343;
        public static final int action_text = 2131296349;
        public static final int actions = 2131296350;
        public static final int async = 2131296376;
        public static final int blocking = 2131296386;
        public static final int chronometer = 2131296437;
        public static final int forever = 2131296541;
        public static final int fragment_container_view_tag = 2131296544;
        public static final int icon = 2131296569;
        public static final int icon_group = 2131296577;
        public static final int info = 2131296593;
        public static final int italic = 2131296603;
        public static final int line1 = 2131296625;
        public static final int line3 = 2131296626;
        public static final int normal = 2131296699;
        public static final int notification_background = 2131296705;
        public static final int notification_main_column = 2131296707;
        public static final int notification_main_column_container = 2131296708;
        public static final int right_icon = 2131296769;
        public static final int right_side = 2131296770;
        public static final int tag_accessibility_actions = 2131296853;
        public static final int tag_accessibility_clickable_spans = 2131296854;
        public static final int tag_accessibility_heading = 2131296855;
        public static final int tag_accessibility_pane_title = 2131296856;
        public static final int tag_screen_reader_focusable = 2131296857;
        public static final int tag_transition_group = 2131296858;
        public static final int tag_unhandled_key_event_manager = 2131296859;
        public static final int tag_unhandled_key_listeners = 2131296860;
        public static final int text = 2131296863;
        public static final int text2 = 2131296864;
        public static final int time = 2131296881;
        public static final int title = 2131296883;

        private id() {
        }
    }


    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361816;

        private integer() {
        }
    }


    public static final class layout {
        public static final int custom_dialog = 2131492919;
        public static final int notification_action = 2131492991;
        public static final int notification_action_tombstone = 2131492992;
        public static final int notification_template_custom_big = 2131493000;
        public static final int notification_template_icon_group = 2131493001;
        public static final int notification_template_part_chronometer = 2131493005;
        public static final int notification_template_part_time = 2131493006;

        private layout() {
        }
    }


    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755358;

        private string() {
        }
    }


    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820896;
        public static final int TextAppearance_Compat_Notification_Info = 2131820897;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820899;
        public static final int TextAppearance_Compat_Notification_Time = 2131820902;
        public static final int TextAppearance_Compat_Notification_Title = 2131820904;
        public static final int Widget_Compat_NotificationActionContainer = 2131821127;
        public static final int Widget_Compat_NotificationActionText = 2131821128;

        private style() {
        }
    }


    public static final class styleable {
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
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
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int Fragment_android_id = 1;
        public static final int Fragment_android_name = 0;
        public static final int Fragment_android_tag = 2;
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130968616};
        public static final int[] FontFamily = {2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968933, 2130968941, 2130968942, 2130968943, 2130969375};
        public static final int[] Fragment = {16842755, 16842960, 16842961};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {
        }
    }

}
