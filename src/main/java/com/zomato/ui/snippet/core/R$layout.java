/*
 * Maps layout resource names to the integer IDs that Android inflation and lookup calls take, one
 * public static int per layout, in a holder that is never instantiated. Callers read a field such
 * as R$layout.custom_dialog and pass the number on; nothing here loads or checks a layout. Every
 * value shares the high half 0x7f0d, and the fields appear in name order with values rising in
 * that same order. Because no field is final, none is a compile-time constant: each read happens
 * at run time, and the values cannot serve as switch case labels.
 */
package com.zomato.ui.snippet.core;

/**
 * Final, with only static members; the private constructor at the bottom blocks instances, so the
 * class works purely as a namespace of IDs.
 */
public final class R$layout {
  /**
   * Each value follows the usual Android 0xPPTTEEEE shape: 0x7f in the package byte, 0x0d in the
   * type byte shared by every field here, and the entry index in the low 16 bits, so this first
   * field is entry 0.
   */
  public static int abc_action_bar_title_item = 0x7f0d0000;

  public static int abc_action_bar_up_container = 0x7f0d0001;

  public static int abc_action_menu_item_layout = 0x7f0d0002;

  public static int abc_action_menu_layout = 0x7f0d0003;

  public static int abc_action_mode_bar = 0x7f0d0004;

  public static int abc_action_mode_close_item_material = 0x7f0d0005;

  public static int abc_activity_chooser_view = 0x7f0d0006;

  public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

  public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

  public static int abc_alert_dialog_material = 0x7f0d0009;

  public static int abc_alert_dialog_title_material = 0x7f0d000a;

  public static int abc_cascading_menu_item_layout = 0x7f0d000b;

  public static int abc_dialog_title_material = 0x7f0d000c;

  public static int abc_expanded_menu_layout = 0x7f0d000d;

  public static int abc_list_menu_item_checkbox = 0x7f0d000e;

  public static int abc_list_menu_item_icon = 0x7f0d000f;

  public static int abc_list_menu_item_layout = 0x7f0d0010;

  public static int abc_list_menu_item_radio = 0x7f0d0011;

  public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

  public static int abc_popup_menu_item_layout = 0x7f0d0013;

  public static int abc_screen_content_include = 0x7f0d0014;

  public static int abc_screen_simple = 0x7f0d0015;

  public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

  public static int abc_screen_toolbar = 0x7f0d0017;

  public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

  public static int abc_search_view = 0x7f0d0019;

  public static int abc_select_dialog_material = 0x7f0d001a;

  /**
   * Last of the abc_ run, entry 0x001b (27); the next field is entry 0x0068 (104), so an ID can
   * never be worked out from its neighbour's.
   */
  public static int abc_tooltip = 0x7f0d001b;

  /**
   * From here the indices are sparse: block_rating_view is 0x0068 and button_with_loader_layout is
   * 0x0073, eleven apart, with nothing in this class between them.
   */
  public static int block_rating_view = 0x7f0d0068;

  public static int button_with_loader_layout = 0x7f0d0073;

  public static int custom_dialog = 0x7f0d00b2;

  public static int cyclic_3d_carousel = 0x7f0d00c0;

  /**
   * The design_ fields fill 0x00c4 through 0x00d2 without a break, 15 IDs for 15 names, in the
   * same order as their names.
   */
  public static int design_bottom_navigation_item = 0x7f0d00c4;

  public static int design_bottom_sheet_dialog = 0x7f0d00c5;

  public static int design_layout_snackbar = 0x7f0d00c6;

  public static int design_layout_snackbar_include = 0x7f0d00c7;

  public static int design_layout_tab_icon = 0x7f0d00c8;

  public static int design_layout_tab_text = 0x7f0d00c9;

  public static int design_menu_item_action_area = 0x7f0d00ca;

  public static int design_navigation_item = 0x7f0d00cb;

  public static int design_navigation_item_header = 0x7f0d00cc;

  public static int design_navigation_item_separator = 0x7f0d00cd;

  public static int design_navigation_item_subheader = 0x7f0d00ce;

  public static int design_navigation_menu = 0x7f0d00cf;

  public static int design_navigation_menu_item = 0x7f0d00d0;

  public static int design_text_input_end_icon = 0x7f0d00d1;

  public static int design_text_input_start_icon = 0x7f0d00d2;

  /**
   * dialog_zcustom and dialog_zcustomimage are adjacent (0x00d5, 0x00d6) only because their names
   * sort next to each other, not because one layout depends on the other.
   */
  public static int dialog_zcustom = 0x7f0d00d5;

  public static int dialog_zcustomimage = 0x7f0d00d6;

  public static int floating_toast_snippet = 0x7f0d00f1;

  public static int floating_toast_snippet_type_3 = 0x7f0d00f2;

  /**
   * The two ime_ IDs are consecutive, 0x0150 and 0x0151, after a jump from 0x00f2.
   */
  public static int ime_base_split_test_activity = 0x7f0d0150;

  public static int ime_secondary_split_test_activity = 0x7f0d0151;

  public static int item_checkbox_generic = 0x7f0d0173;

  public static int item_collapsible_button = 0x7f0d0174;

  public static int item_horizontal_indicator_list = 0x7f0d0176;

  public static int item_horizontal_list = 0x7f0d0177;

  public static int item_res_image_generic = 0x7f0d0187;

  public static int item_res_zbutton_generic = 0x7f0d0189;

  public static int layout_bottom_navigation_bar_tab_view = 0x7f0d01bb;

  public static int layout_button_font_with_count_badge = 0x7f0d01be;

  public static int layout_checkable_strip_v2 = 0x7f0d01cd;

  public static int layout_checkbox_snippet_type_1 = 0x7f0d01ce;

  public static int layout_custom_popup_dialog = 0x7f0d01ed;

  public static int layout_image_toggle = 0x7f0d026b;

  public static int layout_input_text_type_1 = 0x7f0d027f;

  public static int layout_multiline_button = 0x7f0d029f;

  /**
   * The radio button fields take consecutive IDs 0x02c7 to 0x02cb although no type_2 field exists,
   * so the suffix number is not an offset: type_3 is 0x02c8, not 0x02c7 + 2.
   */
  public static int layout_radio_button_type_1 = 0x7f0d02c7;

  public static int layout_radio_button_type_3 = 0x7f0d02c8;

  public static int layout_radio_button_type_4 = 0x7f0d02c9;

  public static int layout_radio_button_type_5 = 0x7f0d02ca;

  public static int layout_radio_button_type_6 = 0x7f0d02cb;

  /**
   * layout_radio_snippet_type_9 is 0x02ce, three past type_6 at 0x02cb, so a shared prefix does
   * not mean an unbroken run.
   */
  public static int layout_radio_snippet_type_9 = 0x7f0d02ce;

  /**
   * The four rating fields are consecutive, 0x02d2 to 0x02d5; v3 and v4 differ by one only because
   * they sort side by side.
   */
  public static int layout_rating_item_v3 = 0x7f0d02d2;

  public static int layout_rating_item_v4 = 0x7f0d02d3;

  public static int layout_rating_type_tag_subtitle_v2 = 0x7f0d02d4;

  public static int layout_rating_type_tag_v2 = 0x7f0d02d5;

  public static int layout_text_button_snippet_type_1 = 0x7f0d0308;

  public static int layout_vsearch_bar = 0x7f0d03f9;

  public static int layout_ztext_strip = 0x7f0d03fe;

  /**
   * The m3_ run covers 0x0407 to 0x040a, four entries, before the material_ run starts at 0x0413.
   */
  public static int m3_alert_dialog = 0x7f0d0407;

  public static int m3_alert_dialog_actions = 0x7f0d0408;

  public static int m3_alert_dialog_title = 0x7f0d0409;

  public static int m3_auto_complete_simple_item = 0x7f0d040a;

  /**
   * material_ fields fill 0x0413 to 0x0420 without a gap, fourteen IDs in name order.
   */
  public static int material_chip_input_combo = 0x7f0d0413;

  public static int material_clock_display = 0x7f0d0414;

  public static int material_clock_display_divider = 0x7f0d0415;

  public static int material_clock_period_toggle = 0x7f0d0416;

  public static int material_clock_period_toggle_land = 0x7f0d0417;

  public static int material_clockface_textview = 0x7f0d0418;

  public static int material_clockface_view = 0x7f0d0419;

  public static int material_radial_view_group = 0x7f0d041a;

  public static int material_textinput_timepicker = 0x7f0d041b;

  public static int material_time_chip = 0x7f0d041c;

  public static int material_time_input = 0x7f0d041d;

  public static int material_timepicker = 0x7f0d041e;

  public static int material_timepicker_dialog = 0x7f0d041f;

  public static int material_timepicker_textinput_display = 0x7f0d0420;

  /**
   * The mtrl_ fields form the longest unbroken run here, 0x0425 to 0x0442, which is 30 consecutive
   * entries for 30 names.
   */
  public static int mtrl_alert_dialog = 0x7f0d0425;

  public static int mtrl_alert_dialog_actions = 0x7f0d0426;

  public static int mtrl_alert_dialog_title = 0x7f0d0427;

  public static int mtrl_alert_select_dialog_item = 0x7f0d0428;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0d0429;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d042a;

  public static int mtrl_auto_complete_simple_item = 0x7f0d042b;

  public static int mtrl_calendar_day = 0x7f0d042c;

  public static int mtrl_calendar_day_of_week = 0x7f0d042d;

  public static int mtrl_calendar_days_of_week = 0x7f0d042e;

  public static int mtrl_calendar_horizontal = 0x7f0d042f;

  public static int mtrl_calendar_month = 0x7f0d0430;

  public static int mtrl_calendar_month_labeled = 0x7f0d0431;

  public static int mtrl_calendar_month_navigation = 0x7f0d0432;

  public static int mtrl_calendar_months = 0x7f0d0433;

  public static int mtrl_calendar_vertical = 0x7f0d0434;

  public static int mtrl_calendar_year = 0x7f0d0435;

  public static int mtrl_layout_snackbar = 0x7f0d0436;

  public static int mtrl_layout_snackbar_include = 0x7f0d0437;

  public static int mtrl_navigation_rail_item = 0x7f0d0438;

  public static int mtrl_picker_actions = 0x7f0d0439;

  public static int mtrl_picker_dialog = 0x7f0d043a;

  public static int mtrl_picker_fullscreen = 0x7f0d043b;

  public static int mtrl_picker_header_dialog = 0x7f0d043c;

  public static int mtrl_picker_header_fullscreen = 0x7f0d043d;

  public static int mtrl_picker_header_selection_text = 0x7f0d043e;

  public static int mtrl_picker_header_title_text = 0x7f0d043f;

  public static int mtrl_picker_header_toggle = 0x7f0d0440;

  public static int mtrl_picker_text_input_date = 0x7f0d0441;

  public static int mtrl_picker_text_input_date_range = 0x7f0d0442;

  /**
   * new_zuk_button sits at 0x044a, seven past the last mtrl_ entry at 0x0442.
   */
  public static int new_zuk_button = 0x7f0d044a;

  /**
   * The notification_ IDs are not contiguous: action and action_tombstone are 0x0450 and 0x0451,
   * then custom_big jumps to 0x0458.
   */
  public static int notification_action = 0x7f0d0450;

  public static int notification_action_tombstone = 0x7f0d0451;

  public static int notification_template_custom_big = 0x7f0d0458;

  public static int notification_template_icon_group = 0x7f0d0459;

  public static int notification_template_part_chronometer = 0x7f0d045d;

  public static int notification_template_part_time = 0x7f0d045e;

  /**
   * The three select_dialog_ fields are consecutive, 0x05af to 0x05b1, after a jump of more than
   * 0x0150 entries from 0x045e.
   */
  public static int select_dialog_item_material = 0x7f0d05af;

  public static int select_dialog_multichoice_material = 0x7f0d05b0;

  public static int select_dialog_singlechoice_material = 0x7f0d05b1;

  public static int single_choice_radio_button = 0x7f0d05e5;

  /**
   * solo_star_rating_view, stepper_layout and support_simple_spinner_dropdown_item take 0x05f3 to
   * 0x05f5 back to back, purely by sort order.
   */
  public static int solo_star_rating_view = 0x7f0d05f3;

  public static int stepper_layout = 0x7f0d05f4;

  public static int support_simple_spinner_dropdown_item = 0x7f0d05f5;

  public static int text_rating_view = 0x7f0d0603;

  /**
   * The three stepper layouts are spread out: v2 is 0x0635, v3 0x063a and v4_rating_item 0x063b,
   * so v2 and v3 are five entries apart.
   */
  public static int v2_stepper_layout = 0x7f0d0635;

  public static int v3_stepper_layout = 0x7f0d063a;

  /**
   * Highest ID in the class, entry 0x063b (1595 in decimal).
   */
  public static int v4_rating_item = 0x7f0d063b;

  /**
   * Private and empty so that no instance is ever made; every field is reached through the class
   * name.
   */
  private R$layout() {
  }
}
