/*
 * Holds animation resource identifiers as static int fields, one per named animation, for code
 * that loads an animation by identifier rather than by number. The class has no behaviour or other
 * state; each field is an int handle, not the animation itself, and is resolved through a resource
 * lookup at run time. Declaration order matches ascending value order and no value repeats, so
 * each name maps to a distinct resource.
 */
package com.zomato.android.zcommons;

/**
 * Final with a private constructor, so it is never subclassed or instantiated and serves only as a
 * holder for the static fields.
 */
public final class R$anim {
    /**
     * Because the fields are static but not final, they are not constant expressions and cannot be
     * used as switch case labels or annotation values; any assignment to one would change the
     * value every reader sees. Values start at 2130771968 here and 2130771969 for abc_fade_out on
     * the next line.
     */
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    public static int anim_high_raise = 2130771980;
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771981;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771982;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130771983;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771984;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771985;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771986;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771987;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771988;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771989;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771990;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771991;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771992;
    public static int design_bottom_sheet_slide_in = 2130771994;
    public static int design_bottom_sheet_slide_out = 2130771995;
    public static int design_snackbar_in = 2130771996;
    public static int design_snackbar_out = 2130771997;
    /**
     * Distinct from abc_fade_in: this is 2130772000 against 2130771968, so a lookup by one name
     * never returns the other's resource.
     */
    public static int fade_in = 2130772000;
    public static int fade_in_fast = 2130772001;
    public static int fade_in_slow = 2130772002;
    public static int fade_out = 2130772003;
    public static int fade_out_fast = 2130772004;
    public static int fade_out_slow = 2130772005;
    public static int fragment_fast_out_extra_slow_in = 2130772006;
    public static int item_animation_crystal_offers = 2130772008;
    public static int item_animation_fall = 2130772009;
    public static int item_animation_fall_down = 2130772010;
    public static int item_animation_fall_up = 2130772011;
    public static int item_animation_slide_from_bottom = 2130772012;
    /**
     * Use the name exactly as spelled here; its item counterpart above is
     * item_animation_crystal_offers, 2130772008, and this one is 2130772013.
     */
    public static int layout_animation_crytsla_offers = 2130772013;
    public static int layout_animation_fall = 2130772014;
    public static int layout_animation_fall_down = 2130772015;
    public static int layout_animation_fall_up = 2130772016;
    public static int layout_animation_slide_from_bottom = 2130772017;
    public static int mtrl_bottom_sheet_slide_in = 2130772028;
    public static int mtrl_bottom_sheet_slide_out = 2130772029;
    public static int mtrl_card_lowers_interpolator = 2130772030;
    public static int no_anim = 2130772031;
    public static int overshoot_interpolator_with_custom_tension = 2130772032;
    public static int reverse_scale_down = 2130772034;
    public static int reverse_scale_up = 2130772035;
    public static int scale_down = 2130772036;
    public static int scale_up = 2130772037;
    public static int slide_in_bottom = 2130772039;
    public static int slide_in_bottom_fast = 2130772040;
    public static int slide_in_bottom_with_alpha = 2130772041;
    public static int slide_in_left = 2130772044;
    public static int slide_in_right = 2130772045;
    public static int slide_in_right_act_anim = 2130772046;
    public static int slide_in_top = 2130772047;
    public static int slide_in_top_and_fade_in = 2130772048;
    public static int slide_in_up = 2130772049;
    public static int slide_out_bottom = 2130772050;
    public static int slide_out_bottom_fast = 2130772051;
    public static int slide_out_dialog = 2130772052;
    public static int slide_out_down = 2130772053;
    public static int slide_out_left = 2130772054;
    public static int slide_out_right = 2130772055;
    public static int slide_out_right_act_anim = 2130772056;
    public static int slide_out_top = 2130772059;
    public static int slide_out_top_and_fade_out = 2130772060;
    public static int slide_out_top_with_alpha = 2130772061;
    public static int slide_up_dialog = 2130772062;
    public static int slide_up_dialog_overshoot = 2130772063;
    public static int slide_up_dialog_with_overshoot = 2130772064;
    
    /**
     * Private and only calls Object's constructor, which keeps the class from being instantiated.
     */
    private R$anim() {
        super();
    }
}
