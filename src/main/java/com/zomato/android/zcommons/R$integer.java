/*
 * Holds integer resource identifiers as static int fields, read by name in place of raw numbers.
 * There is no behaviour and no other state. Every name here also appears in the locationkit
 * package's R$integer with the same value, so code in either package resolves to the same
 * identifier.
 */
package com.zomato.android.zcommons;

/**
 * Final with a private constructor, so it is never subclassed or instantiated.
 */
public final class R$integer {
    /**
     * The fields are static but not final, so they are not constant expressions: none can be a
     * switch case label or annotation argument, and assigning to one changes what every reader
     * sees. Values ascend in declaration order without repeats, e.g. 2131427328 here and
     * 2131427329 on the next line.
     */
    public static int abc_config_activityDefaultDur = 2131427328;
    public static int abc_config_activityShortDur = 2131427329;
    public static int app_bar_elevation_anim_duration = 2131427330;
    public static int bottom_sheet_slide_duration = 2131427331;
    public static int cancel_button_image_alpha = 2131427332;
    public static int config_tooltipAnimTime = 2131427333;
    public static int design_snackbar_text_max_lines = 2131427334;
    public static int design_tab_indicator_anim_duration_ms = 2131427335;
    public static int exo_media_button_opacity_percentage_disabled = 2131427336;
    public static int exo_media_button_opacity_percentage_enabled = 2131427337;
    public static int glow_shimmer_angle = 2131427338;
    public static int google_play_services_version = 2131427339;
    public static int hide_password_duration = 2131427340;
    public static int m3_btn_anim_delay_ms = 2131427341;
    public static int m3_btn_anim_duration_ms = 2131427342;
    public static int m3_card_anim_delay_ms = 2131427343;
    public static int m3_card_anim_duration_ms = 2131427344;
    public static int m3_chip_anim_duration = 2131427345;
    public static int m3_sys_motion_path = 2131427362;
    public static int material_motion_duration_long_1 = 2131427369;
    public static int material_motion_duration_long_2 = 2131427370;
    public static int material_motion_duration_medium_1 = 2131427371;
    public static int material_motion_duration_medium_2 = 2131427372;
    public static int material_motion_duration_short_1 = 2131427373;
    public static int material_motion_duration_short_2 = 2131427374;
    public static int material_motion_path = 2131427375;
    public static int mtrl_badge_max_character_count = 2131427377;
    public static int mtrl_btn_anim_delay_ms = 2131427378;
    public static int mtrl_btn_anim_duration_ms = 2131427379;
    public static int mtrl_calendar_header_orientation = 2131427380;
    public static int mtrl_calendar_selection_text_lines = 2131427381;
    public static int mtrl_calendar_year_selector_span = 2131427382;
    public static int mtrl_card_anim_delay_ms = 2131427383;
    public static int mtrl_card_anim_duration_ms = 2131427384;
    public static int mtrl_chip_anim_duration = 2131427385;
    public static int mtrl_tab_indicator_anim_duration_ms = 2131427394;
    public static int mtrl_view_gone = 2131427395;
    public static int mtrl_view_invisible = 2131427396;
    public static int mtrl_view_visible = 2131427397;
    public static int playerview_resize_mode = 2131427398;
    public static int show_password_duration = 2131427399;
    public static int slide_in_act_transition_duration = 2131427400;
    public static int status_bar_notification_info_maxnum = 2131427401;
    
    /**
     * Private and only calls Object's constructor, which keeps the class from being instantiated.
     */
    private R$integer() {
        super();
    }
}
