/*
 * Holds animator resource identifiers as static int fields, read by name and resolved to animators
 * through a resource lookup at run time. The class has no methods or state beyond these fields.
 * Values ascend in declaration order and none repeats, so each name identifies a distinct
 * resource.
 */
package com.zomato.android.zcommons;

/**
 * Final with a private constructor, so it is neither subclassed nor instantiated.
 */
public final class R$animator {
    /**
     * Non-final statics, so they are not constant expressions and cannot be switch case labels;
     * values run from 2130837505 here to 2130837552 at the end of the list.
     */
    public static int anim_elevation = 2130837505;
    public static int anim_elevation_scale = 2130837506;
    public static int anim_elevation_scale_v2 = 2130837507;
    public static int anim_pop_up_and_pop_out = 2130837508;
    public static int anim_pop_up_and_pop_out_v2 = 2130837509;
    public static int design_appbar_state_list_animator = 2130837510;
    public static int design_fab_hide_motion_spec = 2130837511;
    public static int design_fab_show_motion_spec = 2130837512;
    public static int elevate_selection = 2130837513;
    /**
     * flip_in is 2130837514 and flip_out 2130837515; they are separate resources and one cannot
     * stand in for the other.
     */
    public static int flip_in = 2130837514;
    public static int flip_out = 2130837515;
    public static int fragment_close_enter = 2130837516;
    public static int fragment_close_exit = 2130837517;
    public static int fragment_fade_enter = 2130837518;
    public static int fragment_fade_exit = 2130837519;
    public static int fragment_open_enter = 2130837520;
    public static int fragment_open_exit = 2130837521;
    public static int m3_btn_elevated_btn_state_list_anim = 2130837524;
    public static int m3_btn_state_list_anim = 2130837525;
    public static int m3_card_elevated_state_list_anim = 2130837526;
    public static int m3_card_state_list_anim = 2130837527;
    public static int m3_chip_state_list_anim = 2130837528;
    public static int m3_elevated_chip_state_list_anim = 2130837529;
    public static int mtrl_btn_state_list_anim = 2130837535;
    public static int mtrl_btn_unelevated_state_list_anim = 2130837536;
    public static int mtrl_card_state_list_anim = 2130837537;
    public static int mtrl_chip_state_list_anim = 2130837538;
    public static int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837539;
    public static int mtrl_extended_fab_change_size_expand_motion_spec = 2130837540;
    public static int mtrl_extended_fab_hide_motion_spec = 2130837541;
    public static int mtrl_extended_fab_show_motion_spec = 2130837542;
    public static int mtrl_extended_fab_state_list_animator = 2130837543;
    public static int mtrl_fab_hide_motion_spec = 2130837544;
    public static int mtrl_fab_show_motion_spec = 2130837545;
    public static int mtrl_fab_transformation_sheet_collapse_spec = 2130837546;
    public static int mtrl_fab_transformation_sheet_expand_spec = 2130837547;
    public static int scale_animator = 2130837548;
    public static int scale_with_alpha = 2130837550;
    public static int sushi_click_depress_animator = 2130837551;
    public static int sushi_text_button_click_animator = 2130837552;
    
    /**
     * Private and only calls Object's constructor, which blocks instantiation.
     */
    private R$animator() {
        super();
    }
}
