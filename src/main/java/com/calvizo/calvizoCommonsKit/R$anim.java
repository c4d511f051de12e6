/*
 * Lists animation resource IDs as static int fields, so code can name each animation instead of
 * writing its number. Each value follows the platform's resource ID layout: the top byte 0x7f is
 * the app package, the next byte is the resource type (0x01 for every field here), and the low 16
 * bits are the entry index. Callers pass a field to a loader such as AnimationUtils.loadAnimation
 * or to a layout-animation setter. The class holds no logic and keeps no state beyond these
 * fields.
 */
package com.calvizo.calvizoCommonsKit;

/**
 * Declared final with only static members, so it serves purely as a namespace; fields are listed
 * in name order, and their values rise in that same order.
 */
public final class R$anim {

    /**
     * Worked example: 0x7f010000 splits into package 0x7f, type 0x01 and entry 0x0000, the first
     * animation entry.
     */
    public static int abc_fade_in = 0x7f010000;
    /**
     * The fields are static but not final, so they are not compile-time constants: they cannot be
     * used as case labels in a switch, and each comparison reads the field's current value at run
     * time.
     */
    public static int abc_fade_out = 0x7f010001;
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static int abc_popup_enter = 0x7f010003;
    public static int abc_popup_exit = 0x7f010004;
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static int abc_slide_in_bottom = 0x7f010006;
    public static int abc_slide_in_top = 0x7f010007;
    public static int abc_slide_out_bottom = 0x7f010008;
    public static int abc_slide_out_top = 0x7f010009;
    public static int abc_tooltip_enter = 0x7f01000a;
    public static int abc_tooltip_exit = 0x7f01000b;
    public static int anim_high_raise = 0x7f01000c;
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000d;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000e;
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f01000f;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010010;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010011;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010012;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010013;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010014;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010015;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010016;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010017;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010018;
    /**
     * Values are not contiguous: the entry after 0x7f010018 here is 0x7f01001a, so an ID cannot be
     * worked out from a field's position in the list, and the field itself must be read.
     */
    public static int design_bottom_sheet_slide_in = 0x7f01001a;
    public static int design_bottom_sheet_slide_out = 0x7f01001b;
    public static int design_snackbar_in = 0x7f01001c;
    public static int design_snackbar_out = 0x7f01001d;
    public static int fade_in = 0x7f010020;
    public static int fade_in_fast = 0x7f010021;
    public static int fade_in_slow = 0x7f010022;
    public static int fade_out = 0x7f010023;
    public static int fade_out_fast = 0x7f010024;
    public static int fade_out_slow = 0x7f010025;
    public static int fragment_fast_out_extra_slow_in = 0x7f010026;
    public static int item_animation_crystal_offers = 0x7f010028;
    public static int item_animation_fall = 0x7f010029;
    public static int item_animation_fall_down = 0x7f01002a;
    public static int item_animation_fall_up = 0x7f01002b;
    public static int item_animation_slide_from_bottom = 0x7f01002c;
    public static int layout_animation_crytsla_offers = 0x7f01002d;
    public static int layout_animation_fall = 0x7f01002e;
    public static int layout_animation_fall_down = 0x7f01002f;
    public static int layout_animation_fall_up = 0x7f010030;
    public static int layout_animation_slide_from_bottom = 0x7f010031;
    public static int linear_indeterminate_line1_head_interpolator = 0x7f010032;
    public static int linear_indeterminate_line1_tail_interpolator = 0x7f010033;
    public static int linear_indeterminate_line2_head_interpolator = 0x7f010034;
    public static int linear_indeterminate_line2_tail_interpolator = 0x7f010035;
    public static int m3_bottom_sheet_slide_in = 0x7f010036;
    public static int m3_bottom_sheet_slide_out = 0x7f010037;
    public static int m3_motion_fade_enter = 0x7f010038;
    public static int m3_motion_fade_exit = 0x7f010039;
    public static int m3_side_sheet_slide_in = 0x7f01003a;
    public static int m3_side_sheet_slide_out = 0x7f01003b;
    public static int mtrl_bottom_sheet_slide_in = 0x7f01003c;
    public static int mtrl_bottom_sheet_slide_out = 0x7f01003d;
    public static int mtrl_card_lowers_interpolator = 0x7f01003e;
    public static int no_anim = 0x7f01003f;
    public static int overshoot_interpolator_with_custom_tension = 0x7f010040;
    public static int reverse_scale_down = 0x7f010042;
    public static int reverse_scale_up = 0x7f010043;
    public static int scale_down = 0x7f010044;
    public static int scale_up = 0x7f010045;
    public static int shake = 0x7f010046;
    public static int slide_in_bottom = 0x7f010047;
    public static int slide_in_bottom_fast = 0x7f010048;
    public static int slide_in_bottom_with_alpha = 0x7f010049;
    public static int slide_in_left = 0x7f01004c;
    public static int slide_in_right = 0x7f01004d;
    public static int slide_in_right_act_anim = 0x7f01004e;
    public static int slide_in_top = 0x7f01004f;
    public static int slide_in_top_and_fade_in = 0x7f010050;
    public static int slide_in_up = 0x7f010051;
    public static int slide_out_bottom = 0x7f010052;
    public static int slide_out_bottom_fast = 0x7f010053;
    public static int slide_out_dialog = 0x7f010054;
    public static int slide_out_down = 0x7f010055;
    public static int slide_out_left = 0x7f010056;
    public static int slide_out_right = 0x7f010057;
    public static int slide_out_right_act_anim = 0x7f010058;
    public static int slide_out_top = 0x7f01005b;
    public static int slide_out_top_and_fade_out = 0x7f01005c;
    public static int slide_out_top_with_alpha = 0x7f01005d;
    public static int slide_up_dialog = 0x7f01005e;
    public static int slide_up_dialog_overshoot = 0x7f01005f;
    public static int slide_up_dialog_with_overshoot = 0x7f010060;
    /**
     * This is the highest index listed here, 0x61 (97), so the 89 fields are spread over 98 index
     * slots from 0 to 0x61.
     */
    public static int vertical_translate = 0x7f010061;

    /**
     * The private constructor blocks instantiation, so the fields are reached only statically, as
     * in R$anim.fade_in.
     */
    private R$anim() {}
}
