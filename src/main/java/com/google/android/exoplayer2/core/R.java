package com.google.android.exoplayer2.core;

public final class R {
	private R() {
	}

	public static final class attr {
		public static int alpha = 2130968633;
		public static int font = 2130969630;
		public static int fontProviderAuthority = 2130969641;
		public static int fontProviderCerts = 2130969642;
		public static int fontProviderFetchStrategy = 2130969644;
		public static int fontProviderFetchTimeout = 2130969645;
		public static int fontProviderPackage = 2130969646;
		public static int fontProviderQuery = 2130969647;
		public static int fontProviderSystemFontFamily = 2130969648;
		public static int fontStyle = 2130969649;
		public static int fontVariationSettings = 2130969650;
		public static int fontWeight = 2130969651;
		public static int lStar = 2130969801;
		public static int nestedScrollViewStyle = 2130970126;
		public static int queryPatterns = 2130970239;
		public static int shortcutMatchRequired = 2130970372;
		public static int ttcIndex = 2130970783;

		private attr() {
		}
	}

	public static final class color {
		public static int androidx_core_ripple_material_light = 2131099681;
		public static int androidx_core_secondary_text_default_material_light = 2131099682;
		public static int notification_action_color_filter = 2131100614;
		public static int notification_icon_bg_color = 2131100615;

		private color() {
		}
	}

	public static final class dimen {
		public static int compat_button_inset_horizontal_material = 2131165342;
		public static int compat_button_inset_vertical_material = 2131165343;
		public static int compat_button_padding_horizontal_material = 2131165344;
		public static int compat_button_padding_vertical_material = 2131165345;
		public static int compat_control_corner_material = 2131165346;
		public static int compat_notification_large_icon_max_height = 2131165347;
		public static int compat_notification_large_icon_max_width = 2131165348;
		public static int notification_action_icon_size = 2131166441;
		public static int notification_action_text_size = 2131166442;
		public static int notification_big_circle_margin = 2131166444;
		public static int notification_content_margin_start = 2131166445;
		public static int notification_large_icon_height = 2131166446;
		public static int notification_large_icon_width = 2131166447;
		public static int notification_main_column_padding_top = 2131166448;
		public static int notification_media_narrow_margin = 2131166449;
		public static int notification_right_icon_size = 2131166450;
		public static int notification_right_side_padding_top = 2131166451;
		public static int notification_small_icon_background_padding = 2131166452;
		public static int notification_small_icon_size_as_large = 2131166453;
		public static int notification_subtext_size = 2131166454;
		public static int notification_top_pad = 2131166455;
		public static int notification_top_pad_large_text = 2131166456;

		private dimen() {
		}
	}

	public static final class drawable {
		public static int notification_action_background = 2131231308;
		public static int notification_bg = 2131231309;
		public static int notification_bg_low = 2131231310;
		public static int notification_bg_low_normal = 2131231311;
		public static int notification_bg_low_pressed = 2131231312;
		public static int notification_bg_normal = 2131231313;
		public static int notification_bg_normal_pressed = 2131231314;
		public static int notification_icon_background = 2131231315;
		public static int notification_template_icon_bg = 2131231318;
		public static int notification_template_icon_low_bg = 2131231319;
		public static int notification_tile_bg = 2131231320;
		public static int notify_panel_notification_icon_bg = 2131231321;

		private drawable() {
		}
	}

	public static final class id {
		public static int accessibility_action_clickable_span = 2131362052;
		public static int accessibility_custom_action_0 = 2131362053;
		public static int accessibility_custom_action_1 = 2131362054;
		public static int accessibility_custom_action_10 = 2131362055;
		public static int accessibility_custom_action_11 = 2131362056;
		public static int accessibility_custom_action_12 = 2131362057;
		public static int accessibility_custom_action_13 = 2131362058;
		public static int accessibility_custom_action_14 = 2131362059;
		public static int accessibility_custom_action_15 = 2131362060;
		public static int accessibility_custom_action_16 = 2131362061;
		public static int accessibility_custom_action_17 = 2131362062;
		public static int accessibility_custom_action_18 = 2131362063;
		public static int accessibility_custom_action_19 = 2131362064;
		public static int accessibility_custom_action_2 = 2131362065;
		public static int accessibility_custom_action_20 = 2131362066;
		public static int accessibility_custom_action_21 = 2131362067;
		public static int accessibility_custom_action_22 = 2131362068;
		public static int accessibility_custom_action_23 = 2131362069;
		public static int accessibility_custom_action_24 = 2131362070;
		public static int accessibility_custom_action_25 = 2131362071;
		public static int accessibility_custom_action_26 = 2131362072;
		public static int accessibility_custom_action_27 = 2131362073;
		public static int accessibility_custom_action_28 = 2131362074;
		public static int accessibility_custom_action_29 = 2131362075;
		public static int accessibility_custom_action_3 = 2131362076;
		public static int accessibility_custom_action_30 = 2131362077;
		public static int accessibility_custom_action_31 = 2131362078;
		public static int accessibility_custom_action_4 = 2131362079;
		public static int accessibility_custom_action_5 = 2131362080;
		public static int accessibility_custom_action_6 = 2131362081;
		public static int accessibility_custom_action_7 = 2131362082;
		public static int accessibility_custom_action_8 = 2131362083;
		public static int accessibility_custom_action_9 = 2131362084;
		public static int action_container = 2131362113;
		public static int action_divider = 2131362116;
		public static int action_image = 2131362118;
		public static int action_text = 2131362128;
		public static int actions = 2131362133;
		public static int async = 2131362216;
		public static int blocking = 2131362357;
		public static int chronometer = 2131362900;
		public static int dialog_button = 2131363147;
		public static int forever = 2131363592;
		public static int icon = 2131363813;
		public static int icon_group = 2131363832;
		public static int info = 2131364002;
		public static int italic = 2131364117;
		public static int line1 = 2131364344;
		public static int line3 = 2131364345;
		public static int normal = 2131364703;
		public static int notification_background = 2131364712;
		public static int notification_main_column = 2131364716;
		public static int notification_main_column_container = 2131364717;
		public static int right_icon = 2131365481;
		public static int right_side = 2131365537;
		public static int tag_accessibility_actions = 2131366292;
		public static int tag_accessibility_clickable_spans = 2131366293;
		public static int tag_accessibility_heading = 2131366294;
		public static int tag_accessibility_pane_title = 2131366295;
		public static int tag_on_apply_window_listener = 2131366316;
		public static int tag_on_receive_content_listener = 2131366317;
		public static int tag_on_receive_content_mime_types = 2131366318;
		public static int tag_screen_reader_focusable = 2131366320;
		public static int tag_state_description = 2131366321;
		public static int tag_transition_group = 2131366333;
		public static int tag_unhandled_key_event_manager = 2131366335;
		public static int tag_unhandled_key_listeners = 2131366336;
		public static int tag_window_insets_animation_callback = 2131366338;
		public static int text = 2131366353;
		public static int text2 = 2131366354;
		public static int time = 2131366440;
		public static int title = 2131366483;
		public static int view_tree_lifecycle_owner = 2131367167;

		private id() {
		}
	}

	public static final class integer {
		public static int status_bar_notification_info_maxnum = 2131427401;

		private integer() {
		}
	}

	public static final class layout {
		public static int custom_dialog = 2131558578;
		public static int notification_action = 2131559504;
		public static int notification_action_tombstone = 2131559505;
		public static int notification_template_custom_big = 2131559512;
		public static int notification_template_icon_group = 2131559513;
		public static int notification_template_part_chronometer = 2131559517;
		public static int notification_template_part_time = 2131559518;

		private layout() {
		}
	}

	public static final class string {
		public static int exo_download_completed = 2131952079;
		public static int exo_download_description = 2131952080;
		public static int exo_download_downloading = 2131952081;
		public static int exo_download_failed = 2131952082;
		public static int exo_download_notification_channel_name = 2131952083;
		public static int exo_download_paused = 2131952084;
		public static int exo_download_paused_for_network = 2131952085;
		public static int exo_download_paused_for_wifi = 2131952086;
		public static int exo_download_removing = 2131952087;
		public static int status_bar_notification_info_overflow = 2131954844;

		private string() {
		}
	}

	public static final class style {
		public static int TextAppearance_Compat_Notification = 2132017763;
		public static int TextAppearance_Compat_Notification_Info = 2132017764;
		public static int TextAppearance_Compat_Notification_Line2 = 2132017766;
		public static int TextAppearance_Compat_Notification_Time = 2132017769;
		public static int TextAppearance_Compat_Notification_Title = 2132017771;
		public static int Widget_Compat_NotificationActionContainer = 2132018188;
		public static int Widget_Compat_NotificationActionText = 2132018189;

		private style() {
		}
	}

	public static final class styleable {
		public static int Capability_queryPatterns = 0;
		public static int Capability_shortcutMatchRequired = 1;
		public static int ColorStateListItem_alpha = 3;
		public static int ColorStateListItem_android_alpha = 1;
		public static int ColorStateListItem_android_color = 0;
		public static int ColorStateListItem_android_lStar = 2;
		public static int ColorStateListItem_lStar = 4;
		public static int FontFamilyFont_android_font = 0;
		public static int FontFamilyFont_android_fontStyle = 2;
		public static int FontFamilyFont_android_fontVariationSettings = 4;
		public static int FontFamilyFont_android_fontWeight = 1;
		public static int FontFamilyFont_android_ttcIndex = 3;
		public static int FontFamilyFont_font = 5;
		public static int FontFamilyFont_fontStyle = 6;
		public static int FontFamilyFont_fontVariationSettings = 7;
		public static int FontFamilyFont_fontWeight = 8;
		public static int FontFamilyFont_ttcIndex = 9;
		public static int FontFamily_fontProviderAuthority = 0;
		public static int FontFamily_fontProviderCerts = 1;
		public static int FontFamily_fontProviderFallbackQuery = 2;
		public static int FontFamily_fontProviderFetchStrategy = 3;
		public static int FontFamily_fontProviderFetchTimeout = 4;
		public static int FontFamily_fontProviderPackage = 5;
		public static int FontFamily_fontProviderQuery = 6;
		public static int FontFamily_fontProviderSystemFontFamily = 7;
		public static int GradientColorItem_android_color = 0;
		public static int GradientColorItem_android_offset = 1;
		public static int GradientColor_android_centerColor = 7;
		public static int GradientColor_android_centerX = 3;
		public static int GradientColor_android_centerY = 4;
		public static int GradientColor_android_endColor = 1;
		public static int GradientColor_android_endX = 10;
		public static int GradientColor_android_endY = 11;
		public static int GradientColor_android_gradientRadius = 5;
		public static int GradientColor_android_startColor = 0;
		public static int GradientColor_android_startX = 8;
		public static int GradientColor_android_startY = 9;
		public static int GradientColor_android_tileMode = 6;
		public static int GradientColor_android_type = 2;
		public static int[] Capability = new int[]{2130970239, 2130970372};
		public static int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968633, 2130969801};
		public static int[] FontFamily = new int[]{2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648};
		public static int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969630, 2130969649, 2130969650, 2130969651, 2130970783};
		public static int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
		public static int[] GradientColorItem = new int[]{16843173, 16844052};

		private styleable() {
		}
	}
}
