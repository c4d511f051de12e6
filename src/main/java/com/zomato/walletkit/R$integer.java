package com.zomato.walletkit;

/**
 * Holds integer resource IDs under type 0x7f0b in a holder that is never instantiated. Each field
 * is the resource key, not the number it names; the actual value comes from Android's resource
 * lookup at run time. Names are sorted, and IDs rise with them, with gaps where entries are
 * skipped.
 */
public final class R$integer {
  public static int abc_config_activityDefaultDur = 0x7f0b0000;

  public static int abc_config_activityShortDur = 0x7f0b0001;

  /**
   * A field named like a duration still holds only an ID: app_bar_elevation_anim_duration is
   * 0x7f0b0002 whatever duration the resource stores, so never use it directly as milliseconds.
   */
  public static int app_bar_elevation_anim_duration = 0x7f0b0002;

  public static int bottom_sheet_slide_duration = 0x7f0b0003;

  public static int cancel_button_image_alpha = 0x7f0b0004;

  public static int config_tooltipAnimTime = 0x7f0b0005;

  public static int design_snackbar_text_max_lines = 0x7f0b0006;

  public static int design_tab_indicator_anim_duration_ms = 0x7f0b0007;

  public static int exo_media_button_opacity_percentage_disabled = 0x7f0b0008;

  public static int exo_media_button_opacity_percentage_enabled = 0x7f0b0009;

  public static int glow_shimmer_angle = 0x7f0b000a;

  /**
   * google_play_services_version, like every field here, holds a resource key (0x7f0b000b), not a
   * version number.
   */
  public static int google_play_services_version = 0x7f0b000b;

  public static int hide_password_duration = 0x7f0b000c;

  public static int m3_btn_anim_delay_ms = 0x7f0b000d;

  public static int m3_btn_anim_duration_ms = 0x7f0b000e;

  public static int m3_card_anim_delay_ms = 0x7f0b000f;

  public static int m3_card_anim_duration_ms = 0x7f0b0010;

  public static int m3_chip_anim_duration = 0x7f0b0011;

  /**
   * The index jumps from 0x0011 to 0x0022 here, so m3_sys_motion_path is seventeen entries past
   * m3_chip_anim_duration.
   */
  public static int m3_sys_motion_path = 0x7f0b0022;

  /**
   * The six material_motion_duration_ keys run 0x0029 to 0x002e in name order (long, medium,
   * short), which is not the order of their durations.
   */
  public static int material_motion_duration_long_1 = 0x7f0b0029;

  public static int material_motion_duration_long_2 = 0x7f0b002a;

  public static int material_motion_duration_medium_1 = 0x7f0b002b;

  public static int material_motion_duration_medium_2 = 0x7f0b002c;

  public static int material_motion_duration_short_1 = 0x7f0b002d;

  public static int material_motion_duration_short_2 = 0x7f0b002e;

  public static int material_motion_path = 0x7f0b002f;

  public static int mtrl_badge_max_character_count = 0x7f0b0031;

  public static int mtrl_btn_anim_delay_ms = 0x7f0b0032;

  public static int mtrl_btn_anim_duration_ms = 0x7f0b0033;

  public static int mtrl_calendar_header_orientation = 0x7f0b0034;

  public static int mtrl_calendar_selection_text_lines = 0x7f0b0035;

  public static int mtrl_calendar_year_selector_span = 0x7f0b0036;

  public static int mtrl_card_anim_delay_ms = 0x7f0b0037;

  public static int mtrl_card_anim_duration_ms = 0x7f0b0038;

  public static int mtrl_chip_anim_duration = 0x7f0b0039;

  /**
   * mtrl_tab_indicator_anim_duration_ms is 0x0042, after the index skips 0x003a to 0x0041.
   */
  public static int mtrl_tab_indicator_anim_duration_ms = 0x7f0b0042;

  /**
   * mtrl_view_gone, invisible and visible are the consecutive resource IDs 0x0043 to 0x0045, not
   * visibility flags; get the stored integers before comparing them with a view's visibility.
   */
  public static int mtrl_view_gone = 0x7f0b0043;

  public static int mtrl_view_invisible = 0x7f0b0044;

  public static int mtrl_view_visible = 0x7f0b0045;

  public static int playerview_resize_mode = 0x7f0b0046;

  public static int show_password_duration = 0x7f0b0047;

  public static int slide_in_act_transition_duration = 0x7f0b0048;

  /**
   * Highest ID in the class, entry 0x0049.
   */
  public static int status_bar_notification_info_maxnum = 0x7f0b0049;

  private R$integer() {
  }
}
