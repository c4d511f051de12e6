/*
 * Holds a flat table of named int values as public static fields of a final class that cannot be
 * instantiated, so callers read each one by name, for example R$drawable.tick. Each field gets its
 * value once, from its own initializer, when the class is first initialized, and no initializer
 * reads another field, so declaration order never changes a value. Reading down the file, each
 * value is larger than the one above it, so no two fields share a value, and all lie between
 * 0x7f080035 and 0x7f08031e. The fields are not final, so they are not compile-time constants:
 * callers fetch them at run time instead of holding copies of the numbers, and they cannot serve
 * as case labels.
 */
package com.calvizo.consumerappsdk;

/**
 * Every member is static and the class is final, so nothing can extend it and every use goes
 * through the class name. The private constructor at the end keeps callers from creating
 * instances, which would carry no state anyway.
 */
public final class R$drawable {
  /**
   * The lowest value in the table is 0x7f080035, which is 2131230773 in decimal. Because the
   * values only rise down the file, sorting the fields by value gives the same order as reading
   * them.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080035;

  /**
   * Like every field here, this one lacks final, so a change to its initializer reaches callers
   * without recompiling them. They load the field when they run rather than keeping a copied
   * constant.
   */
  public static int abc_action_bar_item_background_material = 0x7f080036;

  public static int abc_btn_borderless_material = 0x7f080037;

  public static int abc_btn_check_material = 0x7f080038;

  public static int abc_btn_check_material_anim = 0x7f080039;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08003a;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f08003b;

  public static int abc_btn_colored_material = 0x7f08003c;

  public static int abc_btn_default_mtrl_shape = 0x7f08003d;

  public static int abc_btn_radio_material = 0x7f08003e;

  public static int abc_btn_radio_material_anim = 0x7f08003f;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080040;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080041;

  /**
   * The fields from the top down to abc_vector_test step up by exactly one. So any of them equals
   * 0x7f080035 plus its zero-based position in that run; this one is at position 13, and 0x35 + 13
   * = 0x42.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080042;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080043;

  public static int abc_cab_background_internal_bg = 0x7f080044;

  public static int abc_cab_background_top_material = 0x7f080045;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f080046;

  public static int abc_control_background_material = 0x7f080047;

  public static int abc_dialog_material_background = 0x7f080048;

  public static int abc_edit_text_material = 0x7f080049;

  public static int abc_ic_ab_back_material = 0x7f08004a;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08004b;

  /**
   * Reading this field, or any other here, for the first time triggers initialization of the whole
   * class. All initializers then run once, top to bottom, so every field holds its listed value
   * before the read returns.
   */
  public static int abc_ic_clear_material = 0x7f08004c;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004d;

  public static int abc_ic_go_search_api_material = 0x7f08004e;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004f;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080050;

  public static int abc_ic_menu_overflow_material = 0x7f080051;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080052;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080053;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080054;

  public static int abc_ic_search_api_material = 0x7f080055;

  public static int abc_ic_voice_search_api_material = 0x7f080056;

  public static int abc_item_background_holo_dark = 0x7f080057;

  public static int abc_item_background_holo_light = 0x7f080058;

  public static int abc_list_divider_material = 0x7f080059;

  public static int abc_list_divider_mtrl_alpha = 0x7f08005a;

  public static int abc_list_focused_holo = 0x7f08005b;

  public static int abc_list_longpressed_holo = 0x7f08005c;

  public static int abc_list_pressed_holo_dark = 0x7f08005d;

  public static int abc_list_pressed_holo_light = 0x7f08005e;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f08005f;

  public static int abc_list_selector_background_transition_holo_light = 0x7f080060;

  public static int abc_list_selector_disabled_holo_dark = 0x7f080061;

  public static int abc_list_selector_disabled_holo_light = 0x7f080062;

  public static int abc_list_selector_holo_dark = 0x7f080063;

  public static int abc_list_selector_holo_light = 0x7f080064;

  /**
   * This field sits at position 48 of the consecutive run that opens the class: 0x35 + 48 = 0x65,
   * giving 0x7f080065, or 2131230821 in decimal.
   */
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080065;

  public static int abc_popup_background_mtrl_mult = 0x7f080066;

  public static int abc_ratingbar_indicator_material = 0x7f080067;

  public static int abc_ratingbar_material = 0x7f080068;

  public static int abc_ratingbar_small_material = 0x7f080069;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08006a;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08006b;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006c;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f08006d;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f08006e;

  public static int abc_seekbar_thumb_material = 0x7f08006f;

  public static int abc_seekbar_tick_mark_material = 0x7f080070;

  public static int abc_seekbar_track_material = 0x7f080071;

  public static int abc_spinner_mtrl_am_alpha = 0x7f080072;

  public static int abc_spinner_textfield_background_material = 0x7f080073;

  public static int abc_star_black_48dp = 0x7f080074;

  public static int abc_star_half_black_48dp = 0x7f080075;

  public static int abc_switch_thumb_material = 0x7f080076;

  public static int abc_switch_track_mtrl_alpha = 0x7f080077;

  public static int abc_tab_indicator_material = 0x7f080078;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f080079;

  public static int abc_text_cursor_material = 0x7f08007a;

  public static int abc_text_select_handle_left_mtrl = 0x7f08007b;

  public static int abc_text_select_handle_middle_mtrl = 0x7f08007c;

  public static int abc_text_select_handle_right_mtrl = 0x7f08007d;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f08007e;

  public static int abc_textfield_default_mtrl_alpha = 0x7f08007f;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080080;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080081;

  public static int abc_textfield_search_material = 0x7f080082;

  /**
   * This field ends the consecutive run, which began at 0x35. Since 0x83 − 0x35 = 78, the run
   * covers 79 values with none skipped.
   */
  public static int abc_vector_test = 0x7f080083;

  /**
   * The values continue straight on from abc_vector_test at 0x84, so this is 2131230852 in
   * decimal. The step of one carries over a change in name prefix, so a name prefix does not mark
   * where a group of values begins or ends.
   */
  public static int add_address_marker = 0x7f080084;

  /**
   * This field is a separate entry one above add_address_marker, at 0x85 against 0x84. The two
   * never compare equal, so code that picks one of them gets a distinct value for each.
   */
  public static int add_address_marker_v2 = 0x7f080085;

  public static int aerial_rider = 0x7f080086;

  public static int aerobar_drafts = 0x7f080087;

  public static int all_rounded_grey_500_12dp = 0x7f080088;

  public static int all_rounded_theme_8dp = 0x7f080089;

  public static int all_rounded_white_12dp = 0x7f08008a;

  public static int all_rounded_white_green_border = 0x7f08008b;

  public static int all_rounded_white_grey_border_stroke = 0x7f08008c;

  public static int all_rounded_white_shadow_16 = 0x7f08008d;

  public static int all_white_grey_top_border = 0x7f08008e;

  public static int amazon_logo = 0x7f08008f;

  public static int amu_bubble_mask = 0x7f080090;

  public static int amu_bubble_shadow = 0x7f080091;

  public static int android_libs_error = 0x7f080092;

  public static int android_libs_info = 0x7f080093;

  public static int android_libs_success = 0x7f080094;

  public static int animated_check_mark_dark_blue = 0x7f080095;

  public static int animated_check_mark_white = 0x7f080096;

  /**
   * The value jumps from 0x96 on the field above to 0x9b, so no field in this class holds 0x97
   * through 0x9a. Adding one to a field's value does not always give another field's value.
   */
  public static int arrow_back = 0x7f08009b;

  public static int aui_button = 0x7f08009c;

  /**
   * This value, 0x9d, differs from m3_avd_hide_password at 0x1fd. Names that share a suffix are
   * independent entries, and switching from one to the other changes the number passed on.
   */
  public static int avd_hide_password = 0x7f08009d;

  public static int avd_show_password = 0x7f08009e;

  public static int background_default_shimmer = 0x7f08009f;

  public static int bg_above_aerobar = 0x7f0800a0;

  public static int bg_above_shadow = 0x7f0800a1;

  public static int bg_absolute_shadow_downward = 0x7f0800a2;

  public static int bg_aerobar = 0x7f0800a3;

  public static int bg_black_circle = 0x7f0800a4;

  public static int bg_black_circular = 0x7f0800a5;

  /**
   * The values keep climbing by one through the bg_ entries. This field is 0x7f0800a6, or
   * 2131230886 in decimal.
   */
  public static int bg_circle_favourite = 0x7f0800a6;

  public static int bg_drawable_product_card = 0x7f0800a7;

  public static int bg_gradient_bottom_top = 0x7f0800a8;

  public static int bg_gradient_top_bottom = 0x7f0800a9;

  public static int bg_image_red_tag_triangle = 0x7f0800aa;

  public static int bg_image_snippet_placeholder = 0x7f0800ab;

  public static int bg_image_tag = 0x7f0800ac;

  public static int bg_image_tag_bottom_pointer = 0x7f0800ad;

  public static int bg_image_tag_triangle = 0x7f0800ae;

  public static int bg_left_rounded = 0x7f0800af;

  public static int bg_product_card_offer = 0x7f0800b0;

  public static int bg_product_card_offer_flat = 0x7f0800b1;

  public static int bg_ripple_history_snippet_type_2 = 0x7f0800b2;

  public static int bg_rounded_corner = 0x7f0800b3;

  public static int bg_rounded_rect = 0x7f0800b4;

  public static int bg_rounded_rect_favourite = 0x7f0800b5;

  public static int bg_rounded_rect_pointfive = 0x7f0800b6;

  public static int bg_rounded_white = 0x7f0800b7;

  public static int bg_semi_circle = 0x7f0800b8;

  /**
   * This value, 0xb9, differs from qd_bg_shadow at 0x284. The qd_ prefixed name is a separate
   * field, not an alias for this one.
   */
  public static int bg_shadow = 0x7f0800b9;

  public static int bg_shadow_downward = 0x7f0800ba;

  public static int bg_shadow_downward_alpha_17 = 0x7f0800bb;

  public static int bg_shadow_draw = 0x7f0800bc;

  public static int bg_shadow_up = 0x7f0800bd;

  public static int bg_shimmer_view = 0x7f0800be;

  public static int bg_shine = 0x7f0800bf;

  public static int bg_story_bottom = 0x7f0800c0;

  public static int bg_story_top = 0x7f0800c1;

  public static int bg_tag_theme_600 = 0x7f0800c2;

  public static int bg_video_control_button = 0x7f0800c3;

  public static int bg_video_control_button_white = 0x7f0800c4;

  public static int bg_video_overlay_asp_card = 0x7f0800c5;

  public static int bg_white_gradient = 0x7f0800c6;

  /**
   * At 0x7f0800c7, or 2131230919 in decimal, this field continues the step-by-one sequence from
   * bg_white_gradient at 0xc6.
   */
  public static int border_bottom = 0x7f0800c7;

  public static int btn_checkbox_checked_mtrl = 0x7f0800c8;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c9;

  public static int btn_checkbox_unchecked_mtrl = 0x7f0800ca;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800cb;

  public static int btn_radio_off_mtrl = 0x7f0800cc;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800cd;

  public static int btn_radio_on_mtrl = 0x7f0800ce;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800cf;

  public static int btn_ripple_background = 0x7f0800d0;

  /**
   * A switch statement cannot name this field in a case label, because a non-final field is not a
   * constant expression. Code that branches on it has to compare with == in if/else chains
   * instead.
   */
  public static int button_camera = 0x7f0800d1;

  public static int button_camera_red = 0x7f0800d2;

  public static int button_loader_circular_progress_bar = 0x7f0800d3;

  public static int button_shine = 0x7f0800d4;

  public static int calender_date_selector = 0x7f0800d5;

  public static int camera_button_stop = 0x7f0800d6;

  public static int camera_overlay = 0x7f0800d7;

  public static int camera_overlay_green = 0x7f0800d8;

  public static int camera_overlay_red = 0x7f0800d9;

  public static int cart_bottom_snippet_shadow = 0x7f0800da;

  public static int category_fab_icon = 0x7f0800db;

  public static int chat_ui_left_swipe_icon = 0x7f0800dc;

  public static int chat_ui_right_swipe_icon = 0x7f0800dd;

  public static int check_mark_dark_blue = 0x7f0800de;

  public static int check_mark_white = 0x7f0800df;

  public static int circular_frame = 0x7f0800e0;

  public static int circular_progress_bar = 0x7f0800e1;

  public static int circular_progress_bar_thin = 0x7f0800e2;

  public static int circular_progress_bar_thin_grey = 0x7f0800e3;

  public static int circular_shape = 0x7f0800e4;

  public static int circular_white_bg = 0x7f0800e5;

  /**
   * This value, 0xe6, differs from qd_circular_yellow_bg at 0x28b, a gap of 651 − 230 = 421.
   * Replacing one name with the other therefore passes a different number.
   */
  public static int circular_yellow_bg = 0x7f0800e6;

  public static int color_background_with_border = 0x7f0800e7;

  public static int common_full_open_on_phone = 0x7f0800e8;

  /**
   * This field opens a run of 17 fields whose values climb by one from 0xe9 to 0xfa. The entries
   * in the run differ only in their suffixes, and each keeps its own value.
   */
  public static int common_google_signin_btn_icon_dark = 0x7f0800e9;

  public static int common_google_signin_btn_icon_dark_focused = 0x7f0800ea;

  public static int common_google_signin_btn_icon_dark_normal = 0x7f0800eb;

  public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0800ec;

  public static int common_google_signin_btn_icon_disabled = 0x7f0800ed;

  public static int common_google_signin_btn_icon_light = 0x7f0800ee;

  public static int common_google_signin_btn_icon_light_focused = 0x7f0800ef;

  public static int common_google_signin_btn_icon_light_normal = 0x7f0800f0;

  public static int common_google_signin_btn_icon_light_normal_background = 0x7f0800f1;

  public static int common_google_signin_btn_text_dark = 0x7f0800f2;

  public static int common_google_signin_btn_text_dark_focused = 0x7f0800f3;

  public static int common_google_signin_btn_text_dark_normal = 0x7f0800f4;

  public static int common_google_signin_btn_text_dark_normal_background = 0x7f0800f5;

  public static int common_google_signin_btn_text_disabled = 0x7f0800f6;

  public static int common_google_signin_btn_text_light = 0x7f0800f7;

  public static int common_google_signin_btn_text_light_focused = 0x7f0800f8;

  public static int common_google_signin_btn_text_light_normal = 0x7f0800f9;

  public static int common_google_signin_btn_text_light_normal_background = 0x7f0800fa;

  /**
   * This field holds 0xfb, which is 2131230971 in decimal, and is the last value before the next
   * jump in the sequence.
   */
  public static int cross_red_outline = 0x7f0800fb;

  /**
   * The value jumps from 0xfb to 0xff, so no field here holds 0xfc, 0xfd or 0xfe. This value is
   * 2131230975 in decimal.
   */
  public static int ct_audio = 0x7f0800ff;

  /**
   * The low byte rolls over here: 0x7f0800ff + 1 = 0x7f080100, a carry into the next hex digit. It
   * is an ordinary increment, and the int stays positive and far below its maximum.
   */
  public static int ct_close = 0x7f080100;

  public static int ct_ic_arrow_back_white_24dp = 0x7f080101;

  public static int ct_ic_fullscreen_expand = 0x7f080102;

  public static int ct_image = 0x7f080103;

  public static int ct_read_circle = 0x7f080104;

  public static int ct_selected_dot = 0x7f080105;

  public static int ct_unselected_dot = 0x7f080106;

  public static int ct_video_1 = 0x7f080107;

  public static int ct_volume_off = 0x7f080108;

  public static int ct_volume_on = 0x7f080109;

  public static int cursor_black = 0x7f08010a;

  public static int custom_check_box = 0x7f08010b;

  public static int dashed_line = 0x7f08010c;

  public static int dashed_stroke_large = 0x7f08010d;

  public static int date_range_picker_bg_selector = 0x7f08010e;

  public static int day_text_color = 0x7f08010f;

  public static int default_placeholder_image = 0x7f080110;

  /**
   * The values step by one through the ct_, cursor_, custom_ and date_ entries down to here,
   * ending at 0x7f080111, or 2131230993 in decimal.
   */
  public static int default_user_icon = 0x7f080111;

  public static int del_boy = 0x7f080112;

  public static int design_fab_background = 0x7f080113;

  public static int design_ic_visibility = 0x7f080114;

  public static int design_ic_visibility_off = 0x7f080115;

  public static int design_password_eye = 0x7f080116;

  public static int design_snackbar_background = 0x7f080117;

  public static int dialog_background = 0x7f080118;

  public static int dine_progress_drawable = 0x7f080119;

  public static int disabled_star = 0x7f08011a;

  public static int dish_search_gradient_bottom_rounded = 0x7f08011b;

  public static int dots = 0x7f08011c;

  public static int dotted_border = 0x7f08011d;

  /**
   * This field holds 0x7f08011e, or 2131231006 in decimal. renamedempty_cart_vector further down
   * holds a different value, so the two names are not interchangeable.
   */
  public static int empty_cart_vector = 0x7f08011e;

  /**
   * The value jumps from 0x11e to 0x120, skipping 0x11f. From here the exo_ fields run
   * consecutively, so each equals 0x120 plus its zero-based position; 0x120 itself is 2131231008
   * in decimal.
   */
  public static int exo_controls_fastforward = 0x7f080120;

  public static int exo_controls_fullscreen_enter = 0x7f080121;

  public static int exo_controls_fullscreen_exit = 0x7f080122;

  public static int exo_controls_next = 0x7f080123;

  public static int exo_controls_pause = 0x7f080124;

  public static int exo_controls_play = 0x7f080125;

  public static int exo_controls_previous = 0x7f080126;

  public static int exo_controls_repeat_all = 0x7f080127;

  public static int exo_controls_repeat_off = 0x7f080128;

  public static int exo_controls_repeat_one = 0x7f080129;

  public static int exo_controls_rewind = 0x7f08012a;

  public static int exo_controls_shuffle_off = 0x7f08012b;

  public static int exo_controls_shuffle_on = 0x7f08012c;

  public static int exo_controls_vr = 0x7f08012d;

  public static int exo_edit_mode_logo = 0x7f08012e;

  public static int exo_ic_audiotrack = 0x7f08012f;

  public static int exo_ic_check = 0x7f080130;

  public static int exo_ic_chevron_left = 0x7f080131;

  public static int exo_ic_chevron_right = 0x7f080132;

  public static int exo_ic_default_album_image = 0x7f080133;

  /**
   * This field is position 20 of the exo_ run: 0x120 + 0x14 = 0x134, giving 0x7f080134.
   */
  public static int exo_ic_forward = 0x7f080134;

  public static int exo_ic_fullscreen_enter = 0x7f080135;

  public static int exo_ic_fullscreen_exit = 0x7f080136;

  public static int exo_ic_pause_circle_filled = 0x7f080137;

  public static int exo_ic_play_circle_filled = 0x7f080138;

  public static int exo_ic_rewind = 0x7f080139;

  public static int exo_ic_settings = 0x7f08013a;

  public static int exo_ic_skip_next = 0x7f08013b;

  public static int exo_ic_skip_previous = 0x7f08013c;

  public static int exo_ic_speed = 0x7f08013d;

  public static int exo_ic_subtitle_off = 0x7f08013e;

  public static int exo_ic_subtitle_on = 0x7f08013f;

  public static int exo_icon_circular_play = 0x7f080140;

  public static int exo_icon_fastforward = 0x7f080141;

  public static int exo_icon_fullscreen_enter = 0x7f080142;

  public static int exo_icon_fullscreen_exit = 0x7f080143;

  public static int exo_icon_next = 0x7f080144;

  public static int exo_icon_pause = 0x7f080145;

  public static int exo_icon_play = 0x7f080146;

  public static int exo_icon_previous = 0x7f080147;

  public static int exo_icon_repeat_all = 0x7f080148;

  public static int exo_icon_repeat_off = 0x7f080149;

  public static int exo_icon_repeat_one = 0x7f08014a;

  public static int exo_icon_rewind = 0x7f08014b;

  public static int exo_icon_shuffle_off = 0x7f08014c;

  public static int exo_icon_shuffle_on = 0x7f08014d;

  public static int exo_icon_stop = 0x7f08014e;

  public static int exo_icon_vr = 0x7f08014f;

  /**
   * This field is position 48 of the exo_ run that began at exo_controls_fastforward: 0x120 + 0x30
   * = 0x150.
   */
  public static int exo_legacy_controls_fastforward = 0x7f080150;

  public static int exo_legacy_controls_fullscreen_enter = 0x7f080151;

  public static int exo_legacy_controls_fullscreen_exit = 0x7f080152;

  public static int exo_legacy_controls_next = 0x7f080153;

  public static int exo_legacy_controls_pause = 0x7f080154;

  public static int exo_legacy_controls_play = 0x7f080155;

  public static int exo_legacy_controls_previous = 0x7f080156;

  public static int exo_legacy_controls_repeat_all = 0x7f080157;

  public static int exo_legacy_controls_repeat_off = 0x7f080158;

  public static int exo_legacy_controls_repeat_one = 0x7f080159;

  public static int exo_legacy_controls_rewind = 0x7f08015a;

  public static int exo_legacy_controls_shuffle_off = 0x7f08015b;

  public static int exo_legacy_controls_shuffle_on = 0x7f08015c;

  public static int exo_legacy_controls_vr = 0x7f08015d;

  /**
   * This field continues the same run at 0x15e, which is 0x120 + 62, so the step of one holds
   * across the change from legacy_ to notification_ names.
   */
  public static int exo_notification_fastforward = 0x7f08015e;

  public static int exo_notification_next = 0x7f08015f;

  public static int exo_notification_pause = 0x7f080160;

  public static int exo_notification_play = 0x7f080161;

  public static int exo_notification_previous = 0x7f080162;

  public static int exo_notification_rewind = 0x7f080163;

  public static int exo_notification_small_icon = 0x7f080164;

  public static int exo_notification_stop = 0x7f080165;

  public static int exo_rounded_rectangle = 0x7f080166;

  public static int exo_styled_controls_audiotrack = 0x7f080167;

  public static int exo_styled_controls_check = 0x7f080168;

  public static int exo_styled_controls_fastforward = 0x7f080169;

  public static int exo_styled_controls_fullscreen_enter = 0x7f08016a;

  public static int exo_styled_controls_fullscreen_exit = 0x7f08016b;

  public static int exo_styled_controls_next = 0x7f08016c;

  public static int exo_styled_controls_overflow_hide = 0x7f08016d;

  public static int exo_styled_controls_overflow_show = 0x7f08016e;

  public static int exo_styled_controls_pause = 0x7f08016f;

  public static int exo_styled_controls_play = 0x7f080170;

  public static int exo_styled_controls_previous = 0x7f080171;

  public static int exo_styled_controls_repeat_all = 0x7f080172;

  public static int exo_styled_controls_repeat_off = 0x7f080173;

  public static int exo_styled_controls_repeat_one = 0x7f080174;

  public static int exo_styled_controls_rewind = 0x7f080175;

  public static int exo_styled_controls_settings = 0x7f080176;

  public static int exo_styled_controls_shuffle_off = 0x7f080177;

  public static int exo_styled_controls_shuffle_on = 0x7f080178;

  public static int exo_styled_controls_simple_fastforward = 0x7f080179;

  public static int exo_styled_controls_simple_rewind = 0x7f08017a;

  public static int exo_styled_controls_speed = 0x7f08017b;

  public static int exo_styled_controls_subtitle_off = 0x7f08017c;

  public static int exo_styled_controls_subtitle_on = 0x7f08017d;

  /**
   * This field ends the consecutive exo_ run. Since 0x17e − 0x120 = 94, the run spans 95 values
   * with none skipped.
   */
  public static int exo_styled_controls_vr = 0x7f08017e;

  /**
   * Straight after the exo_ run, the values go on at 0x17f with no jump; this is 2131231103 in
   * decimal.
   */
  public static int feedback_rating_star = 0x7f08017f;

  public static int feedback_rating_star_filled = 0x7f080180;

  public static int feedback_rating_star_outline = 0x7f080181;

  public static int feedback_ripple = 0x7f080182;

  public static int feedback_ripple_white_overlay = 0x7f080183;

  public static int feedback_zcustomdialog = 0x7f080184;

  public static int feedback_zcustomimagedialog = 0x7f080185;

  public static int gold_progressive_view_progress_bar_bg = 0x7f080186;

  public static int googleg_disabled_color_18 = 0x7f080187;

  public static int googleg_standard_color_18 = 0x7f080188;

  public static int gradient_alpha_forty_to_zero = 0x7f080189;

  public static int gradient_alpha_forty_to_zero_small = 0x7f08018a;

  public static int gradient_black_32_to_0 = 0x7f08018b;

  public static int gradient_blue = 0x7f08018c;

  public static int gradient_bottom = 0x7f08018d;

  public static int gradient_bottom_50 = 0x7f08018e;

  public static int gradient_bottom_75 = 0x7f08018f;

  public static int gradient_bottom_black = 0x7f080190;

  public static int gradient_bottom_black_center_transparent = 0x7f080191;

  public static int gradient_bottom_dark = 0x7f080192;

  public static int gradient_bottom_inv = 0x7f080193;

  public static int gradient_bottom_long = 0x7f080194;

  public static int gradient_bottom_right_drawable = 0x7f080195;

  public static int gradient_bottom_rounded = 0x7f080196;

  public static int gradient_dark = 0x7f080197;

  public static int gradient_left_drawable = 0x7f080198;

  public static int gradient_orange = 0x7f080199;

  public static int gradient_top = 0x7f08019a;

  public static int gradient_top_left_drawable = 0x7f08019b;

  public static int gradient_top_right_drawable = 0x7f08019c;

  public static int gradient_vertical_grey_500 = 0x7f08019d;

  public static int gradient_white_bottom = 0x7f08019e;

  public static int gradient_white_top = 0x7f08019f;

  /**
   * This value, 0x1a0, differs from qd_grey_circle at 0x291. The two are independent fields whose
   * values differ by 241.
   */
  public static int grey_circle = 0x7f0801a0;

  public static int grey_stroke_white_bg_rect_top_corner = 0x7f0801a1;

  public static int half_star = 0x7f0801a2;

  public static int header_tag_bg = 0x7f0801a3;

  public static int horizontal_dashed_line_grey = 0x7f0801a4;

  public static int horizontal_green_rounded_progress = 0x7f0801a5;

  public static int horizontal_progressbar_drawable = 0x7f0801a6;

  public static int horizontal_progressbar_v2_drawable = 0x7f0801a7;

  public static int horizontal_rounded_progress = 0x7f0801a8;

  /**
   * This field holds 0x7f0801a9, or 2131231145 in decimal, and continues the step-by-one sequence
   * from horizontal_rounded_progress at 0x1a8.
   */
  public static int ic_arrow_back_black_24 = 0x7f0801a9;

  public static int ic_back_skip_login = 0x7f0801aa;

  public static int ic_bg = 0x7f0801ab;

  public static int ic_bg_grey = 0x7f0801ac;

  public static int ic_bg_white = 0x7f0801ad;

  public static int ic_bottom_triangle_black = 0x7f0801ae;

  public static int ic_bottom_triangle_red = 0x7f0801af;

  public static int ic_call_answer = 0x7f0801b0;

  public static int ic_call_answer_low = 0x7f0801b1;

  public static int ic_call_answer_video = 0x7f0801b2;

  public static int ic_call_answer_video_low = 0x7f0801b3;

  public static int ic_call_decline = 0x7f0801b4;

  public static int ic_call_decline_low = 0x7f0801b5;

  public static int ic_circular_checked = 0x7f0801b6;

  public static int ic_clear_black_24 = 0x7f0801b7;

  public static int ic_clock_black_24dp = 0x7f0801b8;

  public static int ic_flat_offer_tag_top_right_corner = 0x7f0801b9;

  public static int ic_gradient = 0x7f0801ba;

  public static int ic_green_tick = 0x7f0801bb;

  public static int ic_happy_emoticon = 0x7f0801bc;

  public static int ic_happy_emoticon_disabled = 0x7f0801bd;

  public static int ic_image_stack_top = 0x7f0801be;

  public static int ic_image_stack_top_dark = 0x7f0801bf;

  public static int ic_info_icon = 0x7f0801c0;

  public static int ic_keyboard_black_24dp = 0x7f0801c1;

  /**
   * The value jumps from 0x1c1 to 0x1c3, so no field in this class holds 0x1c2. This value is
   * 2131231171 in decimal.
   */
  public static int ic_line = 0x7f0801c3;

  public static int ic_love_emoticon = 0x7f0801c4;

  public static int ic_love_emoticon_disabled = 0x7f0801c5;

  public static int ic_m3_chip_check = 0x7f0801c6;

  public static int ic_m3_chip_checked_circle = 0x7f0801c7;

  public static int ic_m3_chip_close = 0x7f0801c8;

  public static int ic_mic_off = 0x7f0801c9;

  public static int ic_mtrl_checked_circle = 0x7f0801ca;

  public static int ic_mtrl_chip_checked_black = 0x7f0801cb;

  public static int ic_mtrl_chip_checked_circle = 0x7f0801cc;

  public static int ic_mtrl_chip_close_circle = 0x7f0801cd;

  public static int ic_new = 0x7f0801ce;

  public static int ic_notification = 0x7f0801cf;

  public static int ic_notified = 0x7f0801d0;

  public static int ic_profile_placeholder = 0x7f0801d1;

  public static int ic_pure_veg = 0x7f0801d2;

  public static int ic_rectangle_3260 = 0x7f0801d3;

  public static int ic_rectangle_3261 = 0x7f0801d4;

  public static int ic_ribbon_bg = 0x7f0801d5;

  public static int ic_ribbon_blue = 0x7f0801d6;

  public static int ic_sad_emoticon = 0x7f0801d7;

  public static int ic_sad_emoticon_disabled = 0x7f0801d8;

  public static int ic_search_autosuggest_placeholder = 0x7f0801d9;

  public static int ic_search_black_24 = 0x7f0801da;

  public static int ic_selected_checkbox = 0x7f0801db;

  public static int ic_special_tag = 0x7f0801dc;

  public static int ic_swipe_right_arrow = 0x7f0801dd;

  public static int ic_tag_triangle = 0x7f0801de;

  public static int ic_tooltip = 0x7f0801df;

  public static int ic_tooltip_left_triangle = 0x7f0801e0;

  public static int ic_tooltip_top_triangle = 0x7f0801e1;

  /**
   * The ic_ fields keep climbing by one after the jump above. This one is 0x7f0801e2, or
   * 2131231202 in decimal.
   */
  public static int ic_union = 0x7f0801e2;

  public static int ic_unselected_checkbox = 0x7f0801e3;

  public static int ic_v_search_icon = 0x7f0801e4;

  public static int ic_watermark = 0x7f0801e5;

  public static int icon_ads_place_holder = 0x7f0801e6;

  public static int image_loading_failed = 0x7f0801e7;

  public static int image_placeholder_dark = 0x7f0801e8;

  public static int img_placeholder = 0x7f0801e9;

  public static int infinity_small = 0x7f0801ea;

  public static int international_nsa = 0x7f0801eb;

  public static int left_curve = 0x7f0801ec;

  public static int left_scallop_bg = 0x7f0801ed;

  public static int library_launcher = 0x7f0801ee;

  public static int linear_progress_thumb = 0x7f0801ef;

  public static int linear_progress_track = 0x7f0801f0;

  /**
   * The value jumps from 0x1f0 to 0x1f4, so no field here holds 0x1f1 through 0x1f3.
   */
  public static int location_icon = 0x7f0801f4;

  public static int location_map_pin = 0x7f0801f5;

  /**
   * The value jumps from 0x1f5 to 0x1f8, leaving 0x1f6 and 0x1f7 unheld. unlocked, further down,
   * is 0x30f, so the two names are not neighbours in value.
   */
  public static int locked = 0x7f0801f8;

  /**
   * This field skips one value, from 0x1f8 to 0x1fa. Steps of one, two and four all appear in this
   * part of the table.
   */
  public static int login_linear_black_transparent_gradient = 0x7f0801fa;

  public static int login_linear_white_transparent_color = 0x7f0801fb;

  public static int m3_appbar_background = 0x7f0801fc;

  public static int m3_avd_hide_password = 0x7f0801fd;

  public static int m3_avd_show_password = 0x7f0801fe;

  public static int m3_password_eye = 0x7f0801ff;

  /**
   * This value is exactly 0x7f080200, or 2131231232 in decimal. It differs from
   * mtrl_popupmenu_background_overlay at 0x229.
   */
  public static int m3_popupmenu_background_overlay = 0x7f080200;

  public static int m3_radiobutton_ripple = 0x7f080201;

  public static int m3_selection_control_ripple = 0x7f080202;

  public static int m3_tabs_background = 0x7f080203;

  public static int m3_tabs_line_indicator = 0x7f080204;

  public static int m3_tabs_rounded_line_indicator = 0x7f080205;

  public static int m3_tabs_transparent_background = 0x7f080206;

  public static int manage_access_icon = 0x7f080207;

  public static int material_cursor_drawable = 0x7f080208;

  public static int material_ic_calendar_black_24dp = 0x7f080209;

  public static int material_ic_clear_black_24dp = 0x7f08020a;

  public static int material_ic_edit_black_24dp = 0x7f08020b;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f08020c;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f08020d;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08020e;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f08020f;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f080210;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f080211;

  /**
   * This field opens a consecutive run of mtrl_ fields starting at 0x212, so each equals 0x212
   * plus its zero-based position in the run.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f080212;

  public static int mtrl_checkbox_button = 0x7f080213;

  public static int mtrl_checkbox_button_checked_unchecked = 0x7f080214;

  public static int mtrl_checkbox_button_icon = 0x7f080215;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080216;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080217;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080218;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080219;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08021a;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08021b;

  public static int mtrl_checkbox_button_unchecked_checked = 0x7f08021c;

  public static int mtrl_dialog_background = 0x7f08021d;

  public static int mtrl_dropdown_arrow = 0x7f08021e;

  public static int mtrl_ic_arrow_drop_down = 0x7f08021f;

  public static int mtrl_ic_arrow_drop_up = 0x7f080220;

  public static int mtrl_ic_cancel = 0x7f080221;

  public static int mtrl_ic_check_mark = 0x7f080222;

  public static int mtrl_ic_checkbox_checked = 0x7f080223;

  public static int mtrl_ic_checkbox_unchecked = 0x7f080224;

  public static int mtrl_ic_error = 0x7f080225;

  public static int mtrl_ic_indeterminate = 0x7f080226;

  public static int mtrl_navigation_bar_item_background = 0x7f080227;

  public static int mtrl_popupmenu_background = 0x7f080228;

  public static int mtrl_popupmenu_background_overlay = 0x7f080229;

  /**
   * This field is position 24 of the mtrl_ run: 0x212 + 0x18 = 0x22a, giving 0x7f08022a.
   */
  public static int mtrl_switch_thumb = 0x7f08022a;

  public static int mtrl_switch_thumb_checked = 0x7f08022b;

  public static int mtrl_switch_thumb_checked_pressed = 0x7f08022c;

  public static int mtrl_switch_thumb_checked_unchecked = 0x7f08022d;

  public static int mtrl_switch_thumb_pressed = 0x7f08022e;

  public static int mtrl_switch_thumb_pressed_checked = 0x7f08022f;

  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f080230;

  public static int mtrl_switch_thumb_unchecked = 0x7f080231;

  public static int mtrl_switch_thumb_unchecked_checked = 0x7f080232;

  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f080233;

  public static int mtrl_switch_track = 0x7f080234;

  public static int mtrl_switch_track_decoration = 0x7f080235;

  /**
   * This field ends the mtrl_ run at 0x236. Since 0x236 − 0x212 = 36, the run spans 37 values.
   */
  public static int mtrl_tabs_default_indicator = 0x7f080236;

  public static int navigation_empty_icon = 0x7f080237;

  public static int ncv_edition_image = 0x7f080238;

  public static int ncv_no_activity = 0x7f080239;

  public static int ncv_no_added_places = 0x7f08023a;

  public static int ncv_no_booking = 0x7f08023b;

  public static int ncv_no_follower_following = 0x7f08023c;

  public static int ncv_no_menu = 0x7f08023d;

  public static int ncv_no_notification = 0x7f08023e;

  public static int ncv_no_order_history = 0x7f08023f;

  public static int ncv_no_photo = 0x7f080240;

  public static int ncv_no_review = 0x7f080241;

  public static int ncv_something_went_wrong = 0x7f080242;

  /**
   * This field holds 0x243. qd_nitro_toolbar_feedback is a separate field at 0x29f, which is 671 −
   * 579 = 92 higher.
   */
  public static int nitro_toolbar_feedback = 0x7f080243;

  /**
   * The value jumps from 0x243 to 0x246, skipping 0x244 and 0x245.
   */
  public static int no_favorite_order = 0x7f080246;

  /**
   * The value jumps from 0x246 to 0x248, skipping 0x247.
   */
  public static int no_internet_error_state = 0x7f080248;

  public static int no_location = 0x7f080249;

  /**
   * The value jumps from 0x249 to 0x24b, skipping 0x24a. From here it climbs by one again.
   */
  public static int notif_permission_2 = 0x7f08024b;

  public static int notification_action_background = 0x7f08024c;

  public static int notification_bg = 0x7f08024d;

  public static int notification_bg_low = 0x7f08024e;

  public static int notification_bg_low_normal = 0x7f08024f;

  public static int notification_bg_low_pressed = 0x7f080250;

  public static int notification_bg_normal = 0x7f080251;

  public static int notification_bg_normal_pressed = 0x7f080252;

  public static int notification_icon_background = 0x7f080253;

  public static int notification_oversize_large_icon_bg = 0x7f080254;

  public static int notification_permission_image = 0x7f080255;

  public static int notification_template_icon_bg = 0x7f080256;

  public static int notification_template_icon_low_bg = 0x7f080257;

  public static int notification_tile_bg = 0x7f080258;

  public static int notify_panel_notification_icon_bg = 0x7f080259;

  public static int order_home_tile_image_bg = 0x7f08025a;

  public static int payments_black_top_rounded = 0x7f08025b;

  public static int payments_button_grey_light_stroke = 0x7f08025c;

  public static int payments_button_grey_stroke = 0x7f08025d;

  public static int payments_circle_background = 0x7f08025e;

  public static int payments_red_050_rounded = 0x7f08025f;

  public static int payments_red_highlight_border = 0x7f080260;

  public static int payments_rounded_background = 0x7f080261;

  public static int payments_rounded_background_dark = 0x7f080262;

  public static int payments_search_background = 0x7f080263;

  public static int payments_something_went_wrong_symbol = 0x7f080264;

  public static int payments_transparent_top_rounded = 0x7f080265;

  public static int pdf_icon = 0x7f080266;

  public static int phone_login_linear_white_transparent_gradient = 0x7f080267;

  public static int photo_feedback_circle = 0x7f080268;

  /**
   * This field holds 0x7f080269, or 2131231337 in decimal. Any comparison against it has to use
   * the field, or ==, not a case label, because the field is not final.
   */
  public static int pin = 0x7f080269;

  public static int pin_rest = 0x7f08026a;

  public static int places_autocomplete_toolbar_shadow = 0x7f08026b;

  public static int places_powered_by_google_dark = 0x7f08026c;

  public static int places_powered_by_google_light = 0x7f08026d;

  public static int poi_marker = 0x7f08026e;

  public static int preview_header_bottom_curve = 0x7f08026f;

  public static int preview_image_gradient = 0x7f080270;

  public static int product_card_bg = 0x7f080271;

  public static int product_card_green_bg = 0x7f080272;

  public static int pt_arrow_back = 0x7f080273;

  public static int pt_arrow_forward = 0x7f080274;

  public static int pt_dot_sep = 0x7f080275;

  public static int pt_image = 0x7f080276;

  public static int pt_open_app = 0x7f080277;

  public static int pt_rounded_button = 0x7f080278;

  public static int pt_star_filled = 0x7f080279;

  public static int pt_star_outline = 0x7f08027a;

  public static int pt_video_close = 0x7f08027b;

  public static int pt_video_fullscreen_close = 0x7f08027c;

  public static int pt_video_fullscreen_open = 0x7f08027d;

  public static int qd_all_rounded_green_8dp = 0x7f08027e;

  public static int qd_all_rounded_white_8dp = 0x7f08027f;

  public static int qd_arrow_down = 0x7f080280;

  public static int qd_arrow_up = 0x7f080281;

  public static int qd_bg_rounded_gray = 0x7f080282;

  public static int qd_bg_rounded_gray_4 = 0x7f080283;

  public static int qd_bg_shadow = 0x7f080284;

  public static int qd_bg_video_control_button = 0x7f080285;

  /**
   * This name does not fall in alphabetical order among its neighbours, yet its value still sits
   * between theirs, 0x285 < 0x286 < 0x287. The values follow declaration order, not the spelling
   * of the names.
   */
  public static int qd_calvizo_horizontal_green_rounded_progress = 0x7f080286;

  public static int qd_bookmark = 0x7f080287;

  public static int qd_bottom_shadow = 0x7f080288;

  public static int qd_bottom_sheet_circular = 0x7f080289;

  public static int qd_bottom_sheet_circular_indigo_50 = 0x7f08028a;

  /**
   * This value, 0x28b, differs from circular_yellow_bg at 0xe6. Code that swaps one name for the
   * other changes the number it passes.
   */
  public static int qd_circular_yellow_bg = 0x7f08028b;

  public static int qd_custom_thumb = 0x7f08028c;

  public static int qd_custom_track = 0x7f08028d;

  public static int qd_divider = 0x7f08028e;

  public static int qd_flat_strip_top_shadow = 0x7f08028f;

  public static int qd_green_circle_white_border = 0x7f080290;

  public static int qd_grey_circle = 0x7f080291;

  public static int qd_grey_white_rounded_gradient = 0x7f080292;

  public static int qd_horizontal_gradient = 0x7f080293;

  public static int qd_horizontal_rounded_progress = 0x7f080294;

  public static int qd_horizontal_shadow = 0x7f080295;

  public static int qd_ic_arrow = 0x7f080296;

  public static int qd_ic_back_arrow = 0x7f080297;

  public static int qd_ic_dnd = 0x7f080298;

  public static int qd_ic_location_off = 0x7f080299;

  public static int qd_ic_qd_search = 0x7f08029a;

  public static int qd_ic_wallet = 0x7f08029b;

  public static int qd_list_fab_list_corner = 0x7f08029c;

  public static int qd_list_scrollbar_thumb = 0x7f08029d;

  public static int qd_menu_scrollbar_thumb = 0x7f08029e;

  /**
   * This field holds 0x29f, while nitro_toolbar_feedback holds 0x243. The qd_ prefixed field is
   * its own entry with its own value.
   */
  public static int qd_nitro_toolbar_feedback = 0x7f08029f;

  public static int qd_oos_tab_rounded_rectangle = 0x7f0802a0;

  public static int qd_oos_tab_selected = 0x7f0802a1;

  public static int qd_overlay = 0x7f0802a2;

  public static int qd_partially_rounded_green = 0x7f0802a3;

  public static int qd_partially_rounded_indigo = 0x7f0802a4;

  public static int qd_point = 0x7f0802a5;

  public static int qd_rounded_fifty_percent_transparent = 0x7f0802a6;

  public static int qd_rounded_green = 0x7f0802a7;

  public static int qd_rounded_green_100_border = 0x7f0802a8;

  public static int qd_rounded_green_border = 0x7f0802a9;

  public static int qd_rounded_green_with_border = 0x7f0802aa;

  public static int qd_rounded_grey_border_12 = 0x7f0802ab;

  public static int qd_rounded_grey_border_12_thin = 0x7f0802ac;

  public static int qd_rounded_indigo = 0x7f0802ad;

  public static int qd_rounded_rectangle_corner_radius_4 = 0x7f0802ae;

  public static int qd_rounded_red_border_12 = 0x7f0802af;

  public static int qd_rounded_teal_bg_rounded = 0x7f0802b0;

  public static int qd_rounded_top_corners_shadow = 0x7f0802b1;

  public static int qd_rounded_white_with_grey_border = 0x7f0802b2;

  public static int qd_search_cursor = 0x7f0802b3;

  public static int qd_semi_rounded = 0x7f0802b4;

  public static int qd_tab_indicator = 0x7f0802b5;

  public static int qd_top_semi_rounded = 0x7f0802b6;

  public static int qd_transparent_bg = 0x7f0802b7;

  public static int qd_white_circle = 0x7f0802b8;

  public static int qd_white_rounded_12dp = 0x7f0802b9;

  public static int qr_no_internet = 0x7f0802ba;

  /**
   * The values keep their step of one from qd_white_rounded_12dp at 0x2b9 through qr_no_internet
   * at 0x2ba to here at 0x2bb, which is 2131231419 in decimal.
   */
  public static int quantum_ic_arrow_back_grey600_24 = 0x7f0802bb;

  public static int quantum_ic_clear_grey600_24 = 0x7f0802bc;

  public static int quantum_ic_cloud_off_vd_theme_24 = 0x7f0802bd;

  public static int quantum_ic_search_grey600_24 = 0x7f0802be;

  public static int red_dashed_line = 0x7f0802bf;

  public static int red_radius = 0x7f0802c0;

  /**
   * This field holds 0x2c1, while empty_cart_vector holds 0x11e, a difference of 705 − 286 = 419.
   * The two names never yield the same value.
   */
  public static int renamedempty_cart_vector = 0x7f0802c1;

  public static int renamedfeedback_ripple_white_overlay = 0x7f0802c2;

  public static int renamedfeedback_zcustomdialog = 0x7f0802c3;

  /**
   * This value, 0x2c4, differs from ncv_no_menu at 0x23d. Each of the renamed-prefixed fields
   * likewise has its own value, separate from any unprefixed name.
   */
  public static int renamedncv_no_menu = 0x7f0802c4;

  public static int renamedncv_no_photo = 0x7f0802c5;

  public static int renamedncv_no_review = 0x7f0802c6;

  public static int renamedno_internet_error_state = 0x7f0802c7;

  public static int renamedno_location = 0x7f0802c8;

  public static int renamedrounded_horizontal_progress_bar = 0x7f0802c9;

  public static int renamedwhite_background_with_dark_stroke = 0x7f0802ca;

  public static int ribbon = 0x7f0802cb;

  public static int ribbon_bottom = 0x7f0802cc;

  public static int right_arrows = 0x7f0802cd;

  public static int right_curve = 0x7f0802ce;

  public static int right_scallop_bg = 0x7f0802cf;

  public static int ripple_circuler_shape = 0x7f0802d0;

  public static int ripple_white_overlay_atomic = 0x7f0802d1;

  public static int rounded_blue_black = 0x7f0802d2;

  public static int rounded_bottom_sheet_fragment = 0x7f0802d3;

  public static int rounded_corner_black_light_grey_outline = 0x7f0802d4;

  public static int rounded_feedback_ripple_white_overlay = 0x7f0802d5;

  public static int rounded_feedback_ripple_white_overlay_for_login_button = 0x7f0802d6;

  public static int rounded_grey_drawable = 0x7f0802d7;

  public static int rounded_grey_eeeeee_8dp = 0x7f0802d8;

  public static int rounded_grey_stroke_rect_rad_4 = 0x7f0802d9;

  public static int rounded_rectangle_background_black = 0x7f0802da;

  public static int rounded_shape = 0x7f0802db;

  public static int rounded_top_corners_12_shadow = 0x7f0802dc;

  public static int rounded_white_4dp = 0x7f0802dd;

  public static int rounded_white_top_shadow = 0x7f0802de;

  public static int scrim = 0x7f0802df;

  public static int selected_tick = 0x7f0802e0;

  /**
   * The value jumps from 0x2e0 to 0x2e2, skipping 0x2e1.
   */
  public static int showcase_background = 0x7f0802e2;

  public static int single_mode_off_toggle = 0x7f0802e3;

  public static int single_mode_on_toggle = 0x7f0802e4;

  public static int snackbar_progress_pulse = 0x7f0802e5;

  public static int sold_out = 0x7f0802e6;

  public static int speech_bubble_incoming = 0x7f0802e7;

  public static int speech_bubble_incoming_bottom_left_tail = 0x7f0802e8;

  public static int speech_bubble_incoming_center_no_tail = 0x7f0802e9;

  public static int speech_bubble_incoming_no_tail = 0x7f0802ea;

  public static int speech_bubble_outgoing = 0x7f0802eb;

  public static int speech_bubble_outgoing_bottom_right_tail = 0x7f0802ec;

  public static int speech_bubble_outgoing_center_no_tail = 0x7f0802ed;

  public static int speech_bubble_outgoing_no_tail = 0x7f0802ee;

  /**
   * The value jumps from 0x2ee to 0x2f0, skipping 0x2ef. From here to the end of the table it
   * climbs by one with no further jumps.
   */
  public static int star_3d_background = 0x7f0802f0;

  public static int star_active = 0x7f0802f1;

  public static int starr = 0x7f0802f2;

  public static int state_range_first = 0x7f0802f3;

  public static int state_range_last = 0x7f0802f4;

  public static int state_range_middle = 0x7f0802f5;

  public static int state_range_middle_unavailable = 0x7f0802f6;

  public static int state_selected = 0x7f0802f7;

  public static int state_today = 0x7f0802f8;

  public static int state_unavailable = 0x7f0802f9;

  public static int stepper_sub_text_bg = 0x7f0802fa;

  public static int strike_thru_bold = 0x7f0802fb;

  public static int sushi_rounded_icon_bg = 0x7f0802fc;

  public static int sushi_text_cursor = 0x7f0802fd;

  public static int switcher_thumb = 0x7f0802fe;

  public static int test_level_drawable = 0x7f0802ff;

  public static int third_party_login_linear_white_transparent_gradient = 0x7f080300;

  public static int tick = 0x7f080301;

  public static int timeline_line_dashed = 0x7f080302;

  public static int timer_progress_view_drawable = 0x7f080303;

  public static int tooltip_frame_dark = 0x7f080304;

  public static int tooltip_frame_light = 0x7f080305;

  public static int top_shadow = 0x7f080306;

  public static int uikit_aerobar_action_bg = 0x7f080307;

  public static int unbookmark = 0x7f080308;

  public static int universal_foreground_ripple = 0x7f080309;

  public static int universal_ripple_effect = 0x7f08030a;

  public static int unliked_black = 0x7f08030b;

  public static int unliked_grey_500 = 0x7f08030c;

  public static int unlock_bg = 0x7f08030d;

  public static int unlock_drawable = 0x7f08030e;

  public static int unlocked = 0x7f08030f;

  /**
   * This field holds 0x7f080310, or 2131231504 in decimal, and continues the unbroken step-by-one
   * sequence from star_3d_background.
   */
  public static int user_profile = 0x7f080310;

  public static int vd_expandcollapse_collapsed_2 = 0x7f080311;

  public static int vd_expandcollapse_expanded_2 = 0x7f080312;

  public static int video_progress_drawable = 0x7f080313;

  public static int visa_logo_dark_blue = 0x7f080314;

  public static int visa_logo_white = 0x7f080315;

  public static int white_circle = 0x7f080316;

  public static int white_circle_grey_stroke = 0x7f080317;

  public static int white_shimmer = 0x7f080318;

  public static int z_divider = 0x7f080319;

  public static int z_icon = 0x7f08031a;

  public static int zomato = 0x7f08031b;

  public static int zomato_card_default = 0x7f08031c;

  public static int zomato_footer_logo = 0x7f08031d;

  /**
   * This is the highest value in the table, 0x7f08031e, or 2131231518 in decimal. It lies 0x31e −
   * 0x35 = 745 above the lowest field and 16252129 below Integer.MAX_VALUE, so every value here is
   * a positive int.
   */
  public static int zstory_progress_bar = 0x7f08031e;

  /**
   * This is the only constructor, and it is private and empty, so no code outside the class can
   * create an instance. With every member static, an instance would have nothing to hold.
   */
  private R$drawable() {}
}
