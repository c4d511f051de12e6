/*
 * Holds string resource ids as static, non-final ints, and every value starts with 0x7F13. Values
 * rise with the field names in ASCII order, so CronetProviderClassName, with its uppercase first
 * letter, sorts first and holds the lowest value, 0x7F130003. The class stores no text itself; a
 * caller resolves each id to its string at run time.
 */
package com.calvizo.monitoring;

public final class R$string {

    public static int CronetProviderClassName = 0x7F130003;
    /**
     * The abc_ entries fill 0x0005 through 0x001F without gaps, and 0x0004 is skipped between the
     * first field and this one.
     */
    public static int abc_action_bar_home_description = 0x7F130005;
    public static int abc_action_bar_up_description = 0x7F130006;
    public static int abc_action_menu_overflow_description = 0x7F130007;
    public static int abc_action_mode_done = 0x7F130008;
    public static int abc_activity_chooser_view_see_all = 0x7F130009;
    public static int abc_activitychooserview_choose_application = 0x7F13000A;
    public static int abc_capital_off = 0x7F13000B;
    public static int abc_capital_on = 0x7F13000C;
    public static int abc_menu_alt_shortcut_label = 0x7F13000D;
    public static int abc_menu_ctrl_shortcut_label = 0x7F13000E;
    public static int abc_menu_delete_shortcut_label = 0x7F13000F;
    public static int abc_menu_enter_shortcut_label = 0x7F130010;
    public static int abc_menu_function_shortcut_label = 0x7F130011;
    public static int abc_menu_meta_shortcut_label = 0x7F130012;
    public static int abc_menu_shift_shortcut_label = 0x7F130013;
    public static int abc_menu_space_shortcut_label = 0x7F130014;
    public static int abc_menu_sym_shortcut_label = 0x7F130015;
    public static int abc_prepend_shortcut_label = 0x7F130016;
    public static int abc_search_hint = 0x7F130017;
    public static int abc_searchview_description_clear = 0x7F130018;
    public static int abc_searchview_description_query = 0x7F130019;
    public static int abc_searchview_description_search = 0x7F13001A;
    public static int abc_searchview_description_submit = 0x7F13001B;
    public static int abc_searchview_description_voice = 0x7F13001C;
    public static int abc_shareactionprovider_share_with = 0x7F13001D;
    public static int abc_shareactionprovider_share_with_application = 0x7F13001E;
    public static int abc_toolbar_collapse_description = 0x7F13001F;
    /**
     * Here the values jump from 0x001F to 0x007B, so the numeric distance between two ids says
     * nothing about how many fields lie between them.
     */
    public static int androidx_startup = 0x7F13007B;
    public static int app_name = 0x7F130082;
    /**
     * The call_notification_ block spans 0x00A9 to 0x00AF, which is seven consecutive ids.
     */
    public static int call_notification_answer_action = 0x7F1300A9;
    public static int call_notification_answer_video_action = 0x7F1300AA;
    public static int call_notification_decline_action = 0x7F1300AB;
    public static int call_notification_hang_up_action = 0x7F1300AC;
    public static int call_notification_incoming_text = 0x7F1300AD;
    public static int call_notification_ongoing_text = 0x7F1300AE;
    public static int call_notification_screening_text = 0x7F1300AF;
    /**
     * This block runs contiguously from 0x0141 to 0x0152 across eighteen fields and ends with
     * common_signin_button_text_long.
     */
    public static int common_google_play_services_enable_button = 0x7F130141;
    public static int common_google_play_services_enable_text = 0x7F130142;
    public static int common_google_play_services_enable_title = 0x7F130143;
    public static int common_google_play_services_install_button = 0x7F130144;
    public static int common_google_play_services_install_text = 0x7F130145;
    public static int common_google_play_services_install_title = 0x7F130146;
    public static int common_google_play_services_notification_channel_name = 0x7F130147;
    public static int common_google_play_services_notification_ticker = 0x7F130148;
    public static int common_google_play_services_unknown_issue = 0x7F130149;
    public static int common_google_play_services_unsupported_text = 0x7F13014A;
    public static int common_google_play_services_update_button = 0x7F13014B;
    public static int common_google_play_services_update_text = 0x7F13014C;
    public static int common_google_play_services_update_title = 0x7F13014D;
    public static int common_google_play_services_updating_text = 0x7F13014E;
    public static int common_google_play_services_wear_update_text = 0x7F13014F;
    public static int common_open_on_phone = 0x7F130150;
    public static int common_signin_button_text = 0x7F130151;
    public static int common_signin_button_text_long = 0x7F130152;
    /**
     * The last two ids sit far higher, at 0x0C64 and 0x0C9C, well past the block before them.
     */
    public static int search_menu_title = 0x7F130C64;
    public static int status_bar_notification_info_overflow = 0x7F130C9C;

    /**
     * The constructor is private, so the class serves only as a holder for the static ids.
     */
    private R$string() {}
}
