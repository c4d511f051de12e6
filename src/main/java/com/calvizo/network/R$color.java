/*
 * Lists color resource identifiers as public static int fields of a final class that cannot be
 * instantiated, so other code can name a color by field rather than by raw number. It holds no
 * methods, no instance state and no logic; the only shared state is the set of static fields, read
 * wherever a color id is expected. Every value starts with 0x7f06, and values rise strictly from
 * top to bottom in the same order as the field names compared character by character. The fields
 * are not final, so Java does not treat them as compile-time constants: each use reads the field
 * at run time, and any assignment to one is seen by every later reader.
 */
package com.calvizo.network;

/**
 * Serves only as a namespace for the static fields below, reached through the class name. Each
 * field holds an identifier, not a color, so it belongs wherever a color resource id is expected
 * and not where a packed color value is wanted.
 */
public final class R$color
{

    /**
     * Being private and the only constructor, it blocks instances from outside the class, and
     * together with final it blocks subclasses, so every access goes through the static fields.
     */
    private R$color()
    {
    }

    /**
     * These three names start with a capital letter, and capitals sort before lowercase in
     * character order, which is why they come first and get the smallest values here, 0x7f060002
     * to 0x7f060004.
     */
    public static int NitroTooltip_arrow = 0x7f060002;
    public static int NitroTooltip_background = 0x7f060003;
    public static int NitroTooltip_text = 0x7f060004;
    /**
     * Names that differ only by a _dark or _light suffix sit next to each other with values one
     * apart, here 0x7f060005 and 0x7f060006, because "dark" sorts before "light".
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060005;
    public static int abc_background_cache_hint_selector_material_light = 0x7f060006;
    public static int abc_btn_colored_borderless_text_material = 0x7f060007;
    public static int abc_btn_colored_text_material = 0x7f060008;
    public static int abc_color_highlight_material = 0x7f060009;
    public static int abc_decor_view_status_guard = 0x7f06000a;
    public static int abc_decor_view_status_guard_light = 0x7f06000b;
    public static int abc_hint_foreground_material_dark = 0x7f06000c;
    public static int abc_hint_foreground_material_light = 0x7f06000d;
    public static int abc_primary_text_disable_only_material_dark = 0x7f06000e;
    public static int abc_primary_text_disable_only_material_light = 0x7f06000f;
    public static int abc_primary_text_material_dark = 0x7f060010;
    public static int abc_primary_text_material_light = 0x7f060011;
    /**
     * The bare name comes before its suffixed forms because a shorter prefix sorts first, so
     * abc_search_url_text gets 0x7f060012 and its normal, pressed and selected forms follow at
     * 0x13, 0x14 and 0x15.
     */
    public static int abc_search_url_text = 0x7f060012;
    public static int abc_search_url_text_normal = 0x7f060013;
    public static int abc_search_url_text_pressed = 0x7f060014;
    public static int abc_search_url_text_selected = 0x7f060015;
    public static int abc_secondary_text_material_dark = 0x7f060016;
    public static int abc_secondary_text_material_light = 0x7f060017;
    public static int abc_tint_btn_checkable = 0x7f060018;
    public static int abc_tint_default = 0x7f060019;
    public static int abc_tint_edittext = 0x7f06001a;
    public static int abc_tint_seek_thumb = 0x7f06001b;
    public static int abc_tint_spinner = 0x7f06001c;
    public static int abc_tint_switch_track = 0x7f06001d;
    /**
     * Values are not contiguous: this pair ends at 0x7f06001f and the next field holds 0x7f060021.
     * Code must never step from one id to its neighbour by adding one or keep a range of these
     * ids.
     */
    public static int accent_material_dark = 0x7f06001e;
    public static int accent_material_light = 0x7f06001f;
    public static int androidx_core_ripple_material_light = 0x7f060021;
    public static int androidx_core_secondary_text_default_material_light = 0x7f060022;
    public static int background_floating_material_dark = 0x7f060025;
    public static int background_floating_material_light = 0x7f060026;
    public static int background_material_dark = 0x7f060027;
    public static int background_material_light = 0x7f060028;
    /**
     * Gradient names pair by _dark_gradient and _light_gradient in adjacent values, 0x7f06002b and
     * 0x7f06002c here. The next field, blue, jumps to 0x7f060035, nine past 0x2c, and precedes
     * blue_dark_gradient since it is a prefix of that name.
     */
    public static int black_dark_gradient = 0x7f06002b;
    public static int black_light_gradient = 0x7f06002c;
    public static int blue = 0x7f060035;
    public static int blue_dark_gradient = 0x7f060036;
    public static int blue_light_gradient = 0x7f060037;
    public static int bright_foreground_disabled_material_dark = 0x7f060039;
    public static int bright_foreground_disabled_material_light = 0x7f06003a;
    public static int bright_foreground_inverse_material_dark = 0x7f06003b;
    public static int bright_foreground_inverse_material_light = 0x7f06003c;
    public static int bright_foreground_material_dark = 0x7f06003d;
    public static int bright_foreground_material_light = 0x7f06003e;
    public static int button_material_dark = 0x7f060044;
    public static int button_material_light = 0x7f060045;
    public static int call_notification_answer_color = 0x7f060046;
    public static int call_notification_decline_color = 0x7f060047;
    public static int cart_background = 0x7f06004d;
    public static int cart_button_root_color = 0x7f06004e;
    /**
     * The color_ names form the longest run in the class, though gaps still break it, such as
     * 0x7f060058 for color_black followed by 0x7f060062 for color_black_trans_eighty, ten apart.
     */
    public static int color_absolute_black = 0x7f060052;
    public static int color_accent = 0x7f060053;
    public static int color_background = 0x7f060054;
    public static int color_background_new = 0x7f060055;
    public static int color_background_trans_ninety = 0x7f060056;
    public static int color_background_with_alpha = 0x7f060057;
    public static int color_black = 0x7f060058;
    /**
     * The trans_ suffixes are words, so they sort as text and not by the amount they name: eighty,
     * fifty, ninety, seventy, ten, twenty take 0x62 through 0x67 in that order.
     */
    public static int color_black_trans_eighty = 0x7f060062;
    public static int color_black_trans_fifty = 0x7f060063;
    public static int color_black_trans_ninety = 0x7f060064;
    public static int color_black_trans_seventy = 0x7f060065;
    public static int color_black_trans_ten = 0x7f060066;
    public static int color_black_trans_twenty = 0x7f060067;
    public static int color_black_with_alpha = 0x7f060068;
    public static int color_button = 0x7f06006a;
    public static int color_button_dark = 0x7f06006b;
    public static int color_darkest_grey = 0x7f06006c;
    public static int color_disabled_grey = 0x7f06006d;
    public static int color_disabled_grey_fifty = 0x7f06006e;
    public static int color_disabled_grey_with_alpha = 0x7f06006f;
    public static int color_dish_discount = 0x7f060070;
    public static int color_edittext_error = 0x7f060071;
    public static int color_edittext_hint = 0x7f060072;
    public static int color_edittext_stroke = 0x7f060073;
    public static int color_edittext_text = 0x7f060074;
    public static int color_facebook = 0x7f060075;
    public static int color_facebook_dark = 0x7f060076;
    public static int color_gold_bar = 0x7f060077;
    public static int color_google = 0x7f060078;
    public static int color_google_dark = 0x7f060079;
    /**
     * Plain color_green (0x7a) precedes color_green_dull (0x7b) and color_green_feedback (0x7c) by
     * the prefix rule, then the run breaks before color_iconfont_foreground at 0x7f.
     */
    public static int color_green = 0x7f06007a;
    public static int color_green_dull = 0x7f06007b;
    public static int color_green_feedback = 0x7f06007c;
    public static int color_iconfont_foreground = 0x7f06007f;
    public static int color_iconfont_red = 0x7f060080;
    public static int color_iconfont_rounded_background = 0x7f060081;
    public static int color_iconfont_rounded_foreground = 0x7f060082;
    public static int color_iconfont_unset = 0x7f060083;
    public static int color_light_gold = 0x7f060084;
    public static int color_light_green = 0x7f060085;
    public static int color_light_grey = 0x7f060086;
    public static int color_light_grey_for_tabs = 0x7f060087;
    public static int color_light_grey_with_alpha = 0x7f060088;
    public static int color_light_orange = 0x7f060089;
    public static int color_light_red = 0x7f06008a;
    public static int color_light_yellow_dull = 0x7f06008b;
    public static int color_logo_bg = 0x7f06008c;
    public static int color_material_green = 0x7f06008d;
    public static int color_new_gold = 0x7f06008e;
    public static int color_orange = 0x7f06008f;
    public static int color_pink_separator = 0x7f060090;
    /**
     * Three consecutive ids, 0x91, 0x92 and 0x93, belong to the base name and its _dark and _trans
     * forms; changing one field does not move the others.
     */
    public static int color_primary = 0x7f060091;
    public static int color_primary_dark = 0x7f060092;
    public static int color_primary_trans = 0x7f060093;
    public static int color_red = 0x7f060094;
    public static int color_red_dark = 0x7f060095;
    public static int color_section_header_divider = 0x7f060096;
    public static int color_separator_background_black = 0x7f060097;
    public static int color_separator_background_dark = 0x7f060098;
    public static int color_separator_background_grey = 0x7f060099;
    public static int color_separator_background_light = 0x7f06009a;
    public static int color_separator_background_light_grey = 0x7f06009b;
    public static int color_separator_background_section_header = 0x7f06009c;
    public static int color_sign_up = 0x7f06009d;
    public static int color_sign_up_dark = 0x7f06009e;
    public static int color_splash_text = 0x7f06009f;
    public static int color_tab_background = 0x7f0600a0;
    public static int color_text_grey = 0x7f0600a1;
    public static int color_text_grey_feedback = 0x7f0600a2;
    /**
     * The color_text_view_ names come before the color_textview_ names because the underscore
     * (0x5F) compares below the letter v (0x76), so text_view_green at 0xa4 precedes
     * textview_actionbartext at 0xa6.
     */
    public static int color_text_view_black = 0x7f0600a3;
    public static int color_text_view_green = 0x7f0600a4;
    public static int color_text_view_grey = 0x7f0600a5;
    public static int color_textview_actionbartext = 0x7f0600a6;
    public static int color_textview_bigtext = 0x7f0600a7;
    public static int color_textview_bodytext = 0x7f0600a8;
    public static int color_textview_buttontext = 0x7f0600a9;
    public static int color_textview_entitytext = 0x7f0600aa;
    public static int color_textview_herotext = 0x7f0600ab;
    public static int color_textview_microtext = 0x7f0600ac;
    public static int color_textview_primarytext = 0x7f0600ad;
    public static int color_textview_subtext = 0x7f0600ae;
    public static int color_textview_tinytext = 0x7f0600af;
    public static int color_textview_titletext = 0x7f0600b0;
    public static int color_textview_underline = 0x7f0600b1;
    public static int color_textview_weekbadge = 0x7f0600b2;
    /**
     * color_transparent holds 0x7f0600b4 and the next field 0x7f0600b6, a gap of two, so
     * neighbouring fields do not always differ by one even within one prefix.
     */
    public static int color_transparent = 0x7f0600b4;
    public static int color_verified_blue_color_feedback = 0x7f0600b6;
    public static int color_white = 0x7f0600b7;
    public static int color_white_alpha_fifty = 0x7f0600b8;
    public static int color_white_shade_2 = 0x7f0600b9;
    public static int color_white_trans_eighty = 0x7f0600ba;
    public static int color_white_trans_forty = 0x7f0600bb;
    public static int color_white_trans_ninety = 0x7f0600bc;
    public static int color_white_trans_seventy = 0x7f0600bd;
    public static int color_white_trans_ten = 0x7f0600be;
    public static int color_white_with_alpha = 0x7f0600bf;
    public static int color_yellow = 0x7f0600c4;
    public static int color_yellow_dark = 0x7f0600c5;
    public static int color_yellow_dark_fifty = 0x7f0600c6;
    public static int color_yellow_dull = 0x7f0600c7;
    /**
     * Each zbutton name and its _disabled form take adjacent ids, order at 0xc8 and 0xc9 and
     * submit at 0xca and 0xcb, so a pair can be chosen by name without comparing values.
     */
    public static int color_zbutton_order = 0x7f0600c8;
    public static int color_zbutton_order_disabled = 0x7f0600c9;
    public static int color_zbutton_submit = 0x7f0600ca;
    public static int color_zbutton_submit_disabled = 0x7f0600cb;
    public static int color_zbutton_text = 0x7f0600cc;
    public static int color_zomato_verified_blue = 0x7f0600cd;
    /**
     * The common_ group takes eleven consecutive ids, 0xce through 0xd8; within it the _dark names
     * all precede the _light names, and each base name precedes its _default, _disabled, _focused
     * and _pressed forms.
     */
    public static int common_google_signin_btn_text_dark = 0x7f0600ce;
    public static int common_google_signin_btn_text_dark_default = 0x7f0600cf;
    public static int common_google_signin_btn_text_dark_disabled = 0x7f0600d0;
    public static int common_google_signin_btn_text_dark_focused = 0x7f0600d1;
    public static int common_google_signin_btn_text_dark_pressed = 0x7f0600d2;
    public static int common_google_signin_btn_text_light = 0x7f0600d3;
    public static int common_google_signin_btn_text_light_default = 0x7f0600d4;
    public static int common_google_signin_btn_text_light_disabled = 0x7f0600d5;
    public static int common_google_signin_btn_text_light_focused = 0x7f0600d6;
    public static int common_google_signin_btn_text_light_pressed = 0x7f0600d7;
    public static int common_google_signin_btn_tint = 0x7f0600d8;
    /**
     * The spelling crytsal_new_yellow is kept as it stands; it sorts between common_ and
     * customization_ because "cr" falls between "co" and "cu".
     */
    public static int crytsal_new_yellow = 0x7f0600da;
    public static int customization_available = 0x7f0600db;
    /**
     * These camelCase names sort by their characters like the rest: dateRangePickerBg precedes
     * dateRangePickerCellBg, and RangeFirstLast precedes SelectedDayBg because R is below S,
     * giving 0xdd onward.
     */
    public static int dateRangePickerBg = 0x7f0600dd;
    public static int dateRangePickerCellBg = 0x7f0600de;
    public static int dateRangePickerDivider = 0x7f0600df;
    public static int dateRangePickerRangeFirstLast = 0x7f0600e0;
    public static int dateRangePickerSelectedDayBg = 0x7f0600e1;
    public static int dateRangePickerSelectedDayBgDark = 0x7f0600e2;
    public static int dateRangePickerSelectedDayUnavailableBg = 0x7f0600e3;
    public static int dateRangePickerStateDefault = 0x7f0600e4;
    public static int dateRangePickerTodayCircle = 0x7f0600e5;
    /**
     * dateTimeRangePicker names follow every dateRangePicker name since T is above R, and
     * default_placeholder_color follows both because "de" is above "da".
     */
    public static int dateTimeRangePickerRangeTextColorInactive = 0x7f0600e6;
    public static int dateTimeRangePickerRangeTextColorNonSelectable = 0x7f0600e7;
    public static int default_placeholder_color = 0x7f0600e8;
    public static int delivery_close = 0x7f0600ee;
    /**
     * The values jump from 0x7f0600ee to 0x7f060115, 39 apart, and no field in this class holds a
     * value between them.
     */
    public static int dim_foreground_disabled_material_dark = 0x7f060115;
    public static int dim_foreground_disabled_material_light = 0x7f060116;
    public static int dim_foreground_material_dark = 0x7f060117;
    public static int dim_foreground_material_light = 0x7f060118;
    public static int error_color_material_dark = 0x7f06011b;
    public static int error_color_material_light = 0x7f06011c;
    public static int fab_photo_background_color = 0x7f060126;
    public static int fb_background = 0x7f060128;
    public static int fb_background_pressed = 0x7f060129;
    /**
     * This is the only field from 0x12b to 0x12d whose name does not end in material_dark or
     * material_light; the next two are such a pair, at 0x12c and 0x12d.
     */
    public static int foodie_level_background_color = 0x7f06012b;
    public static int foreground_material_dark = 0x7f06012c;
    public static int foreground_material_light = 0x7f06012d;
    public static int gold_dark_gradient = 0x7f06012f;
    public static int gold_light_gradient = 0x7f060131;
    public static int google_background = 0x7f060133;
    public static int google_background_pressed = 0x7f060134;
    public static int green_dark_gradient = 0x7f060138;
    public static int green_highlighter_feedback = 0x7f060139;
    public static int green_light_gradient = 0x7f06013a;
    public static int grey_nitro_feedback = 0x7f06013c;
    public static int highlighted_text_material_dark = 0x7f06013e;
    public static int highlighted_text_material_light = 0x7f06013f;
    public static int hygiene_snip_text_color = 0x7f060140;
    public static int loyalty_points_color = 0x7f060144;
    /**
     * mask_color (0x7f0602e1) follows loyalty_points_color (0x7f060144) across a span of 413 ids,
     * the widest in the first half of the class.
     */
    public static int mask_color = 0x7f0602e1;
    public static int material_blue_active = 0x7f0602e2;
    public static int material_blue_grey_800 = 0x7f0602e3;
    public static int material_blue_grey_900 = 0x7f0602e4;
    public static int material_blue_grey_950 = 0x7f0602e5;
    public static int material_deep_teal_200 = 0x7f0602e7;
    public static int material_deep_teal_500 = 0x7f0602e8;
    /**
     * Numbers inside names sort as text, so the grey suffixes run 100, 300, 50, 600, 800, 850,
     * 900, and material_grey_50 gets 0x7f06032d, between _300 at 0x32c and _600 at 0x32e.
     */
    public static int material_grey_100 = 0x7f06032b;
    public static int material_grey_300 = 0x7f06032c;
    public static int material_grey_50 = 0x7f06032d;
    public static int material_grey_600 = 0x7f06032e;
    public static int material_grey_800 = 0x7f06032f;
    public static int material_grey_850 = 0x7f060330;
    public static int material_grey_900 = 0x7f060331;
    public static int menu_combos_tab_color = 0x7f060380;
    /**
     * Rating names sort as words, so end (0x381), flat (0x382) and grey (0x383) come before start
     * (0x384), and the start and end of a range are not adjacent.
     */
    public static int menu_dish_rating_color_end = 0x7f060381;
    public static int menu_dish_rating_color_flat = 0x7f060382;
    public static int menu_dish_rating_color_grey = 0x7f060383;
    public static int menu_dish_rating_color_start = 0x7f060384;
    /**
     * Four consecutive ids, 0x3bf through 0x3c2, for names differing only by the color word,
     * ordered blue, green, red, teal.
     */
    public static int network_blue_500 = 0x7f0603bf;
    public static int network_green_500 = 0x7f0603c0;
    public static int network_red_500 = 0x7f0603c1;
    public static int network_teal_500 = 0x7f0603c2;
    public static int new_dotted_separator = 0x7f0603c3;
    public static int new_z_pink_separator = 0x7f0603c4;
    public static int new_z_separator = 0x7f0603c5;
    public static int notification_action_color_filter = 0x7f0603c6;
    public static int notification_icon_bg_color = 0x7f0603c7;
    public static int payment_background = 0x7f0603ca;
    public static int photo_feedback_ripple = 0x7f0603cd;
    public static int photo_pressed_color = 0x7f0603ce;
    public static int piggy_background_color = 0x7f0603cf;
    public static int piggy_dark_pink = 0x7f0603d0;
    public static int piggy_light_pink = 0x7f0603d1;
    public static int primary_dark_material_dark = 0x7f0603e6;
    public static int primary_dark_material_light = 0x7f0603e7;
    public static int primary_material_dark = 0x7f0603e8;
    public static int primary_material_light = 0x7f0603e9;
    public static int primary_text_default_material_dark = 0x7f0603ea;
    public static int primary_text_default_material_light = 0x7f0603eb;
    public static int primary_text_disabled_material_dark = 0x7f0603ec;
    public static int primary_text_disabled_material_light = 0x7f0603ed;
    public static int purple_dark_gradient = 0x7f0603ee;
    /**
     * The red_ names are ordered by text, not by pairing: dark_gradient, end_gradient,
     * light_gradient, product_color and start_gradient hold 0x549 through 0x54d, so start and end
     * are three apart.
     */
    public static int red_dark_gradient = 0x7f060549;
    public static int red_end_gradient = 0x7f06054a;
    public static int red_light_gradient = 0x7f06054b;
    public static int red_product_color = 0x7f06054c;
    public static int red_start_gradient = 0x7f06054d;
    public static int result_heading_color = 0x7f060552;
    public static int review_type_post_color = 0x7f060553;
    public static int ripple_material_dark = 0x7f060556;
    public static int ripple_material_light = 0x7f060557;
    public static int runnr_orange = 0x7f060558;
    public static int search_blue = 0x7f060559;
    public static int secondary_text_default_material_dark = 0x7f06055b;
    public static int secondary_text_default_material_light = 0x7f06055c;
    public static int secondary_text_disabled_material_dark = 0x7f06055d;
    public static int secondary_text_disabled_material_light = 0x7f06055e;
    public static int smart_card_background = 0x7f060560;
    public static int splash_red_bottom = 0x7f060565;
    public static int splash_red_top = 0x7f060566;
    public static int status_bar_color = 0x7f060567;
    public static int strike_off_color_cart = 0x7f060569;
    /**
     * sushi_absolute_black stands apart at 0x7f06056a because "sushi_a" sorts before "sushi_c",
     * and the sushi_color_ run starts at 0x5a3, 57 ids later.
     */
    public static int sushi_absolute_black = 0x7f06056a;
    /**
     * The sushi_color_ run covers 35 fields with consecutive ids, 0x5a3 through 0x5c5; disabled
     * comes before disabled2 because a shorter name sorts first when it is a prefix.
     */
    public static int sushi_color_bg_grey_2 = 0x7f0605a3;
    public static int sushi_color_bg_grey_3 = 0x7f0605a4;
    public static int sushi_color_black = 0x7f0605a5;
    public static int sushi_color_blue = 0x7f0605a6;
    public static int sushi_color_cart_gradient = 0x7f0605a7;
    public static int sushi_color_dark_green = 0x7f0605a8;
    public static int sushi_color_dark_grey = 0x7f0605a9;
    public static int sushi_color_dark_grey_trans_5 = 0x7f0605aa;
    public static int sushi_color_dark_red = 0x7f0605ab;
    public static int sushi_color_dark_violet = 0x7f0605ac;
    public static int sushi_color_disabled = 0x7f0605ad;
    public static int sushi_color_disabled2 = 0x7f0605ae;
    public static int sushi_color_dodgy_grey = 0x7f0605af;
    public static int sushi_color_dusty_grey = 0x7f0605b0;
    public static int sushi_color_exclusive_yellow = 0x7f0605b1;
    public static int sushi_color_gold = 0x7f0605b2;
    public static int sushi_color_green = 0x7f0605b3;
    /**
     * The _trans_15 and _trans_70 forms follow the base green name at 0x5b3 with 0x5b4 and 0x5b5;
     * the digits compare as characters, so their order here matches their numbers only because
     * both have two digits.
     */
    public static int sushi_color_green_trans_15 = 0x7f0605b4;
    public static int sushi_color_green_trans_70 = 0x7f0605b5;
    public static int sushi_color_grey = 0x7f0605b6;
    public static int sushi_color_highlight_blue = 0x7f0605b7;
    public static int sushi_color_home_grid = 0x7f0605b8;
    public static int sushi_color_light_green = 0x7f0605b9;
    public static int sushi_color_light_red = 0x7f0605ba;
    public static int sushi_color_light_violet = 0x7f0605bb;
    public static int sushi_color_peach = 0x7f0605bc;
    public static int sushi_color_pink = 0x7f0605bd;
    public static int sushi_color_red = 0x7f0605be;
    public static int sushi_color_shade_grey = 0x7f0605bf;
    public static int sushi_color_teal_green = 0x7f0605c0;
    public static int sushi_color_teal_green_with_alpha = 0x7f0605c1;
    public static int sushi_color_temp_grey = 0x7f0605c2;
    public static int sushi_color_violet = 0x7f0605c3;
    public static int sushi_color_white = 0x7f0605c4;
    public static int sushi_color_yellow = 0x7f0605c5;
    /**
     * The switch_ names hold 0x673 through 0x679; switch_color comes first, and each switch_thumb_
     * variant pairs _dark with _light in adjacent ids.
     */
    public static int switch_color = 0x7f060673;
    public static int switch_thumb_disabled_material_dark = 0x7f060674;
    public static int switch_thumb_disabled_material_light = 0x7f060675;
    public static int switch_thumb_material_dark = 0x7f060676;
    public static int switch_thumb_material_light = 0x7f060677;
    public static int switch_thumb_normal_material_dark = 0x7f060678;
    public static int switch_thumb_normal_material_light = 0x7f060679;
    public static int text_shadow = 0x7f06067b;
    /**
     * toolbar_feedback jumps to 0x7f060754 from text_shadow at 0x7f06067b, 217 apart, and the
     * tooltip pair follows at 0x755 and 0x756.
     */
    public static int toolbar_feedback = 0x7f060754;
    public static int tooltip_background_dark = 0x7f060755;
    public static int tooltip_background_light = 0x7f060756;
    public static int transparent_super_grey = 0x7f060758;
    public static int transparent_super_white = 0x7f060759;
    public static int treats_text = 0x7f06075b;
    public static int tw_background = 0x7f06075c;
    public static int twitter_blue = 0x7f06075d;
    public static int twitter_feedback_blue = 0x7f06075e;
    public static int white_feedback_color = 0x7f060766;
    public static int white_trans_twenty = 0x7f060767;
    /**
     * Rating words sort as text, so these ids do not follow the rating number: five 0x76d, four
     * 0x76e, one 0x76f, three 0x770, two 0x771. A lookup by rating must map each number to its
     * field, never add an offset to a base id.
     */
    public static int z_bg_color_rating_five = 0x7f06076d;
    public static int z_bg_color_rating_four = 0x7f06076e;
    public static int z_bg_color_rating_one = 0x7f06076f;
    public static int z_bg_color_rating_three = 0x7f060770;
    public static int z_bg_color_rating_two = 0x7f060771;
    public static int z_cart_loader_background = 0x7f060772;
    public static int z_color_blue = 0x7f060774;
    public static int z_color_brown = 0x7f060775;
    public static int z_color_button_grey = 0x7f060776;
    public static int z_color_divider = 0x7f060777;
    public static int z_color_error_red = 0x7f060778;
    public static int z_color_gold = 0x7f060779;
    public static int z_color_gold_type = 0x7f06077a;
    public static int z_color_green = 0x7f06077b;
    public static int z_color_green_background = 0x7f06077c;
    public static int z_color_grey = 0x7f06077d;
    public static int z_color_menu_button_message = 0x7f06077e;
    public static int z_color_primary_red = 0x7f06077f;
    public static int z_color_promo_yellow = 0x7f060780;
    public static int z_color_purple = 0x7f060781;
    public static int z_color_purple_light = 0x7f060782;
    /**
     * The same text order places _half forms right after their whole word and grey between
     * four_half (0x785) and one (0x787), so ratings one to five are not a continuous block of ids.
     */
    public static int z_color_rating_five = 0x7f060783;
    public static int z_color_rating_four = 0x7f060784;
    public static int z_color_rating_four_half = 0x7f060785;
    public static int z_color_rating_grey = 0x7f060786;
    public static int z_color_rating_one = 0x7f060787;
    public static int z_color_rating_one_half = 0x7f060788;
    public static int z_color_rating_three = 0x7f060789;
    public static int z_color_rating_three_half = 0x7f06078a;
    public static int z_color_rating_two = 0x7f06078b;
    public static int z_color_rating_two_half = 0x7f06078c;
    public static int z_color_separator = 0x7f06078d;
    public static int z_color_treats_background = 0x7f06078e;
    public static int z_color_yellow = 0x7f06078f;
    public static int z_error_background = 0x7f060790;
    public static int z_favourite_background = 0x7f060791;
    /**
     * The three z_gold_ names take 0x792 through 0x794, ordered color, color_border, text_color by
     * the prefix and character rules.
     */
    public static int z_gold_color = 0x7f060792;
    public static int z_gold_color_border = 0x7f060793;
    public static int z_gold_text_color = 0x7f060794;
    public static int z_green_highlighter = 0x7f060795;
    public static int z_menu_section_color = 0x7f060796;
    public static int z_minimum_order_green = 0x7f060797;
    public static int z_pastel_green = 0x7f060798;
    public static int z_price_color = 0x7f060799;
    public static int z_red = 0x7f06079a;
    public static int z_text_color = 0x7f06079b;
    public static int z_toggle_grey = 0x7f06079c;
    public static int z_user_snippet_border = 0x7f06079d;
    public static int z_yellow_error_background = 0x7f06079e;
    /**
     * zfloating and zhl come after every z_ name because the underscore (0x5F) compares below f
     * (0x66) and h (0x68); zhl_dark_custom, at 0x7f0607a0, holds the largest value in the class.
     */
    public static int zfloating_bar_background_color = 0x7f06079f;
    public static int zhl_dark_custom = 0x7f0607a0;
}
