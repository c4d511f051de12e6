/*
 * Holds one int handle for each named color resource, so code can ask the Android resource system
 * for a color by handle rather than by name string. Nothing here computes a color: a caller passes
 * one of these ints to a lookup such as ContextCompat.getColor, which returns the ARGB value for
 * the current configuration. None of the fields is final and no other state is kept. Names are
 * sorted in string order, and their values rise strictly in that same order from the first field
 * to the last.
 */
package com.zomato.ui.snippet.commons;

import androidx.annotation.ColorRes;

/**
 * The class is final and its only constructor is private, so it works only as a namespace of
 * static fields and is never subclassed or instantiated. Because the fields are static but not
 * final, the compiler does not treat them as constant expressions. A switch such as case
 * R$color.sushi_red_500 will not compile, so callers need if/else chains. Each read also goes to
 * the field at run time, so an assignment anywhere in the process changes what every later reader
 * sees.
 */
public final class R$color {

    @ColorRes
    public static int abc_background_cache_hint_selector_material_dark = 2131099653;

    /**
     * This handle and the one above differ by exactly one (2131099653 and 2131099654) and are two
     * separate resources. The caller chooses between them; this class has no switch for it.
     * Separately, a single handle can still resolve to different colors under different resource
     * configurations, such as night mode, so the handle alone does not fix what is drawn.
     */
    @ColorRes
    public static int abc_background_cache_hint_selector_material_light = 2131099654;

    /**
     * If a handle refers to a color state list rather than a plain color, only
     * ContextCompat.getColorStateList keeps its per-state colors. getColor on the same handle
     * returns just the list's default color, so pressed or disabled states are lost. Nothing in
     * this class records which kind a handle points to; that is decided by the resource it
     * resolves to.
     */
    @ColorRes
    public static int abc_btn_colored_borderless_text_material = 2131099655;

    @ColorRes
    public static int abc_btn_colored_text_material = 2131099656;

    @ColorRes
    public static int abc_color_highlight_material = 2131099657;

    @ColorRes
    public static int abc_decor_view_status_guard = 2131099658;

    @ColorRes
    public static int abc_decor_view_status_guard_light = 2131099659;

    @ColorRes
    public static int abc_hint_foreground_material_dark = 2131099660;

    @ColorRes
    public static int abc_hint_foreground_material_light = 2131099661;

    @ColorRes
    public static int abc_primary_text_disable_only_material_dark = 2131099662;

    @ColorRes
    public static int abc_primary_text_disable_only_material_light = 2131099663;

    @ColorRes
    public static int abc_primary_text_material_dark = 2131099664;

    @ColorRes
    public static int abc_primary_text_material_light = 2131099665;

    /**
     * These four handles take consecutive values from 2131099666 to 2131099669. Comparing two
     * handles with == only tells whether the same resource is meant, not whether the colors match.
     * Two distinct handles may resolve to equal ARGB values, so code that compares colors should
     * resolve both first and compare the results.
     */
    @ColorRes
    public static int abc_search_url_text = 2131099666;

    @ColorRes
    public static int abc_search_url_text_normal = 2131099667;

    @ColorRes
    public static int abc_search_url_text_pressed = 2131099668;

    @ColorRes
    public static int abc_search_url_text_selected = 2131099669;

    @ColorRes
    public static int abc_secondary_text_material_dark = 2131099670;

    @ColorRes
    public static int abc_secondary_text_material_light = 2131099671;

    /**
     * String sorting puts these tint handles in name order, not grouped by widget, and their
     * values follow that order: abc_tint_btn_checkable is 2131099672 and abc_tint_switch_track is
     * 2131099677. A lookup table keyed by these ints can therefore be binary searched in the order
     * written here.
     */
    @ColorRes
    public static int abc_tint_btn_checkable = 2131099672;

    @ColorRes
    public static int abc_tint_default = 2131099673;

    @ColorRes
    public static int abc_tint_edittext = 2131099674;

    @ColorRes
    public static int abc_tint_seek_thumb = 2131099675;

    @ColorRes
    public static int abc_tint_spinner = 2131099676;

    @ColorRes
    public static int abc_tint_switch_track = 2131099677;

    /**
     * The accent pair sits at 2131099678 and 2131099679, and the next field starts at 2131099681.
     * Values rise strictly but not always by one, so code that walks from one handle to the next
     * by adding 1 can land on a number that no field here holds.
     */
    @ColorRes
    public static int accent_material_dark = 2131099678;

    @ColorRes
    public static int accent_material_light = 2131099679;

    @ColorRes
    public static int androidx_core_ripple_material_light = 2131099681;

    @ColorRes
    public static int androidx_core_secondary_text_default_material_light = 2131099682;

    @ColorRes
    public static int background_floating_material_dark = 2131099685;

    @ColorRes
    public static int background_floating_material_light = 2131099686;

    @ColorRes
    public static int background_material_dark = 2131099687;

    @ColorRes
    public static int background_material_light = 2131099688;

    /**
     * Each handle resolves to a single color. Code building a two-color gradient from a pair such
     * as black_dark_gradient (2131099691) and black_light_gradient (2131099692) has to resolve
     * both through the resource lookup before handing the results to a drawable. Passing the
     * handles themselves would paint raw numbers.
     */
    @ColorRes
    public static int black_dark_gradient = 2131099691;

    @ColorRes
    public static int black_light_gradient = 2131099692;

    @ColorRes
    public static int blue_dark_gradient = 2131099702;

    @ColorRes
    public static int blue_light_gradient = 2131099703;

    @ColorRes
    public static int blur_view_background = 2131099704;

    @ColorRes
    public static int bright_foreground_disabled_material_dark = 2131099705;

    @ColorRes
    public static int bright_foreground_disabled_material_light = 2131099706;

    @ColorRes
    public static int bright_foreground_inverse_material_dark = 2131099707;

    @ColorRes
    public static int bright_foreground_inverse_material_light = 2131099708;

    @ColorRes
    public static int bright_foreground_material_dark = 2131099709;

    @ColorRes
    public static int bright_foreground_material_light = 2131099710;

    @ColorRes
    public static int button_material_dark = 2131099716;

    @ColorRes
    public static int button_material_light = 2131099717;

    @ColorRes
    public static int call_notification_answer_color = 2131099718;

    @ColorRes
    public static int call_notification_decline_color = 2131099719;

    /**
     * The four cardview handles run from 2131099721 to 2131099724. Like every field here they are
     * public and writable, so a test or setup step that reassigns one of them changes the handle
     * for all readers in the process until it is reassigned again.
     */
    @ColorRes
    public static int cardview_dark_background = 2131099721;

    @ColorRes
    public static int cardview_light_background = 2131099722;

    @ColorRes
    public static int cardview_shadow_end_color = 2131099723;

    @ColorRes
    public static int cardview_shadow_start_color = 2131099724;

    /**
     * The alpha words in these names are not checked against anything in this class; the stored
     * numbers (2131099737 to 2131099745) are handles only. Any transparency comes from the
     * resolved color, and can be read from its alpha byte, for example
     * Color.alpha(ContextCompat.getColor(ctx, color_black_alpha_fifty)). Because of string
     * sorting, these fields are in name order (eighty, fifty, forty_four, sixty, ten, thirty_two,
     * twenty_five), not in order of amount.
     */
    @ColorRes
    public static int color_black_alpha_eighty = 2131099737;

    @ColorRes
    public static int color_black_alpha_fifty = 2131099738;

    @ColorRes
    public static int color_black_alpha_forty_four = 2131099739;

    @ColorRes
    public static int color_black_alpha_sixty = 2131099742;

    @ColorRes
    public static int color_black_alpha_ten = 2131099743;

    @ColorRes
    public static int color_black_alpha_thirty_two = 2131099744;

    @ColorRes
    public static int color_black_alpha_twenty_five = 2131099745;

    @ColorRes
    public static int color_bottom_scrim = 2131099753;

    @ColorRes
    public static int color_disabled_grey = 2131099757;

    /**
     * These paired handles are 2131099765 and 2131099766, and 2131099768 and 2131099769 for the
     * next pair. Each is resolved on its own; this class does not link a base handle to its _dark
     * partner, so code that needs both looks up each field by name.
     */
    @ColorRes
    public static int color_facebook = 2131099765;

    @ColorRes
    public static int color_facebook_dark = 2131099766;

    @ColorRes
    public static int color_google = 2131099768;

    @ColorRes
    public static int color_google_dark = 2131099769;

    @ColorRes
    public static int color_green = 2131099770;

    @ColorRes
    public static int color_grey_300_with_alpha12 = 2131099773;

    @ColorRes
    public static int color_grey_hundred_trans_nighty_eight = 2131099774;

    /**
     * The three color_light_grey handles are consecutive (2131099782 to 2131099784) only because
     * their names sort next to each other. Code that stores one of these ints, for example in
     * saved state, ties the stored data to the exact number written here. If the number changed,
     * the stored int would no longer match.
     */
    @ColorRes
    public static int color_light_grey = 2131099782;

    @ColorRes
    public static int color_light_grey_for_tabs = 2131099783;

    @ColorRes
    public static int color_light_grey_with_alpha = 2131099784;

    @ColorRes
    public static int color_light_orange = 2131099785;

    @ColorRes
    public static int color_light_red = 2131099786;

    @ColorRes
    public static int color_pink_separator = 2131099792;

    @ColorRes
    public static int color_sign_up_dark = 2131099806;

    @ColorRes
    public static int color_transparent = 2131099828;

    @ColorRes
    public static int color_treats_text = 2131099829;

    @ColorRes
    public static int color_white_trans_forty = 2131099835;

    @ColorRes
    public static int color_white_trans_ninety = 2131099836;

    @ColorRes
    public static int color_white_with_alpha = 2131099839;

    /**
     * The shimmer handles come in plain and force_dark forms, for example default_shimmer_color at
     * 2131099884 and default_shimmer_color_force_dark at 2131099885. Picking one is up to the
     * caller. Ordinary configuration-based resolution still applies to whichever handle is chosen.
     */
    @ColorRes
    public static int default_placeholder_color = 2131099880;

    @ColorRes
    public static int default_shimmer_child_textview_color = 2131099881;

    @ColorRes
    public static int default_shimmer_child_view_color = 2131099882;

    @ColorRes
    public static int default_shimmer_child_view_color_force_dark = 2131099883;

    @ColorRes
    public static int default_shimmer_color = 2131099884;

    @ColorRes
    public static int default_shimmer_color_force_dark = 2131099885;

    /**
     * The two design default sets share the same suffixes and each holds 13 consecutive values:
     * design_dark_default_color_* runs from 2131099889 to 2131099901, and design_default_color_*
     * from 2131099902 to 2131099914. Matching suffixes are therefore 13 apart. For example,
     * design_dark_default_color_error is 2131099890 and design_default_color_error is 2131099890 +
     * 13 = 2131099903. This arithmetic holds only for the numbers as written here.
     */
    @ColorRes
    public static int design_bottom_navigation_shadow_color = 2131099887;

    @ColorRes
    public static int design_box_stroke_color = 2131099888;

    @ColorRes
    public static int design_dark_default_color_background = 2131099889;

    @ColorRes
    public static int design_dark_default_color_error = 2131099890;

    @ColorRes
    public static int design_dark_default_color_on_background = 2131099891;

    @ColorRes
    public static int design_dark_default_color_on_error = 2131099892;

    @ColorRes
    public static int design_dark_default_color_on_primary = 2131099893;

    @ColorRes
    public static int design_dark_default_color_on_secondary = 2131099894;

    @ColorRes
    public static int design_dark_default_color_on_surface = 2131099895;

    @ColorRes
    public static int design_dark_default_color_primary = 2131099896;

    @ColorRes
    public static int design_dark_default_color_primary_dark = 2131099897;

    @ColorRes
    public static int design_dark_default_color_primary_variant = 2131099898;

    @ColorRes
    public static int design_dark_default_color_secondary = 2131099899;

    @ColorRes
    public static int design_dark_default_color_secondary_variant = 2131099900;

    @ColorRes
    public static int design_dark_default_color_surface = 2131099901;

    /**
     * This is the first of the 13 design_default_color_* handles whose suffixes match the dark set
     * above. Code that maps between the two sets by name, through reflection or a hand-written
     * table, gives the same answer as the offset of 13 for as long as both runs stay contiguous.
     */
    @ColorRes
    public static int design_default_color_background = 2131099902;

    @ColorRes
    public static int design_default_color_error = 2131099903;

    @ColorRes
    public static int design_default_color_on_background = 2131099904;

    @ColorRes
    public static int design_default_color_on_error = 2131099905;

    @ColorRes
    public static int design_default_color_on_primary = 2131099906;

    @ColorRes
    public static int design_default_color_on_secondary = 2131099907;

    @ColorRes
    public static int design_default_color_on_surface = 2131099908;

    @ColorRes
    public static int design_default_color_primary = 2131099909;

    @ColorRes
    public static int design_default_color_primary_dark = 2131099910;

    @ColorRes
    public static int design_default_color_primary_variant = 2131099911;

    @ColorRes
    public static int design_default_color_secondary = 2131099912;

    @ColorRes
    public static int design_default_color_secondary_variant = 2131099913;

    @ColorRes
    public static int design_default_color_surface = 2131099914;

    /**
     * From design_error (2131099915) through design_snackbar_background_color (2131099924) the
     * values rise by one per field. They follow string order, so the fab shadow and stroke handles
     * sit next to each other only because of their shared prefix.
     */
    @ColorRes
    public static int design_error = 2131099915;

    @ColorRes
    public static int design_fab_shadow_end_color = 2131099916;

    @ColorRes
    public static int design_fab_shadow_mid_color = 2131099917;

    @ColorRes
    public static int design_fab_shadow_start_color = 2131099918;

    @ColorRes
    public static int design_fab_stroke_end_inner_color = 2131099919;

    @ColorRes
    public static int design_fab_stroke_end_outer_color = 2131099920;

    @ColorRes
    public static int design_fab_stroke_top_inner_color = 2131099921;

    @ColorRes
    public static int design_fab_stroke_top_outer_color = 2131099922;

    @ColorRes
    public static int design_icon_tint = 2131099923;

    @ColorRes
    public static int design_snackbar_background_color = 2131099924;

    /**
     * Each dim_ and bright_ handle is independent. Swapping a dark handle for its light partner
     * changes which resource is looked up; it does not invert or recompute any color in this
     * class.
     */
    @ColorRes
    public static int dim_foreground_disabled_material_dark = 2131099925;

    @ColorRes
    public static int dim_foreground_disabled_material_light = 2131099926;

    @ColorRes
    public static int dim_foreground_material_dark = 2131099927;

    @ColorRes
    public static int dim_foreground_material_light = 2131099928;

    @ColorRes
    public static int error_color_material_dark = 2131099931;

    @ColorRes
    public static int error_color_material_light = 2131099932;

    /**
     * These standalone handles (extra_dark_black through highlighted_text_material_light) do not
     * form contiguous runs: gold_medium is 2131099954 and green_dark_gradient is 2131099960.
     * Offset arithmetic across them gives numbers that no field here holds.
     */
    @ColorRes
    public static int extra_dark_black = 2131099941;

    @ColorRes
    public static int feedback_z_custom_text_bg = 2131099946;

    @ColorRes
    public static int foreground_material_dark = 2131099948;

    @ColorRes
    public static int foreground_material_light = 2131099949;

    @ColorRes
    public static int gold_dark = 2131099950;

    @ColorRes
    public static int gold_dark_gradient = 2131099951;

    @ColorRes
    public static int gold_light = 2131099952;

    @ColorRes
    public static int gold_light_gradient = 2131099953;

    @ColorRes
    public static int gold_medium = 2131099954;

    @ColorRes
    public static int green_dark_gradient = 2131099960;

    @ColorRes
    public static int green_light_gradient = 2131099962;

    @ColorRes
    public static int highlighted_text_material_dark = 2131099966;

    @ColorRes
    public static int highlighted_text_material_light = 2131099967;

    /**
     * The m3_ prefix groups many handles that differ only by suffix. When code looks one up by
     * name through reflection, R$color.class.getField("m3_chip_text_color") finds it, and a
     * misspelled name throws NoSuchFieldException. The order that Class.getDeclaredFields returns
     * is not specified by Java, so callers that need declaration order should sort by value, which
     * here matches name order.
     */
    @ColorRes
    public static int m3_appbar_overlay_color = 2131099973;

    @ColorRes
    public static int m3_assist_chip_icon_tint_color = 2131099974;

    @ColorRes
    public static int m3_assist_chip_stroke_color = 2131099975;

    @ColorRes
    public static int m3_button_background_color_selector = 2131099976;

    @ColorRes
    public static int m3_button_foreground_color_selector = 2131099977;

    @ColorRes
    public static int m3_button_outline_color_selector = 2131099978;

    @ColorRes
    public static int m3_button_ripple_color = 2131099979;

    @ColorRes
    public static int m3_button_ripple_color_selector = 2131099980;

    @ColorRes
    public static int m3_calendar_item_disabled_text = 2131099981;

    @ColorRes
    public static int m3_calendar_item_stroke_color = 2131099982;

    @ColorRes
    public static int m3_card_foreground_color = 2131099983;

    @ColorRes
    public static int m3_card_ripple_color = 2131099984;

    @ColorRes
    public static int m3_card_stroke_color = 2131099985;

    @ColorRes
    public static int m3_chip_assist_text_color = 2131099988;

    @ColorRes
    public static int m3_chip_background_color = 2131099989;

    @ColorRes
    public static int m3_chip_ripple_color = 2131099990;

    @ColorRes
    public static int m3_chip_stroke_color = 2131099991;

    @ColorRes
    public static int m3_chip_text_color = 2131099992;

    /**
     * The m3 dark and plain text handles are separate resources:
     * m3_dark_default_color_primary_text is 2131099993 and m3_default_color_primary_text is
     * 2131099998. Which applies is left to the caller, and both still go through
     * configuration-based resolution.
     */
    @ColorRes
    public static int m3_dark_default_color_primary_text = 2131099993;

    @ColorRes
    public static int m3_dark_default_color_secondary_text = 2131099994;

    @ColorRes
    public static int m3_dark_highlighted_text = 2131099995;

    @ColorRes
    public static int m3_dark_hint_foreground = 2131099996;

    @ColorRes
    public static int m3_dark_primary_text_disable_only = 2131099997;

    @ColorRes
    public static int m3_default_color_primary_text = 2131099998;

    @ColorRes
    public static int m3_default_color_secondary_text = 2131099999;

    /**
     * The dynamic text handles run from 2131100000 to 2131100009 in name order. Being plain ints,
     * they can be stored in arrays or maps as keys. Such keys identify resources, not colors, so
     * two keys can map to equal ARGB values once resolved.
     */
    @ColorRes
    public static int m3_dynamic_dark_default_color_primary_text = 2131100000;

    @ColorRes
    public static int m3_dynamic_dark_default_color_secondary_text = 2131100001;

    @ColorRes
    public static int m3_dynamic_dark_highlighted_text = 2131100002;

    @ColorRes
    public static int m3_dynamic_dark_hint_foreground = 2131100003;

    @ColorRes
    public static int m3_dynamic_dark_primary_text_disable_only = 2131100004;

    @ColorRes
    public static int m3_dynamic_default_color_primary_text = 2131100005;

    @ColorRes
    public static int m3_dynamic_default_color_secondary_text = 2131100006;

    @ColorRes
    public static int m3_dynamic_highlighted_text = 2131100007;

    @ColorRes
    public static int m3_dynamic_hint_foreground = 2131100008;

    @ColorRes
    public static int m3_dynamic_primary_text_disable_only = 2131100009;

    @ColorRes
    public static int m3_elevated_chip_background_color = 2131100011;

    @ColorRes
    public static int m3_highlighted_text = 2131100016;

    @ColorRes
    public static int m3_hint_foreground = 2131100017;

    @ColorRes
    public static int m3_navigation_bar_item_with_indicator_icon_tint = 2131100019;

    @ColorRes
    public static int m3_navigation_bar_item_with_indicator_label_tint = 2131100020;

    @ColorRes
    public static int m3_navigation_bar_ripple_color_selector = 2131100021;

    @ColorRes
    public static int m3_navigation_item_background_color = 2131100022;

    @ColorRes
    public static int m3_navigation_item_icon_tint = 2131100023;

    @ColorRes
    public static int m3_navigation_item_ripple_color = 2131100024;

    @ColorRes
    public static int m3_navigation_item_text_color = 2131100025;

    @ColorRes
    public static int m3_popupmenu_overlay_color = 2131100029;

    @ColorRes
    public static int m3_primary_text_disable_only = 2131100030;

    @ColorRes
    public static int m3_radiobutton_ripple_tint = 2131100032;

    /**
     * String sorting orders each tone family as 0, 10, 100, 20, 30 and so on, so the field after
     * m3_ref_palette_dynamic_neutral10 is neutral100, not neutral20. The dynamic neutral run is
     * also not contiguous: neutral100 is 2131100036 and neutral20 is 2131100039. Subtracting
     * neutral0 from a handle here does not give a tone index.
     */
    @ColorRes
    public static int m3_ref_palette_black = 2131100033;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral0 = 2131100034;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral10 = 2131100035;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral100 = 2131100036;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral20 = 2131100039;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral30 = 2131100042;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral40 = 2131100044;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral50 = 2131100045;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral60 = 2131100047;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral70 = 2131100048;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral80 = 2131100049;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral90 = 2131100051;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral95 = 2131100054;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral99 = 2131100057;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant0 = 2131100058;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant10 = 2131100059;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant100 = 2131100060;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant20 = 2131100061;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant30 = 2131100062;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant40 = 2131100063;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant50 = 2131100064;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant60 = 2131100065;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant70 = 2131100066;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant80 = 2131100067;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant90 = 2131100068;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant95 = 2131100069;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant99 = 2131100070;

    /**
     * The dynamic primary, secondary and tertiary runs are each 13 consecutive values, so the same
     * tone is 13 apart across families. For example, dynamic_primary40 is 2131100076,
     * dynamic_secondary40 is 2131100089 and dynamic_tertiary40 is 2131100102. Within a run, the
     * position follows string order: primary0 is 2131100071, primary100 is 2131100073 and
     * primary20 is 2131100074.
     */
    @ColorRes
    public static int m3_ref_palette_dynamic_primary0 = 2131100071;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary10 = 2131100072;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary100 = 2131100073;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary20 = 2131100074;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary30 = 2131100075;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary40 = 2131100076;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary50 = 2131100077;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary60 = 2131100078;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary70 = 2131100079;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary80 = 2131100080;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary90 = 2131100081;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary95 = 2131100082;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary99 = 2131100083;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary0 = 2131100084;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary10 = 2131100085;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary100 = 2131100086;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary20 = 2131100087;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary30 = 2131100088;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary40 = 2131100089;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary50 = 2131100090;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary60 = 2131100091;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary70 = 2131100092;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary80 = 2131100093;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary90 = 2131100094;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary95 = 2131100095;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary99 = 2131100096;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary0 = 2131100097;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary10 = 2131100098;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary100 = 2131100099;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary20 = 2131100100;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary30 = 2131100101;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary40 = 2131100102;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary50 = 2131100103;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary60 = 2131100104;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary70 = 2131100105;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary80 = 2131100106;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary90 = 2131100107;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary95 = 2131100108;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary99 = 2131100109;

    /**
     * The error tone family has no dynamic_ counterpart among these fields, so code that pairs
     * each dynamic family with a fixed one by name finds no partner for error and must handle it
     * on its own. The run itself is contiguous, from 2131100110 to 2131100122.
     */
    @ColorRes
    public static int m3_ref_palette_error0 = 2131100110;

    @ColorRes
    public static int m3_ref_palette_error10 = 2131100111;

    @ColorRes
    public static int m3_ref_palette_error100 = 2131100112;

    @ColorRes
    public static int m3_ref_palette_error20 = 2131100113;

    @ColorRes
    public static int m3_ref_palette_error30 = 2131100114;

    @ColorRes
    public static int m3_ref_palette_error40 = 2131100115;

    @ColorRes
    public static int m3_ref_palette_error50 = 2131100116;

    @ColorRes
    public static int m3_ref_palette_error60 = 2131100117;

    @ColorRes
    public static int m3_ref_palette_error70 = 2131100118;

    @ColorRes
    public static int m3_ref_palette_error80 = 2131100119;

    @ColorRes
    public static int m3_ref_palette_error90 = 2131100120;

    @ColorRes
    public static int m3_ref_palette_error95 = 2131100121;

    @ColorRes
    public static int m3_ref_palette_error99 = 2131100122;

    /**
     * Fixed and dynamic tones with the same name are 89 apart in the pairs checked here. For
     * example, neutral40 is 2131100133 against dynamic 2131100044, and primary40 is 2131100165
     * against dynamic 2131100076. Like the dynamic neutral run, this fixed neutral run is not
     * contiguous: neutral100 is 2131100125 and neutral20 is 2131100128.
     */
    @ColorRes
    public static int m3_ref_palette_neutral0 = 2131100123;

    @ColorRes
    public static int m3_ref_palette_neutral10 = 2131100124;

    @ColorRes
    public static int m3_ref_palette_neutral100 = 2131100125;

    @ColorRes
    public static int m3_ref_palette_neutral20 = 2131100128;

    @ColorRes
    public static int m3_ref_palette_neutral30 = 2131100131;

    @ColorRes
    public static int m3_ref_palette_neutral40 = 2131100133;

    @ColorRes
    public static int m3_ref_palette_neutral50 = 2131100134;

    @ColorRes
    public static int m3_ref_palette_neutral60 = 2131100136;

    @ColorRes
    public static int m3_ref_palette_neutral70 = 2131100137;

    @ColorRes
    public static int m3_ref_palette_neutral80 = 2131100138;

    @ColorRes
    public static int m3_ref_palette_neutral90 = 2131100140;

    @ColorRes
    public static int m3_ref_palette_neutral95 = 2131100143;

    @ColorRes
    public static int m3_ref_palette_neutral99 = 2131100146;

    @ColorRes
    public static int m3_ref_palette_neutral_variant0 = 2131100147;

    @ColorRes
    public static int m3_ref_palette_neutral_variant10 = 2131100148;

    @ColorRes
    public static int m3_ref_palette_neutral_variant100 = 2131100149;

    @ColorRes
    public static int m3_ref_palette_neutral_variant20 = 2131100150;

    @ColorRes
    public static int m3_ref_palette_neutral_variant30 = 2131100151;

    @ColorRes
    public static int m3_ref_palette_neutral_variant40 = 2131100152;

    @ColorRes
    public static int m3_ref_palette_neutral_variant50 = 2131100153;

    @ColorRes
    public static int m3_ref_palette_neutral_variant60 = 2131100154;

    @ColorRes
    public static int m3_ref_palette_neutral_variant70 = 2131100155;

    @ColorRes
    public static int m3_ref_palette_neutral_variant80 = 2131100156;

    @ColorRes
    public static int m3_ref_palette_neutral_variant90 = 2131100157;

    @ColorRes
    public static int m3_ref_palette_neutral_variant95 = 2131100158;

    @ColorRes
    public static int m3_ref_palette_neutral_variant99 = 2131100159;

    /**
     * The fixed primary, secondary and tertiary runs are each 13 consecutive values, from
     * 2131100160 up to 2131100198, so a given tone sits 13 apart between neighbouring families:
     * primary90 is 2131100170 and secondary90 is 2131100183.
     */
    @ColorRes
    public static int m3_ref_palette_primary0 = 2131100160;

    @ColorRes
    public static int m3_ref_palette_primary10 = 2131100161;

    @ColorRes
    public static int m3_ref_palette_primary100 = 2131100162;

    @ColorRes
    public static int m3_ref_palette_primary20 = 2131100163;

    @ColorRes
    public static int m3_ref_palette_primary30 = 2131100164;

    @ColorRes
    public static int m3_ref_palette_primary40 = 2131100165;

    @ColorRes
    public static int m3_ref_palette_primary50 = 2131100166;

    @ColorRes
    public static int m3_ref_palette_primary60 = 2131100167;

    @ColorRes
    public static int m3_ref_palette_primary70 = 2131100168;

    @ColorRes
    public static int m3_ref_palette_primary80 = 2131100169;

    @ColorRes
    public static int m3_ref_palette_primary90 = 2131100170;

    @ColorRes
    public static int m3_ref_palette_primary95 = 2131100171;

    @ColorRes
    public static int m3_ref_palette_primary99 = 2131100172;

    @ColorRes
    public static int m3_ref_palette_secondary0 = 2131100173;

    @ColorRes
    public static int m3_ref_palette_secondary10 = 2131100174;

    @ColorRes
    public static int m3_ref_palette_secondary100 = 2131100175;

    @ColorRes
    public static int m3_ref_palette_secondary20 = 2131100176;

    @ColorRes
    public static int m3_ref_palette_secondary30 = 2131100177;

    @ColorRes
    public static int m3_ref_palette_secondary40 = 2131100178;

    @ColorRes
    public static int m3_ref_palette_secondary50 = 2131100179;

    @ColorRes
    public static int m3_ref_palette_secondary60 = 2131100180;

    @ColorRes
    public static int m3_ref_palette_secondary70 = 2131100181;

    @ColorRes
    public static int m3_ref_palette_secondary80 = 2131100182;

    @ColorRes
    public static int m3_ref_palette_secondary90 = 2131100183;

    @ColorRes
    public static int m3_ref_palette_secondary95 = 2131100184;

    @ColorRes
    public static int m3_ref_palette_secondary99 = 2131100185;

    @ColorRes
    public static int m3_ref_palette_tertiary0 = 2131100186;

    @ColorRes
    public static int m3_ref_palette_tertiary10 = 2131100187;

    @ColorRes
    public static int m3_ref_palette_tertiary100 = 2131100188;

    @ColorRes
    public static int m3_ref_palette_tertiary20 = 2131100189;

    @ColorRes
    public static int m3_ref_palette_tertiary30 = 2131100190;

    @ColorRes
    public static int m3_ref_palette_tertiary40 = 2131100191;

    @ColorRes
    public static int m3_ref_palette_tertiary50 = 2131100192;

    @ColorRes
    public static int m3_ref_palette_tertiary60 = 2131100193;

    @ColorRes
    public static int m3_ref_palette_tertiary70 = 2131100194;

    @ColorRes
    public static int m3_ref_palette_tertiary80 = 2131100195;

    @ColorRes
    public static int m3_ref_palette_tertiary90 = 2131100196;

    @ColorRes
    public static int m3_ref_palette_tertiary95 = 2131100197;

    @ColorRes
    public static int m3_ref_palette_tertiary99 = 2131100198;

    /**
     * m3_ref_palette_white (2131100199) comes after every tone family, while m3_ref_palette_black
     * (2131100033) comes before them all. That split follows only from string sorting, so the two
     * are not a pair by value.
     */
    @ColorRes
    public static int m3_ref_palette_white = 2131100199;

    @ColorRes
    public static int m3_selection_control_ripple_color_selector = 2131100200;

    @ColorRes
    public static int m3_slider_active_track_color = 2131100202;

    @ColorRes
    public static int m3_slider_halo_color = 2131100203;

    @ColorRes
    public static int m3_slider_inactive_track_color = 2131100204;

    @ColorRes
    public static int m3_slider_thumb_color = 2131100205;

    @ColorRes
    public static int m3_switch_thumb_tint = 2131100206;

    @ColorRes
    public static int m3_switch_track_tint = 2131100207;

    /**
     * The dark set includes error, error_container, on_error and on_error_container, while the
     * dynamic_dark set that follows has none of these four names. Code that maps one set onto the
     * other by name has to handle those four separately. Because of that, no single numeric offset
     * links the two sets: dark_background is 2131100208 and dynamic_dark_background is 2131100242.
     */
    @ColorRes
    public static int m3_sys_color_dark_background = 2131100208;

    @ColorRes
    public static int m3_sys_color_dark_error = 2131100209;

    @ColorRes
    public static int m3_sys_color_dark_error_container = 2131100210;

    @ColorRes
    public static int m3_sys_color_dark_inverse_on_surface = 2131100211;

    @ColorRes
    public static int m3_sys_color_dark_inverse_primary = 2131100212;

    @ColorRes
    public static int m3_sys_color_dark_inverse_surface = 2131100213;

    @ColorRes
    public static int m3_sys_color_dark_on_background = 2131100214;

    @ColorRes
    public static int m3_sys_color_dark_on_error = 2131100215;

    @ColorRes
    public static int m3_sys_color_dark_on_error_container = 2131100216;

    @ColorRes
    public static int m3_sys_color_dark_on_primary = 2131100217;

    @ColorRes
    public static int m3_sys_color_dark_on_primary_container = 2131100218;

    @ColorRes
    public static int m3_sys_color_dark_on_secondary = 2131100219;

    @ColorRes
    public static int m3_sys_color_dark_on_secondary_container = 2131100220;

    @ColorRes
    public static int m3_sys_color_dark_on_surface = 2131100221;

    @ColorRes
    public static int m3_sys_color_dark_on_surface_variant = 2131100222;

    @ColorRes
    public static int m3_sys_color_dark_on_tertiary = 2131100223;

    @ColorRes
    public static int m3_sys_color_dark_on_tertiary_container = 2131100224;

    @ColorRes
    public static int m3_sys_color_dark_outline = 2131100225;

    @ColorRes
    public static int m3_sys_color_dark_primary = 2131100227;

    @ColorRes
    public static int m3_sys_color_dark_primary_container = 2131100228;

    @ColorRes
    public static int m3_sys_color_dark_secondary = 2131100229;

    @ColorRes
    public static int m3_sys_color_dark_secondary_container = 2131100230;

    @ColorRes
    public static int m3_sys_color_dark_surface = 2131100231;

    @ColorRes
    public static int m3_sys_color_dark_surface_variant = 2131100239;

    @ColorRes
    public static int m3_sys_color_dark_tertiary = 2131100240;

    @ColorRes
    public static int m3_sys_color_dark_tertiary_container = 2131100241;

    /**
     * The dynamic_dark and dynamic_light sets hold the same 22 suffixes in the same string order,
     * but their values are not one fixed distance apart throughout. For example, background is
     * 2131100242 against 2131100272, while surface_variant is 2131100269 against 2131100299,
     * because the runs are broken at the same places.
     */
    @ColorRes
    public static int m3_sys_color_dynamic_dark_background = 2131100242;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100243;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_inverse_primary = 2131100244;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_inverse_surface = 2131100245;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_background = 2131100246;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_primary = 2131100247;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_primary_container = 2131100248;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_secondary = 2131100249;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_secondary_container = 2131100250;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_surface = 2131100251;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_surface_variant = 2131100252;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_tertiary = 2131100253;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100254;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_outline = 2131100255;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_primary = 2131100257;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_primary_container = 2131100258;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_secondary = 2131100259;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_secondary_container = 2131100260;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_surface = 2131100261;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_surface_variant = 2131100269;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_tertiary = 2131100270;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_tertiary_container = 2131100271;

    @ColorRes
    public static int m3_sys_color_dynamic_light_background = 2131100272;

    @ColorRes
    public static int m3_sys_color_dynamic_light_inverse_on_surface = 2131100273;

    @ColorRes
    public static int m3_sys_color_dynamic_light_inverse_primary = 2131100274;

    @ColorRes
    public static int m3_sys_color_dynamic_light_inverse_surface = 2131100275;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_background = 2131100276;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_primary = 2131100277;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_primary_container = 2131100278;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_secondary = 2131100279;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_secondary_container = 2131100280;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_surface = 2131100281;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_surface_variant = 2131100282;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_tertiary = 2131100283;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_tertiary_container = 2131100284;

    @ColorRes
    public static int m3_sys_color_dynamic_light_outline = 2131100285;

    @ColorRes
    public static int m3_sys_color_dynamic_light_primary = 2131100287;

    @ColorRes
    public static int m3_sys_color_dynamic_light_primary_container = 2131100288;

    @ColorRes
    public static int m3_sys_color_dynamic_light_secondary = 2131100289;

    @ColorRes
    public static int m3_sys_color_dynamic_light_secondary_container = 2131100290;

    @ColorRes
    public static int m3_sys_color_dynamic_light_surface = 2131100291;

    @ColorRes
    public static int m3_sys_color_dynamic_light_surface_variant = 2131100299;

    @ColorRes
    public static int m3_sys_color_dynamic_light_tertiary = 2131100300;

    @ColorRes
    public static int m3_sys_color_dynamic_light_tertiary_container = 2131100301;

    /**
     * The light set mirrors the dark set's names, error entries included. light_error is
     * 2131100315 and dark_error is 2131100209. Resolving a light handle under a night
     * configuration still goes through ordinary resource lookup; the name does not force a daytime
     * value.
     */
    @ColorRes
    public static int m3_sys_color_light_background = 2131100314;

    @ColorRes
    public static int m3_sys_color_light_error = 2131100315;

    @ColorRes
    public static int m3_sys_color_light_error_container = 2131100316;

    @ColorRes
    public static int m3_sys_color_light_inverse_on_surface = 2131100317;

    @ColorRes
    public static int m3_sys_color_light_inverse_primary = 2131100318;

    @ColorRes
    public static int m3_sys_color_light_inverse_surface = 2131100319;

    @ColorRes
    public static int m3_sys_color_light_on_background = 2131100320;

    @ColorRes
    public static int m3_sys_color_light_on_error = 2131100321;

    @ColorRes
    public static int m3_sys_color_light_on_error_container = 2131100322;

    @ColorRes
    public static int m3_sys_color_light_on_primary = 2131100323;

    @ColorRes
    public static int m3_sys_color_light_on_primary_container = 2131100324;

    @ColorRes
    public static int m3_sys_color_light_on_secondary = 2131100325;

    @ColorRes
    public static int m3_sys_color_light_on_secondary_container = 2131100326;

    @ColorRes
    public static int m3_sys_color_light_on_surface = 2131100327;

    @ColorRes
    public static int m3_sys_color_light_on_surface_variant = 2131100328;

    @ColorRes
    public static int m3_sys_color_light_on_tertiary = 2131100329;

    @ColorRes
    public static int m3_sys_color_light_on_tertiary_container = 2131100330;

    @ColorRes
    public static int m3_sys_color_light_outline = 2131100331;

    @ColorRes
    public static int m3_sys_color_light_primary = 2131100333;

    @ColorRes
    public static int m3_sys_color_light_primary_container = 2131100334;

    @ColorRes
    public static int m3_sys_color_light_secondary = 2131100335;

    @ColorRes
    public static int m3_sys_color_light_secondary_container = 2131100336;

    @ColorRes
    public static int m3_sys_color_light_surface = 2131100337;

    @ColorRes
    public static int m3_sys_color_light_surface_variant = 2131100345;

    @ColorRes
    public static int m3_sys_color_light_tertiary = 2131100346;

    @ColorRes
    public static int m3_sys_color_light_tertiary_container = 2131100347;

    /**
     * The tabs, text-button, textfield and timepicker handles from 2131100360 to 2131100384 are
     * standalone. Code that needs per-state colors from any of them should resolve with
     * getColorStateList if the resource is a state list, as described for the handles at the top
     * of the class.
     */
    @ColorRes
    public static int m3_tabs_icon_color = 2131100360;

    @ColorRes
    public static int m3_tabs_ripple_color = 2131100362;

    @ColorRes
    public static int m3_text_button_background_color_selector = 2131100366;

    @ColorRes
    public static int m3_text_button_foreground_color_selector = 2131100367;

    @ColorRes
    public static int m3_text_button_ripple_color_selector = 2131100368;

    @ColorRes
    public static int m3_textfield_filled_background_color = 2131100369;

    @ColorRes
    public static int m3_textfield_indicator_text_color = 2131100370;

    @ColorRes
    public static int m3_textfield_input_text_color = 2131100371;

    @ColorRes
    public static int m3_textfield_label_color = 2131100372;

    @ColorRes
    public static int m3_textfield_stroke_color = 2131100373;

    @ColorRes
    public static int m3_timepicker_button_background_color = 2131100374;

    @ColorRes
    public static int m3_timepicker_button_ripple_color = 2131100375;

    @ColorRes
    public static int m3_timepicker_button_text_color = 2131100376;

    @ColorRes
    public static int m3_timepicker_clock_text_color = 2131100377;

    @ColorRes
    public static int m3_timepicker_display_background_color = 2131100378;

    @ColorRes
    public static int m3_timepicker_display_ripple_color = 2131100379;

    @ColorRes
    public static int m3_timepicker_display_text_color = 2131100380;

    @ColorRes
    public static int m3_timepicker_secondary_text_button_ripple_color = 2131100381;

    @ColorRes
    public static int m3_timepicker_secondary_text_button_text_color = 2131100382;

    @ColorRes
    public static int m3_tonal_button_ripple_color_selector = 2131100384;

    @ColorRes
    public static int material_blue_grey_800 = 2131100387;

    @ColorRes
    public static int material_blue_grey_900 = 2131100388;

    @ColorRes
    public static int material_blue_grey_950 = 2131100389;

    @ColorRes
    public static int material_cursor_color = 2131100390;

    @ColorRes
    public static int material_deep_teal_200 = 2131100391;

    @ColorRes
    public static int material_deep_teal_500 = 2131100392;

    @ColorRes
    public static int material_divider_color = 2131100393;

    /**
     * The material_dynamic_ families use the same tone suffixes as m3_ref_palette_dynamic_, but
     * not a single offset between them. material_dynamic_primary40 (2131100425) minus
     * m3_ref_palette_dynamic_primary40 (2131100076) is 349, while the same difference for
     * neutral40 is 2131100399 − 2131100044 = 355. A mapping between the two sets must go by name.
     */
    @ColorRes
    public static int material_dynamic_neutral0 = 2131100394;

    @ColorRes
    public static int material_dynamic_neutral10 = 2131100395;

    @ColorRes
    public static int material_dynamic_neutral100 = 2131100396;

    @ColorRes
    public static int material_dynamic_neutral20 = 2131100397;

    @ColorRes
    public static int material_dynamic_neutral30 = 2131100398;

    @ColorRes
    public static int material_dynamic_neutral40 = 2131100399;

    @ColorRes
    public static int material_dynamic_neutral50 = 2131100400;

    @ColorRes
    public static int material_dynamic_neutral60 = 2131100401;

    @ColorRes
    public static int material_dynamic_neutral70 = 2131100402;

    @ColorRes
    public static int material_dynamic_neutral80 = 2131100403;

    @ColorRes
    public static int material_dynamic_neutral90 = 2131100404;

    @ColorRes
    public static int material_dynamic_neutral95 = 2131100405;

    @ColorRes
    public static int material_dynamic_neutral99 = 2131100406;

    @ColorRes
    public static int material_dynamic_neutral_variant0 = 2131100407;

    @ColorRes
    public static int material_dynamic_neutral_variant10 = 2131100408;

    @ColorRes
    public static int material_dynamic_neutral_variant100 = 2131100409;

    @ColorRes
    public static int material_dynamic_neutral_variant20 = 2131100410;

    @ColorRes
    public static int material_dynamic_neutral_variant30 = 2131100411;

    @ColorRes
    public static int material_dynamic_neutral_variant40 = 2131100412;

    @ColorRes
    public static int material_dynamic_neutral_variant50 = 2131100413;

    @ColorRes
    public static int material_dynamic_neutral_variant60 = 2131100414;

    @ColorRes
    public static int material_dynamic_neutral_variant70 = 2131100415;

    @ColorRes
    public static int material_dynamic_neutral_variant80 = 2131100416;

    @ColorRes
    public static int material_dynamic_neutral_variant90 = 2131100417;

    @ColorRes
    public static int material_dynamic_neutral_variant95 = 2131100418;

    @ColorRes
    public static int material_dynamic_neutral_variant99 = 2131100419;

    @ColorRes
    public static int material_dynamic_primary0 = 2131100420;

    @ColorRes
    public static int material_dynamic_primary10 = 2131100421;

    @ColorRes
    public static int material_dynamic_primary100 = 2131100422;

    @ColorRes
    public static int material_dynamic_primary20 = 2131100423;

    @ColorRes
    public static int material_dynamic_primary30 = 2131100424;

    @ColorRes
    public static int material_dynamic_primary40 = 2131100425;

    @ColorRes
    public static int material_dynamic_primary50 = 2131100426;

    @ColorRes
    public static int material_dynamic_primary60 = 2131100427;

    @ColorRes
    public static int material_dynamic_primary70 = 2131100428;

    @ColorRes
    public static int material_dynamic_primary80 = 2131100429;

    @ColorRes
    public static int material_dynamic_primary90 = 2131100430;

    @ColorRes
    public static int material_dynamic_primary95 = 2131100431;

    @ColorRes
    public static int material_dynamic_primary99 = 2131100432;

    @ColorRes
    public static int material_dynamic_secondary0 = 2131100433;

    @ColorRes
    public static int material_dynamic_secondary10 = 2131100434;

    @ColorRes
    public static int material_dynamic_secondary100 = 2131100435;

    @ColorRes
    public static int material_dynamic_secondary20 = 2131100436;

    @ColorRes
    public static int material_dynamic_secondary30 = 2131100437;

    @ColorRes
    public static int material_dynamic_secondary40 = 2131100438;

    @ColorRes
    public static int material_dynamic_secondary50 = 2131100439;

    @ColorRes
    public static int material_dynamic_secondary60 = 2131100440;

    @ColorRes
    public static int material_dynamic_secondary70 = 2131100441;

    @ColorRes
    public static int material_dynamic_secondary80 = 2131100442;

    @ColorRes
    public static int material_dynamic_secondary90 = 2131100443;

    @ColorRes
    public static int material_dynamic_secondary95 = 2131100444;

    @ColorRes
    public static int material_dynamic_secondary99 = 2131100445;

    @ColorRes
    public static int material_dynamic_tertiary0 = 2131100446;

    @ColorRes
    public static int material_dynamic_tertiary10 = 2131100447;

    @ColorRes
    public static int material_dynamic_tertiary100 = 2131100448;

    @ColorRes
    public static int material_dynamic_tertiary20 = 2131100449;

    @ColorRes
    public static int material_dynamic_tertiary30 = 2131100450;

    @ColorRes
    public static int material_dynamic_tertiary40 = 2131100451;

    @ColorRes
    public static int material_dynamic_tertiary50 = 2131100452;

    @ColorRes
    public static int material_dynamic_tertiary60 = 2131100453;

    @ColorRes
    public static int material_dynamic_tertiary70 = 2131100454;

    @ColorRes
    public static int material_dynamic_tertiary80 = 2131100455;

    @ColorRes
    public static int material_dynamic_tertiary90 = 2131100456;

    @ColorRes
    public static int material_dynamic_tertiary95 = 2131100457;

    @ColorRes
    public static int material_dynamic_tertiary99 = 2131100458;

    /**
     * String sorting puts these greys in the order 100, 300, 50, 600, 800, 850, 900, so
     * material_grey_50 (2131100461) follows material_grey_300 (2131100460). Field order and value
     * order therefore do not follow shade number.
     */
    @ColorRes
    public static int material_grey_100 = 2131100459;

    @ColorRes
    public static int material_grey_300 = 2131100460;

    @ColorRes
    public static int material_grey_50 = 2131100461;

    @ColorRes
    public static int material_grey_600 = 2131100462;

    @ColorRes
    public static int material_grey_800 = 2131100463;

    @ColorRes
    public static int material_grey_850 = 2131100464;

    @ColorRes
    public static int material_grey_900 = 2131100465;

    /**
     * The four harmonized handles are consecutive (2131100466 to 2131100469). Each is a handle
     * like the others; any adjustment a name suggests would happen in the resolved resource, not
     * in this class.
     */
    @ColorRes
    public static int material_harmonized_color_error = 2131100466;

    @ColorRes
    public static int material_harmonized_color_error_container = 2131100467;

    @ColorRes
    public static int material_harmonized_color_on_error = 2131100468;

    @ColorRes
    public static int material_harmonized_color_on_error_container = 2131100469;

    /**
     * The nine material_on_ emphasis handles run from 2131100470 to 2131100478, three for each of
     * background, primary and surface. The following stroke handle is 2131100479, so an index
     * range of 0 to 8 from material_on_background_disabled stays within this group, and 9 reaches
     * the stroke handle.
     */
    @ColorRes
    public static int material_on_background_disabled = 2131100470;

    @ColorRes
    public static int material_on_background_emphasis_high_type = 2131100471;

    @ColorRes
    public static int material_on_background_emphasis_medium = 2131100472;

    @ColorRes
    public static int material_on_primary_disabled = 2131100473;

    @ColorRes
    public static int material_on_primary_emphasis_high_type = 2131100474;

    @ColorRes
    public static int material_on_primary_emphasis_medium = 2131100475;

    @ColorRes
    public static int material_on_surface_disabled = 2131100476;

    @ColorRes
    public static int material_on_surface_emphasis_high_type = 2131100477;

    @ColorRes
    public static int material_on_surface_emphasis_medium = 2131100478;

    @ColorRes
    public static int material_on_surface_stroke = 2131100479;

    /**
     * material_slider_active_tick_marks_color jumps to 2131100532 after material_on_surface_stroke
     * at 2131100479. Values keep rising, but code that walks handle numbers must treat such jumps
     * as numbers no field holds.
     */
    @ColorRes
    public static int material_slider_active_tick_marks_color = 2131100532;

    @ColorRes
    public static int material_slider_active_track_color = 2131100533;

    @ColorRes
    public static int material_slider_halo_color = 2131100534;

    @ColorRes
    public static int material_slider_inactive_tick_marks_color = 2131100535;

    @ColorRes
    public static int material_slider_inactive_track_color = 2131100536;

    @ColorRes
    public static int material_slider_thumb_color = 2131100537;

    @ColorRes
    public static int material_timepicker_button_background = 2131100538;

    @ColorRes
    public static int material_timepicker_button_stroke = 2131100539;

    @ColorRes
    public static int material_timepicker_clock_text_color = 2131100540;

    @ColorRes
    public static int material_timepicker_clockface = 2131100541;

    @ColorRes
    public static int material_timepicker_modebutton_tint = 2131100542;

    @ColorRes
    public static int menu_button_message_bg = 2131100543;

    /**
     * The mtrl_ handles from 2131100550 to 2131100604 are all separate resources. Comparing a
     * stored int against one of them with == tells whether that exact resource was chosen; it says
     * nothing about the resolved color.
     */
    @ColorRes
    public static int mtrl_btn_bg_color_selector = 2131100550;

    @ColorRes
    public static int mtrl_btn_ripple_color = 2131100551;

    @ColorRes
    public static int mtrl_btn_stroke_color_selector = 2131100552;

    @ColorRes
    public static int mtrl_btn_text_btn_bg_color_selector = 2131100553;

    @ColorRes
    public static int mtrl_btn_text_btn_ripple_color = 2131100554;

    @ColorRes
    public static int mtrl_btn_text_color_disabled = 2131100555;

    @ColorRes
    public static int mtrl_btn_text_color_selector = 2131100556;

    @ColorRes
    public static int mtrl_btn_transparent_bg_color = 2131100557;

    @ColorRes
    public static int mtrl_calendar_item_stroke_color = 2131100558;

    @ColorRes
    public static int mtrl_calendar_selected_range = 2131100559;

    @ColorRes
    public static int mtrl_card_view_foreground = 2131100560;

    @ColorRes
    public static int mtrl_card_view_ripple = 2131100561;

    @ColorRes
    public static int mtrl_chip_background_color = 2131100562;

    @ColorRes
    public static int mtrl_chip_close_icon_tint = 2131100563;

    @ColorRes
    public static int mtrl_chip_surface_color = 2131100564;

    @ColorRes
    public static int mtrl_chip_text_color = 2131100565;

    @ColorRes
    public static int mtrl_choice_chip_background_color = 2131100566;

    @ColorRes
    public static int mtrl_choice_chip_ripple_color = 2131100567;

    @ColorRes
    public static int mtrl_choice_chip_text_color = 2131100568;

    @ColorRes
    public static int mtrl_error = 2131100569;

    @ColorRes
    public static int mtrl_fab_bg_color_selector = 2131100570;

    @ColorRes
    public static int mtrl_fab_icon_text_color_selector = 2131100571;

    @ColorRes
    public static int mtrl_fab_ripple_color = 2131100572;

    @ColorRes
    public static int mtrl_filled_background_color = 2131100573;

    @ColorRes
    public static int mtrl_filled_icon_tint = 2131100574;

    @ColorRes
    public static int mtrl_filled_stroke_color = 2131100575;

    @ColorRes
    public static int mtrl_indicator_text_color = 2131100576;

    @ColorRes
    public static int mtrl_navigation_bar_colored_item_tint = 2131100577;

    @ColorRes
    public static int mtrl_navigation_bar_colored_ripple_color = 2131100578;

    @ColorRes
    public static int mtrl_navigation_bar_item_tint = 2131100579;

    @ColorRes
    public static int mtrl_navigation_bar_ripple_color = 2131100580;

    @ColorRes
    public static int mtrl_navigation_item_background_color = 2131100581;

    @ColorRes
    public static int mtrl_navigation_item_icon_tint = 2131100582;

    @ColorRes
    public static int mtrl_navigation_item_text_color = 2131100583;

    @ColorRes
    public static int mtrl_on_primary_text_btn_text_color_selector = 2131100584;

    @ColorRes
    public static int mtrl_on_surface_ripple_color = 2131100585;

    @ColorRes
    public static int mtrl_outlined_icon_tint = 2131100586;

    @ColorRes
    public static int mtrl_outlined_stroke_color = 2131100587;

    @ColorRes
    public static int mtrl_popupmenu_overlay_color = 2131100588;

    @ColorRes
    public static int mtrl_scrim_color = 2131100589;

    @ColorRes
    public static int mtrl_tabs_colored_ripple_color = 2131100594;

    @ColorRes
    public static int mtrl_tabs_icon_color_selector = 2131100595;

    @ColorRes
    public static int mtrl_tabs_icon_color_selector_colored = 2131100596;

    @ColorRes
    public static int mtrl_tabs_legacy_text_color_selector = 2131100597;

    @ColorRes
    public static int mtrl_tabs_ripple_color = 2131100598;

    @ColorRes
    public static int mtrl_text_btn_text_color_selector = 2131100599;

    @ColorRes
    public static int mtrl_textinput_default_box_stroke_color = 2131100600;

    @ColorRes
    public static int mtrl_textinput_disabled_color = 2131100601;

    @ColorRes
    public static int mtrl_textinput_filled_box_default_background_color = 2131100602;

    @ColorRes
    public static int mtrl_textinput_focused_box_stroke_color = 2131100603;

    @ColorRes
    public static int mtrl_textinput_hovered_box_stroke_color = 2131100604;

    @ColorRes
    public static int notification_action_color_filter = 2131100614;

    @ColorRes
    public static int notification_icon_bg_color = 2131100615;

    @ColorRes
    public static int photo_feedback_ripple = 2131100621;

    /**
     * These primary and secondary text handles come in _dark and _light pairs with adjacent
     * values, for example 2131100650 and 2131100651. Choosing a pair member is the caller's job.
     */
    @ColorRes
    public static int primary_dark_material_dark = 2131100646;

    @ColorRes
    public static int primary_dark_material_light = 2131100647;

    @ColorRes
    public static int primary_material_dark = 2131100648;

    @ColorRes
    public static int primary_material_light = 2131100649;

    @ColorRes
    public static int primary_text_default_material_dark = 2131100650;

    @ColorRes
    public static int primary_text_default_material_light = 2131100651;

    @ColorRes
    public static int primary_text_disabled_material_dark = 2131100652;

    @ColorRes
    public static int primary_text_disabled_material_light = 2131100653;

    @ColorRes
    public static int purple_dark_gradient = 2131100654;

    /**
     * ribbon_layout_background is 2131101012, well above purple_dark_gradient at 2131100654. Any
     * range check written against these numbers, for example to tell whether an int came from this
     * class, must use the actual lowest and highest values, 2131099653 and 2131101594, not
     * adjacent fields.
     */
    @ColorRes
    public static int ribbon_layout_background = 2131101012;

    @ColorRes
    public static int ripple_material_dark = 2131101014;

    @ColorRes
    public static int ripple_material_light = 2131101015;

    @ColorRes
    public static int runnr_orange = 2131101016;

    @ColorRes
    public static int secondary_text_default_material_dark = 2131101019;

    @ColorRes
    public static int secondary_text_default_material_light = 2131101020;

    @ColorRes
    public static int secondary_text_disabled_material_dark = 2131101021;

    @ColorRes
    public static int secondary_text_disabled_material_light = 2131101022;

    @ColorRes
    public static int stepper_feedback = 2131101032;

    /**
     * Each sushi_ tone family here has ten entries, 050 to 900. The zero-padded 050 makes string
     * order match step order, and each family is contiguous. For example, sushi_blue_500 minus
     * sushi_blue_050 is 2131101053 − 2131101048 = 5, its step position. Families are not always
     * ten apart: sushi_brown_050 is 2131101059, eleven above sushi_blue_050, because
     * sushi_bottom_nav_text_color_selector sorts between them.
     */
    @ColorRes
    public static int sushi_avacado_050 = 2131101036;

    @ColorRes
    public static int sushi_avacado_100 = 2131101037;

    @ColorRes
    public static int sushi_avacado_200 = 2131101038;

    @ColorRes
    public static int sushi_avacado_300 = 2131101039;

    @ColorRes
    public static int sushi_avacado_400 = 2131101040;

    @ColorRes
    public static int sushi_avacado_500 = 2131101041;

    @ColorRes
    public static int sushi_avacado_600 = 2131101042;

    @ColorRes
    public static int sushi_avacado_700 = 2131101043;

    @ColorRes
    public static int sushi_avacado_800 = 2131101044;

    @ColorRes
    public static int sushi_avacado_900 = 2131101045;

    @ColorRes
    public static int sushi_black = 2131101046;

    @ColorRes
    public static int sushi_blue_050 = 2131101048;

    @ColorRes
    public static int sushi_blue_100 = 2131101049;

    @ColorRes
    public static int sushi_blue_200 = 2131101050;

    @ColorRes
    public static int sushi_blue_300 = 2131101051;

    @ColorRes
    public static int sushi_blue_400 = 2131101052;

    @ColorRes
    public static int sushi_blue_500 = 2131101053;

    @ColorRes
    public static int sushi_blue_600 = 2131101054;

    @ColorRes
    public static int sushi_blue_700 = 2131101055;

    @ColorRes
    public static int sushi_blue_800 = 2131101056;

    @ColorRes
    public static int sushi_blue_900 = 2131101057;

    @ColorRes
    public static int sushi_bottom_nav_text_color_selector = 2131101058;

    @ColorRes
    public static int sushi_brown_050 = 2131101059;

    @ColorRes
    public static int sushi_brown_100 = 2131101060;

    @ColorRes
    public static int sushi_brown_200 = 2131101061;

    @ColorRes
    public static int sushi_brown_300 = 2131101062;

    @ColorRes
    public static int sushi_brown_400 = 2131101063;

    @ColorRes
    public static int sushi_brown_500 = 2131101064;

    @ColorRes
    public static int sushi_brown_600 = 2131101065;

    @ColorRes
    public static int sushi_brown_700 = 2131101066;

    @ColorRes
    public static int sushi_brown_800 = 2131101067;

    @ColorRes
    public static int sushi_brown_900 = 2131101068;

    /**
     * The two disabled button handles are consecutive (2131101069 and 2131101070) and split the
     * sushi_brown and sushi_charcoal runs. So the charcoal family starts at 2131101071, two past
     * brown_900 at 2131101068.
     */
    @ColorRes
    public static int sushi_button_bg_color_disabled = 2131101069;

    @ColorRes
    public static int sushi_button_text_color_disabled = 2131101070;

    @ColorRes
    public static int sushi_charcoal_050 = 2131101071;

    @ColorRes
    public static int sushi_charcoal_100 = 2131101072;

    @ColorRes
    public static int sushi_charcoal_200 = 2131101073;

    @ColorRes
    public static int sushi_charcoal_300 = 2131101074;

    @ColorRes
    public static int sushi_charcoal_400 = 2131101075;

    @ColorRes
    public static int sushi_charcoal_500 = 2131101076;

    @ColorRes
    public static int sushi_charcoal_600 = 2131101077;

    @ColorRes
    public static int sushi_charcoal_700 = 2131101078;

    @ColorRes
    public static int sushi_charcoal_800 = 2131101079;

    @ColorRes
    public static int sushi_charcoal_900 = 2131101080;

    @ColorRes
    public static int sushi_cider_050 = 2131101081;

    @ColorRes
    public static int sushi_cider_100 = 2131101082;

    @ColorRes
    public static int sushi_cider_200 = 2131101083;

    @ColorRes
    public static int sushi_cider_300 = 2131101084;

    @ColorRes
    public static int sushi_cider_400 = 2131101085;

    @ColorRes
    public static int sushi_cider_500 = 2131101086;

    @ColorRes
    public static int sushi_cider_600 = 2131101087;

    @ColorRes
    public static int sushi_cider_700 = 2131101088;

    @ColorRes
    public static int sushi_cider_800 = 2131101089;

    @ColorRes
    public static int sushi_cider_900 = 2131101090;

    /**
     * The sushi_color_ handles are singles whose values are not contiguous: sushi_color_bg_grey_2
     * is 2131101091 and sushi_color_black is 2131101093. Offset arithmetic does not apply to them.
     */
    @ColorRes
    public static int sushi_color_bg_grey_2 = 2131101091;

    @ColorRes
    public static int sushi_color_black = 2131101093;

    @ColorRes
    public static int sushi_color_blue = 2131101094;

    @ColorRes
    public static int sushi_color_dark_grey = 2131101097;

    @ColorRes
    public static int sushi_color_dark_red = 2131101099;

    @ColorRes
    public static int sushi_color_disabled2 = 2131101102;

    @ColorRes
    public static int sushi_color_dodgy_grey = 2131101103;

    @ColorRes
    public static int sushi_color_dusty_grey = 2131101104;

    @ColorRes
    public static int sushi_color_green = 2131101107;

    @ColorRes
    public static int sushi_color_grey = 2131101110;

    @ColorRes
    public static int sushi_color_light_violet = 2131101115;

    @ColorRes
    public static int sushi_color_teal_green = 2131101120;

    /**
     * The corn, gold, green, grey and honey families sit back to back with no other handles
     * between them, so each starts exactly ten above the last: corn_050 is 2131101126, gold_050
     * 2131101136 and green_050 2131101146. sushi_home_seperator_color at 2131101166 breaks that
     * spacing before honey.
     */
    @ColorRes
    public static int sushi_corn_050 = 2131101126;

    @ColorRes
    public static int sushi_corn_100 = 2131101127;

    @ColorRes
    public static int sushi_corn_200 = 2131101128;

    @ColorRes
    public static int sushi_corn_300 = 2131101129;

    @ColorRes
    public static int sushi_corn_400 = 2131101130;

    @ColorRes
    public static int sushi_corn_500 = 2131101131;

    @ColorRes
    public static int sushi_corn_600 = 2131101132;

    @ColorRes
    public static int sushi_corn_700 = 2131101133;

    @ColorRes
    public static int sushi_corn_800 = 2131101134;

    @ColorRes
    public static int sushi_corn_900 = 2131101135;

    @ColorRes
    public static int sushi_gold_050 = 2131101136;

    @ColorRes
    public static int sushi_gold_100 = 2131101137;

    @ColorRes
    public static int sushi_gold_200 = 2131101138;

    @ColorRes
    public static int sushi_gold_300 = 2131101139;

    @ColorRes
    public static int sushi_gold_400 = 2131101140;

    @ColorRes
    public static int sushi_gold_500 = 2131101141;

    @ColorRes
    public static int sushi_gold_600 = 2131101142;

    @ColorRes
    public static int sushi_gold_700 = 2131101143;

    @ColorRes
    public static int sushi_gold_800 = 2131101144;

    @ColorRes
    public static int sushi_gold_900 = 2131101145;

    @ColorRes
    public static int sushi_green_050 = 2131101146;

    @ColorRes
    public static int sushi_green_100 = 2131101147;

    @ColorRes
    public static int sushi_green_200 = 2131101148;

    @ColorRes
    public static int sushi_green_300 = 2131101149;

    @ColorRes
    public static int sushi_green_400 = 2131101150;

    @ColorRes
    public static int sushi_green_500 = 2131101151;

    @ColorRes
    public static int sushi_green_600 = 2131101152;

    @ColorRes
    public static int sushi_green_700 = 2131101153;

    @ColorRes
    public static int sushi_green_800 = 2131101154;

    @ColorRes
    public static int sushi_green_900 = 2131101155;

    @ColorRes
    public static int sushi_grey_050 = 2131101156;

    @ColorRes
    public static int sushi_grey_100 = 2131101157;

    @ColorRes
    public static int sushi_grey_200 = 2131101158;

    @ColorRes
    public static int sushi_grey_300 = 2131101159;

    @ColorRes
    public static int sushi_grey_400 = 2131101160;

    @ColorRes
    public static int sushi_grey_500 = 2131101161;

    @ColorRes
    public static int sushi_grey_600 = 2131101162;

    @ColorRes
    public static int sushi_grey_700 = 2131101163;

    @ColorRes
    public static int sushi_grey_800 = 2131101164;

    @ColorRes
    public static int sushi_grey_900 = 2131101165;

    @ColorRes
    public static int sushi_home_seperator_color = 2131101166;

    @ColorRes
    public static int sushi_honey_050 = 2131101167;

    @ColorRes
    public static int sushi_honey_100 = 2131101168;

    @ColorRes
    public static int sushi_honey_200 = 2131101169;

    @ColorRes
    public static int sushi_honey_300 = 2131101170;

    @ColorRes
    public static int sushi_honey_400 = 2131101171;

    @ColorRes
    public static int sushi_honey_500 = 2131101172;

    @ColorRes
    public static int sushi_honey_600 = 2131101173;

    @ColorRes
    public static int sushi_honey_700 = 2131101174;

    @ColorRes
    public static int sushi_honey_800 = 2131101175;

    @ColorRes
    public static int sushi_honey_900 = 2131101176;

    @ColorRes
    public static int sushi_indigo_050 = 2131101177;

    @ColorRes
    public static int sushi_indigo_100 = 2131101178;

    @ColorRes
    public static int sushi_indigo_200 = 2131101179;

    @ColorRes
    public static int sushi_indigo_300 = 2131101180;

    @ColorRes
    public static int sushi_indigo_400 = 2131101181;

    @ColorRes
    public static int sushi_indigo_500 = 2131101182;

    @ColorRes
    public static int sushi_indigo_600 = 2131101183;

    @ColorRes
    public static int sushi_indigo_700 = 2131101184;

    @ColorRes
    public static int sushi_indigo_800 = 2131101185;

    @ColorRes
    public static int sushi_indigo_900 = 2131101186;

    @ColorRes
    public static int sushi_lime_050 = 2131101187;

    @ColorRes
    public static int sushi_lime_100 = 2131101188;

    @ColorRes
    public static int sushi_lime_200 = 2131101189;

    @ColorRes
    public static int sushi_lime_300 = 2131101190;

    @ColorRes
    public static int sushi_lime_400 = 2131101191;

    @ColorRes
    public static int sushi_lime_500 = 2131101192;

    @ColorRes
    public static int sushi_lime_600 = 2131101193;

    @ColorRes
    public static int sushi_lime_700 = 2131101194;

    @ColorRes
    public static int sushi_lime_800 = 2131101195;

    @ColorRes
    public static int sushi_lime_900 = 2131101196;

    @ColorRes
    public static int sushi_night_100 = 2131101197;

    @ColorRes
    public static int sushi_onion_050 = 2131101198;

    @ColorRes
    public static int sushi_onion_100 = 2131101199;

    @ColorRes
    public static int sushi_onion_200 = 2131101200;

    @ColorRes
    public static int sushi_onion_300 = 2131101201;

    @ColorRes
    public static int sushi_onion_400 = 2131101202;

    @ColorRes
    public static int sushi_onion_500 = 2131101203;

    @ColorRes
    public static int sushi_onion_600 = 2131101204;

    @ColorRes
    public static int sushi_onion_700 = 2131101205;

    @ColorRes
    public static int sushi_onion_800 = 2131101206;

    @ColorRes
    public static int sushi_onion_900 = 2131101207;

    @ColorRes
    public static int sushi_orange_050 = 2131101208;

    @ColorRes
    public static int sushi_orange_100 = 2131101209;

    @ColorRes
    public static int sushi_orange_200 = 2131101210;

    @ColorRes
    public static int sushi_orange_300 = 2131101211;

    @ColorRes
    public static int sushi_orange_400 = 2131101212;

    @ColorRes
    public static int sushi_orange_500 = 2131101213;

    @ColorRes
    public static int sushi_orange_600 = 2131101214;

    @ColorRes
    public static int sushi_orange_700 = 2131101215;

    @ColorRes
    public static int sushi_orange_800 = 2131101216;

    @ColorRes
    public static int sushi_orange_900 = 2131101217;

    @ColorRes
    public static int sushi_pink_050 = 2131101218;

    @ColorRes
    public static int sushi_pink_100 = 2131101219;

    @ColorRes
    public static int sushi_pink_200 = 2131101220;

    @ColorRes
    public static int sushi_pink_300 = 2131101221;

    @ColorRes
    public static int sushi_pink_400 = 2131101222;

    @ColorRes
    public static int sushi_pink_500 = 2131101223;

    @ColorRes
    public static int sushi_pink_600 = 2131101224;

    @ColorRes
    public static int sushi_pink_700 = 2131101225;

    @ColorRes
    public static int sushi_pink_800 = 2131101226;

    @ColorRes
    public static int sushi_pink_900 = 2131101227;

    @ColorRes
    public static int sushi_purple_050 = 2131101228;

    @ColorRes
    public static int sushi_purple_100 = 2131101229;

    @ColorRes
    public static int sushi_purple_200 = 2131101230;

    @ColorRes
    public static int sushi_purple_300 = 2131101231;

    @ColorRes
    public static int sushi_purple_400 = 2131101232;

    @ColorRes
    public static int sushi_purple_500 = 2131101233;

    @ColorRes
    public static int sushi_purple_600 = 2131101234;

    @ColorRes
    public static int sushi_purple_700 = 2131101235;

    @ColorRes
    public static int sushi_purple_800 = 2131101236;

    @ColorRes
    public static int sushi_purple_900 = 2131101237;

    /**
     * The five rating handles are consecutive, so rating n maps to sushi_rating_1 + (n − 1);
     * rating 4 gives 2131101238 + 3 = 2131101241. Input outside 1 to 5 still yields a number that
     * some field holds: 0 gives 2131101237, which is sushi_purple_900, and 6 gives 2131101243,
     * which is sushi_rating_color_selector. Code that uses this arithmetic must clamp or reject
     * such input first.
     */
    @ColorRes
    public static int sushi_rating_1 = 2131101238;

    @ColorRes
    public static int sushi_rating_2 = 2131101239;

    @ColorRes
    public static int sushi_rating_3 = 2131101240;

    @ColorRes
    public static int sushi_rating_4 = 2131101241;

    @ColorRes
    public static int sushi_rating_5 = 2131101242;

    @ColorRes
    public static int sushi_rating_color_selector = 2131101243;

    /**
     * sushi_rating_unchecked (2131101244) follows the selector rather than rating 5, so it is not
     * reachable as rating 6 by the offset rule above; it takes rating 7 to land here.
     */
    @ColorRes
    public static int sushi_rating_unchecked = 2131101244;

    @ColorRes
    public static int sushi_red_050 = 2131101245;

    @ColorRes
    public static int sushi_red_100 = 2131101246;

    @ColorRes
    public static int sushi_red_200 = 2131101247;

    @ColorRes
    public static int sushi_red_300 = 2131101248;

    @ColorRes
    public static int sushi_red_400 = 2131101249;

    @ColorRes
    public static int sushi_red_500 = 2131101250;

    @ColorRes
    public static int sushi_red_600 = 2131101251;

    @ColorRes
    public static int sushi_red_700 = 2131101252;

    @ColorRes
    public static int sushi_red_800 = 2131101253;

    @ColorRes
    public static int sushi_red_900 = 2131101254;

    @ColorRes
    public static int sushi_slate_050 = 2131101255;

    @ColorRes
    public static int sushi_slate_100 = 2131101256;

    @ColorRes
    public static int sushi_slate_200 = 2131101257;

    @ColorRes
    public static int sushi_slate_300 = 2131101258;

    @ColorRes
    public static int sushi_slate_400 = 2131101259;

    @ColorRes
    public static int sushi_slate_500 = 2131101260;

    @ColorRes
    public static int sushi_slate_600 = 2131101261;

    @ColorRes
    public static int sushi_slate_700 = 2131101262;

    @ColorRes
    public static int sushi_slate_800 = 2131101263;

    @ColorRes
    public static int sushi_slate_900 = 2131101264;

    @ColorRes
    public static int sushi_tangerine_050 = 2131101265;

    @ColorRes
    public static int sushi_tangerine_100 = 2131101266;

    @ColorRes
    public static int sushi_tangerine_200 = 2131101267;

    @ColorRes
    public static int sushi_tangerine_300 = 2131101268;

    @ColorRes
    public static int sushi_tangerine_400 = 2131101269;

    @ColorRes
    public static int sushi_tangerine_500 = 2131101270;

    @ColorRes
    public static int sushi_tangerine_600 = 2131101271;

    @ColorRes
    public static int sushi_tangerine_700 = 2131101272;

    @ColorRes
    public static int sushi_tangerine_800 = 2131101273;

    @ColorRes
    public static int sushi_tangerine_900 = 2131101274;

    @ColorRes
    public static int sushi_teal_050 = 2131101275;

    @ColorRes
    public static int sushi_teal_100 = 2131101276;

    @ColorRes
    public static int sushi_teal_200 = 2131101277;

    @ColorRes
    public static int sushi_teal_300 = 2131101278;

    @ColorRes
    public static int sushi_teal_400 = 2131101279;

    @ColorRes
    public static int sushi_teal_500 = 2131101280;

    @ColorRes
    public static int sushi_teal_600 = 2131101281;

    @ColorRes
    public static int sushi_teal_700 = 2131101282;

    @ColorRes
    public static int sushi_teal_800 = 2131101283;

    @ColorRes
    public static int sushi_teal_900 = 2131101284;

    /**
     * sushi_transparent, sushi_white and sushi_white_alpha_seventy_five are consecutive singles
     * between the teal and yellow families. What each resolves to is set by the resource, not by
     * these numbers.
     */
    @ColorRes
    public static int sushi_transparent = 2131101285;

    @ColorRes
    public static int sushi_white = 2131101286;

    @ColorRes
    public static int sushi_white_alpha_seventy_five = 2131101287;

    @ColorRes
    public static int sushi_yellow_050 = 2131101288;

    @ColorRes
    public static int sushi_yellow_100 = 2131101289;

    @ColorRes
    public static int sushi_yellow_200 = 2131101290;

    @ColorRes
    public static int sushi_yellow_300 = 2131101291;

    @ColorRes
    public static int sushi_yellow_400 = 2131101292;

    @ColorRes
    public static int sushi_yellow_500 = 2131101293;

    @ColorRes
    public static int sushi_yellow_600 = 2131101294;

    @ColorRes
    public static int sushi_yellow_700 = 2131101295;

    @ColorRes
    public static int sushi_yellow_800 = 2131101296;

    @ColorRes
    public static int sushi_yellow_900 = 2131101297;

    /**
     * sushi_zred (2131101298) and z_red (2131101594) are different handles, so == between them is
     * false even if the resolved colors are equal.
     */
    @ColorRes
    public static int sushi_zred = 2131101298;

    @ColorRes
    public static int switch_thumb_disabled_material_dark = 2131101300;

    @ColorRes
    public static int switch_thumb_disabled_material_light = 2131101301;

    @ColorRes
    public static int switch_thumb_material_dark = 2131101302;

    @ColorRes
    public static int switch_thumb_material_light = 2131101303;

    @ColorRes
    public static int switch_thumb_normal_material_dark = 2131101304;

    @ColorRes
    public static int switch_thumb_normal_material_light = 2131101305;

    @ColorRes
    public static int tag_background_transparency = 2131101306;

    @ColorRes
    public static int text_shadow = 2131101307;

    /**
     * The tokenised_ families repeat the sushi_ family names with ten contiguous steps each, but
     * no single offset links a sushi_ handle to its tokenised_ twin. avacado_050 is 2131101036
     * against 2131101308 (272 apart), while blue_050 is 2131101048 against 2131101318 (270 apart).
     * Mapping between them must go by name.
     */
    @ColorRes
    public static int tokenised_avacado_050 = 2131101308;

    @ColorRes
    public static int tokenised_avacado_100 = 2131101309;

    @ColorRes
    public static int tokenised_avacado_200 = 2131101310;

    @ColorRes
    public static int tokenised_avacado_300 = 2131101311;

    @ColorRes
    public static int tokenised_avacado_400 = 2131101312;

    @ColorRes
    public static int tokenised_avacado_500 = 2131101313;

    @ColorRes
    public static int tokenised_avacado_600 = 2131101314;

    @ColorRes
    public static int tokenised_avacado_700 = 2131101315;

    @ColorRes
    public static int tokenised_avacado_800 = 2131101316;

    @ColorRes
    public static int tokenised_avacado_900 = 2131101317;

    /**
     * Unlike the sushi_ list, the tokenised_ families have nothing sorted between them, so each
     * starts exactly ten above the last from avacado to purple: blue_050 is 2131101318 and
     * brown_050 is 2131101328.
     */
    @ColorRes
    public static int tokenised_blue_050 = 2131101318;

    @ColorRes
    public static int tokenised_blue_100 = 2131101319;

    @ColorRes
    public static int tokenised_blue_200 = 2131101320;

    @ColorRes
    public static int tokenised_blue_300 = 2131101321;

    @ColorRes
    public static int tokenised_blue_400 = 2131101322;

    @ColorRes
    public static int tokenised_blue_500 = 2131101323;

    @ColorRes
    public static int tokenised_blue_600 = 2131101324;

    @ColorRes
    public static int tokenised_blue_700 = 2131101325;

    @ColorRes
    public static int tokenised_blue_800 = 2131101326;

    @ColorRes
    public static int tokenised_blue_900 = 2131101327;

    @ColorRes
    public static int tokenised_brown_050 = 2131101328;

    @ColorRes
    public static int tokenised_brown_100 = 2131101329;

    @ColorRes
    public static int tokenised_brown_200 = 2131101330;

    @ColorRes
    public static int tokenised_brown_300 = 2131101331;

    @ColorRes
    public static int tokenised_brown_400 = 2131101332;

    @ColorRes
    public static int tokenised_brown_500 = 2131101333;

    @ColorRes
    public static int tokenised_brown_600 = 2131101334;

    @ColorRes
    public static int tokenised_brown_700 = 2131101335;

    @ColorRes
    public static int tokenised_brown_800 = 2131101336;

    @ColorRes
    public static int tokenised_brown_900 = 2131101337;

    @ColorRes
    public static int tokenised_charcoal_050 = 2131101338;

    @ColorRes
    public static int tokenised_charcoal_100 = 2131101339;

    @ColorRes
    public static int tokenised_charcoal_200 = 2131101340;

    @ColorRes
    public static int tokenised_charcoal_300 = 2131101341;

    @ColorRes
    public static int tokenised_charcoal_400 = 2131101342;

    @ColorRes
    public static int tokenised_charcoal_500 = 2131101343;

    @ColorRes
    public static int tokenised_charcoal_600 = 2131101344;

    @ColorRes
    public static int tokenised_charcoal_700 = 2131101345;

    @ColorRes
    public static int tokenised_charcoal_800 = 2131101346;

    @ColorRes
    public static int tokenised_charcoal_900 = 2131101347;

    @ColorRes
    public static int tokenised_cider_050 = 2131101348;

    @ColorRes
    public static int tokenised_cider_100 = 2131101349;

    @ColorRes
    public static int tokenised_cider_200 = 2131101350;

    @ColorRes
    public static int tokenised_cider_300 = 2131101351;

    @ColorRes
    public static int tokenised_cider_400 = 2131101352;

    @ColorRes
    public static int tokenised_cider_500 = 2131101353;

    @ColorRes
    public static int tokenised_cider_600 = 2131101354;

    @ColorRes
    public static int tokenised_cider_700 = 2131101355;

    @ColorRes
    public static int tokenised_cider_800 = 2131101356;

    @ColorRes
    public static int tokenised_cider_900 = 2131101357;

    @ColorRes
    public static int tokenised_corn_050 = 2131101358;

    @ColorRes
    public static int tokenised_corn_100 = 2131101359;

    @ColorRes
    public static int tokenised_corn_200 = 2131101360;

    @ColorRes
    public static int tokenised_corn_300 = 2131101361;

    @ColorRes
    public static int tokenised_corn_400 = 2131101362;

    @ColorRes
    public static int tokenised_corn_500 = 2131101363;

    @ColorRes
    public static int tokenised_corn_600 = 2131101364;

    @ColorRes
    public static int tokenised_corn_700 = 2131101365;

    @ColorRes
    public static int tokenised_corn_800 = 2131101366;

    @ColorRes
    public static int tokenised_corn_900 = 2131101367;

    @ColorRes
    public static int tokenised_gold_050 = 2131101368;

    @ColorRes
    public static int tokenised_gold_100 = 2131101369;

    @ColorRes
    public static int tokenised_gold_200 = 2131101370;

    @ColorRes
    public static int tokenised_gold_300 = 2131101371;

    @ColorRes
    public static int tokenised_gold_400 = 2131101372;

    @ColorRes
    public static int tokenised_gold_500 = 2131101373;

    @ColorRes
    public static int tokenised_gold_600 = 2131101374;

    @ColorRes
    public static int tokenised_gold_700 = 2131101375;

    @ColorRes
    public static int tokenised_gold_800 = 2131101376;

    @ColorRes
    public static int tokenised_gold_900 = 2131101377;

    @ColorRes
    public static int tokenised_green_050 = 2131101378;

    @ColorRes
    public static int tokenised_green_100 = 2131101379;

    @ColorRes
    public static int tokenised_green_200 = 2131101380;

    @ColorRes
    public static int tokenised_green_300 = 2131101381;

    @ColorRes
    public static int tokenised_green_400 = 2131101382;

    @ColorRes
    public static int tokenised_green_500 = 2131101383;

    @ColorRes
    public static int tokenised_green_600 = 2131101384;

    @ColorRes
    public static int tokenised_green_700 = 2131101385;

    @ColorRes
    public static int tokenised_green_800 = 2131101386;

    @ColorRes
    public static int tokenised_green_900 = 2131101387;

    @ColorRes
    public static int tokenised_grey_050 = 2131101388;

    @ColorRes
    public static int tokenised_grey_100 = 2131101389;

    @ColorRes
    public static int tokenised_grey_200 = 2131101390;

    @ColorRes
    public static int tokenised_grey_300 = 2131101391;

    @ColorRes
    public static int tokenised_grey_400 = 2131101392;

    @ColorRes
    public static int tokenised_grey_500 = 2131101393;

    @ColorRes
    public static int tokenised_grey_600 = 2131101394;

    @ColorRes
    public static int tokenised_grey_700 = 2131101395;

    @ColorRes
    public static int tokenised_grey_800 = 2131101396;

    @ColorRes
    public static int tokenised_grey_900 = 2131101397;

    @ColorRes
    public static int tokenised_honey_050 = 2131101398;

    @ColorRes
    public static int tokenised_honey_100 = 2131101399;

    @ColorRes
    public static int tokenised_honey_200 = 2131101400;

    @ColorRes
    public static int tokenised_honey_300 = 2131101401;

    @ColorRes
    public static int tokenised_honey_400 = 2131101402;

    @ColorRes
    public static int tokenised_honey_500 = 2131101403;

    @ColorRes
    public static int tokenised_honey_600 = 2131101404;

    @ColorRes
    public static int tokenised_honey_700 = 2131101405;

    @ColorRes
    public static int tokenised_honey_800 = 2131101406;

    @ColorRes
    public static int tokenised_honey_900 = 2131101407;

    @ColorRes
    public static int tokenised_indigo_050 = 2131101408;

    @ColorRes
    public static int tokenised_indigo_100 = 2131101409;

    @ColorRes
    public static int tokenised_indigo_200 = 2131101410;

    @ColorRes
    public static int tokenised_indigo_300 = 2131101411;

    @ColorRes
    public static int tokenised_indigo_400 = 2131101412;

    @ColorRes
    public static int tokenised_indigo_500 = 2131101413;

    @ColorRes
    public static int tokenised_indigo_600 = 2131101414;

    @ColorRes
    public static int tokenised_indigo_700 = 2131101415;

    @ColorRes
    public static int tokenised_indigo_800 = 2131101416;

    @ColorRes
    public static int tokenised_indigo_900 = 2131101417;

    @ColorRes
    public static int tokenised_lime_050 = 2131101418;

    @ColorRes
    public static int tokenised_lime_100 = 2131101419;

    @ColorRes
    public static int tokenised_lime_200 = 2131101420;

    @ColorRes
    public static int tokenised_lime_300 = 2131101421;

    @ColorRes
    public static int tokenised_lime_400 = 2131101422;

    @ColorRes
    public static int tokenised_lime_500 = 2131101423;

    @ColorRes
    public static int tokenised_lime_600 = 2131101424;

    @ColorRes
    public static int tokenised_lime_700 = 2131101425;

    @ColorRes
    public static int tokenised_lime_800 = 2131101426;

    @ColorRes
    public static int tokenised_lime_900 = 2131101427;

    @ColorRes
    public static int tokenised_onion_050 = 2131101428;

    @ColorRes
    public static int tokenised_onion_100 = 2131101429;

    @ColorRes
    public static int tokenised_onion_200 = 2131101430;

    @ColorRes
    public static int tokenised_onion_300 = 2131101431;

    @ColorRes
    public static int tokenised_onion_400 = 2131101432;

    @ColorRes
    public static int tokenised_onion_500 = 2131101433;

    @ColorRes
    public static int tokenised_onion_600 = 2131101434;

    @ColorRes
    public static int tokenised_onion_700 = 2131101435;

    @ColorRes
    public static int tokenised_onion_800 = 2131101436;

    @ColorRes
    public static int tokenised_onion_900 = 2131101437;

    @ColorRes
    public static int tokenised_orange_050 = 2131101438;

    @ColorRes
    public static int tokenised_orange_100 = 2131101439;

    @ColorRes
    public static int tokenised_orange_200 = 2131101440;

    @ColorRes
    public static int tokenised_orange_300 = 2131101441;

    @ColorRes
    public static int tokenised_orange_400 = 2131101442;

    @ColorRes
    public static int tokenised_orange_500 = 2131101443;

    @ColorRes
    public static int tokenised_orange_600 = 2131101444;

    @ColorRes
    public static int tokenised_orange_700 = 2131101445;

    @ColorRes
    public static int tokenised_orange_800 = 2131101446;

    @ColorRes
    public static int tokenised_orange_900 = 2131101447;

    @ColorRes
    public static int tokenised_pink_050 = 2131101448;

    @ColorRes
    public static int tokenised_pink_100 = 2131101449;

    @ColorRes
    public static int tokenised_pink_200 = 2131101450;

    @ColorRes
    public static int tokenised_pink_300 = 2131101451;

    @ColorRes
    public static int tokenised_pink_400 = 2131101452;

    @ColorRes
    public static int tokenised_pink_500 = 2131101453;

    @ColorRes
    public static int tokenised_pink_600 = 2131101454;

    @ColorRes
    public static int tokenised_pink_700 = 2131101455;

    @ColorRes
    public static int tokenised_pink_800 = 2131101456;

    @ColorRes
    public static int tokenised_pink_900 = 2131101457;

    @ColorRes
    public static int tokenised_purple_050 = 2131101458;

    @ColorRes
    public static int tokenised_purple_100 = 2131101459;

    @ColorRes
    public static int tokenised_purple_200 = 2131101460;

    @ColorRes
    public static int tokenised_purple_300 = 2131101461;

    @ColorRes
    public static int tokenised_purple_400 = 2131101462;

    @ColorRes
    public static int tokenised_purple_500 = 2131101463;

    @ColorRes
    public static int tokenised_purple_600 = 2131101464;

    @ColorRes
    public static int tokenised_purple_700 = 2131101465;

    @ColorRes
    public static int tokenised_purple_800 = 2131101466;

    @ColorRes
    public static int tokenised_purple_900 = 2131101467;

    /**
     * The tokenised rating handles follow the same rule as the sushi_ ones: rating n is 2131101468
     * + (n − 1). Here rating 6 would give 2131101473, tokenised_rating_unchecked, and rating 0
     * would give 2131101467, tokenised_purple_900, so out-of-range input must be rejected before
     * any offset is taken.
     */
    @ColorRes
    public static int tokenised_rating_1 = 2131101468;

    @ColorRes
    public static int tokenised_rating_2 = 2131101469;

    @ColorRes
    public static int tokenised_rating_3 = 2131101470;

    @ColorRes
    public static int tokenised_rating_4 = 2131101471;

    @ColorRes
    public static int tokenised_rating_5 = 2131101472;

    @ColorRes
    public static int tokenised_rating_unchecked = 2131101473;

    /**
     * From tokenised_red_050 onward the spacing of ten resumes after the six rating handles:
     * red_050 is 2131101474, slate_050 2131101484, tangerine_050 2131101494, teal_050 2131101504
     * and yellow_050 2131101514.
     */
    @ColorRes
    public static int tokenised_red_050 = 2131101474;

    @ColorRes
    public static int tokenised_red_100 = 2131101475;

    @ColorRes
    public static int tokenised_red_200 = 2131101476;

    @ColorRes
    public static int tokenised_red_300 = 2131101477;

    @ColorRes
    public static int tokenised_red_400 = 2131101478;

    @ColorRes
    public static int tokenised_red_500 = 2131101479;

    @ColorRes
    public static int tokenised_red_600 = 2131101480;

    @ColorRes
    public static int tokenised_red_700 = 2131101481;

    @ColorRes
    public static int tokenised_red_800 = 2131101482;

    @ColorRes
    public static int tokenised_red_900 = 2131101483;

    @ColorRes
    public static int tokenised_slate_050 = 2131101484;

    @ColorRes
    public static int tokenised_slate_100 = 2131101485;

    @ColorRes
    public static int tokenised_slate_200 = 2131101486;

    @ColorRes
    public static int tokenised_slate_300 = 2131101487;

    @ColorRes
    public static int tokenised_slate_400 = 2131101488;

    @ColorRes
    public static int tokenised_slate_500 = 2131101489;

    @ColorRes
    public static int tokenised_slate_600 = 2131101490;

    @ColorRes
    public static int tokenised_slate_700 = 2131101491;

    @ColorRes
    public static int tokenised_slate_800 = 2131101492;

    @ColorRes
    public static int tokenised_slate_900 = 2131101493;

    @ColorRes
    public static int tokenised_tangerine_050 = 2131101494;

    @ColorRes
    public static int tokenised_tangerine_100 = 2131101495;

    @ColorRes
    public static int tokenised_tangerine_200 = 2131101496;

    @ColorRes
    public static int tokenised_tangerine_300 = 2131101497;

    @ColorRes
    public static int tokenised_tangerine_400 = 2131101498;

    @ColorRes
    public static int tokenised_tangerine_500 = 2131101499;

    @ColorRes
    public static int tokenised_tangerine_600 = 2131101500;

    @ColorRes
    public static int tokenised_tangerine_700 = 2131101501;

    @ColorRes
    public static int tokenised_tangerine_800 = 2131101502;

    @ColorRes
    public static int tokenised_tangerine_900 = 2131101503;

    @ColorRes
    public static int tokenised_teal_050 = 2131101504;

    @ColorRes
    public static int tokenised_teal_100 = 2131101505;

    @ColorRes
    public static int tokenised_teal_200 = 2131101506;

    @ColorRes
    public static int tokenised_teal_300 = 2131101507;

    @ColorRes
    public static int tokenised_teal_400 = 2131101508;

    @ColorRes
    public static int tokenised_teal_500 = 2131101509;

    @ColorRes
    public static int tokenised_teal_600 = 2131101510;

    @ColorRes
    public static int tokenised_teal_700 = 2131101511;

    @ColorRes
    public static int tokenised_teal_800 = 2131101512;

    @ColorRes
    public static int tokenised_teal_900 = 2131101513;

    @ColorRes
    public static int tokenised_yellow_050 = 2131101514;

    @ColorRes
    public static int tokenised_yellow_100 = 2131101515;

    @ColorRes
    public static int tokenised_yellow_200 = 2131101516;

    @ColorRes
    public static int tokenised_yellow_300 = 2131101517;

    @ColorRes
    public static int tokenised_yellow_400 = 2131101518;

    @ColorRes
    public static int tokenised_yellow_500 = 2131101519;

    @ColorRes
    public static int tokenised_yellow_600 = 2131101520;

    @ColorRes
    public static int tokenised_yellow_700 = 2131101521;

    @ColorRes
    public static int tokenised_yellow_800 = 2131101522;

    @ColorRes
    public static int tokenised_yellow_900 = 2131101523;

    /**
     * The tooltip pair (2131101525 and 2131101526) and the white handles after it are singles.
     * white_alpha_30 is 2131101540 and white_feedback_color is 2131101542.
     */
    @ColorRes
    public static int tooltip_background_dark = 2131101525;

    @ColorRes
    public static int tooltip_background_light = 2131101526;

    @ColorRes
    public static int white_alpha_30 = 2131101540;

    @ColorRes
    public static int white_feedback_color = 2131101542;

    /**
     * The z_ handles close the class, and z_red at 2131101594 is its highest value. Their numbers
     * are not contiguous, so each must be looked up by name.
     */
    @ColorRes
    public static int z_color_background = 2131101555;

    @ColorRes
    public static int z_color_button_grey = 2131101558;

    @ColorRes
    public static int z_color_divider = 2131101559;

    @ColorRes
    public static int z_color_grey = 2131101565;

    @ColorRes
    public static int z_color_purple_light = 2131101570;

    @ColorRes
    public static int z_color_separator = 2131101581;

    @ColorRes
    public static int z_gold_text_color = 2131101588;

    @ColorRes
    public static int z_red = 2131101594;

    /**
     * The private constructor keeps any other class from creating an instance. All access goes
     * through the static fields, so a reference such as R$color.sushi_grey_500 is the only form
     * callers use.
     */
    private R$color() {
    }
}
