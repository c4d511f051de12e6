/*
 * Maps animator resource names to IDs with type byte 0x02. These are property-animation resources,
 * which are loaded through AnimatorInflater and then attached to views. Like its sibling classes,
 * it only pairs names with numbers and is never instantiated.
 */
package com.calvizo.calvizoCommonsKit;

/**
 * Fields are in name order, with values rising from 0x7f020000. The jump from 0x7f020011 to
 * 0x7f020013 shows that the indices are not contiguous.
 */
public final class R$animator {

    /**
     * Worked example: 0x7f020000 is package 0x7f, type 0x02 and entry 0. Its type byte differs
     * from R$anim's 0x01, so an animator ID never equals an animation ID.
     */
    public static int alpha_animator = 0x7f020000;
    public static int anim_elevation = 0x7f020001;
    public static int anim_elevation_scale = 0x7f020002;
    public static int anim_elevation_scale_v2 = 0x7f020003;
    public static int anim_pop_up_and_pop_out = 0x7f020004;
    public static int anim_pop_up_and_pop_out_v2 = 0x7f020005;
    public static int design_appbar_state_list_animator = 0x7f020006;
    public static int design_fab_hide_motion_spec = 0x7f020007;
    public static int design_fab_show_motion_spec = 0x7f020008;
    public static int elevate_selection = 0x7f020009;
    public static int flip_in = 0x7f02000a;
    public static int flip_out = 0x7f02000b;
    public static int fragment_close_enter = 0x7f02000c;
    public static int fragment_close_exit = 0x7f02000d;
    public static int fragment_fade_enter = 0x7f02000e;
    public static int fragment_fade_exit = 0x7f02000f;
    public static int fragment_open_enter = 0x7f020010;
    public static int fragment_open_exit = 0x7f020011;
    public static int m3_appbar_state_list_animator = 0x7f020013;
    public static int m3_btn_elevated_btn_state_list_anim = 0x7f020014;
    public static int m3_btn_state_list_anim = 0x7f020015;
    public static int m3_card_elevated_state_list_anim = 0x7f020016;
    public static int m3_card_state_list_anim = 0x7f020017;
    public static int m3_chip_state_list_anim = 0x7f020018;
    public static int m3_elevated_chip_state_list_anim = 0x7f020019;
    public static int m3_extended_fab_change_size_collapse_motion_spec = 0x7f02001a;
    public static int m3_extended_fab_change_size_expand_motion_spec = 0x7f02001b;
    public static int m3_extended_fab_hide_motion_spec = 0x7f02001c;
    public static int m3_extended_fab_show_motion_spec = 0x7f02001d;
    public static int m3_extended_fab_state_list_animator = 0x7f02001e;
    public static int mtrl_btn_state_list_anim = 0x7f02001f;
    public static int mtrl_btn_unelevated_state_list_anim = 0x7f020020;
    public static int mtrl_card_state_list_anim = 0x7f020021;
    public static int mtrl_chip_state_list_anim = 0x7f020022;
    public static int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020023;
    public static int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020024;
    public static int mtrl_extended_fab_hide_motion_spec = 0x7f020025;
    public static int mtrl_extended_fab_show_motion_spec = 0x7f020026;
    public static int mtrl_extended_fab_state_list_animator = 0x7f020027;
    public static int mtrl_fab_hide_motion_spec = 0x7f020028;
    public static int mtrl_fab_show_motion_spec = 0x7f020029;
    public static int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02002a;
    public static int mtrl_fab_transformation_sheet_expand_spec = 0x7f02002b;
    public static int scale_animator = 0x7f02002c;
    public static int scale_animator_x2 = 0x7f02002d;
    public static int scale_with_alpha = 0x7f02002e;
    public static int sushi_click_depress_animator = 0x7f02002f;
    /**
     * The highest entry here is 0x30, index 48, so the 48 fields cover 49 index slots.
     */
    public static int sushi_text_button_click_animator = 0x7f020030;

    /**
     * The private constructor keeps the class from being created, so its fields are used
     * statically only.
     */
    private R$animator() {}
}
