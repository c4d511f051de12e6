/*
 * Maps layout names to int resource ids that all begin with 0x7F0D. The fields are static but not
 * final, so each read goes through the field instead of being inlined at compile time, and any
 * code that can see them could reassign them. The class has no behavior of its own: a caller
 * passes one of these ids to whatever inflates or looks up the layout.
 */
package com.calvizo.monitoring;

public final class R$layout {

    /**
     * The low halves run from 0x0000 to 0x001B as one contiguous block for these first 28 entries
     * and then jump; custom_dialog, for example, sits at 0x00B2. So an id cannot be worked out by
     * counting fields.
     */
    public static int abc_action_bar_title_item = 0x7F0D0000;
    public static int abc_action_bar_up_container = 0x7F0D0001;
    public static int abc_action_menu_item_layout = 0x7F0D0002;
    public static int abc_action_menu_layout = 0x7F0D0003;
    public static int abc_action_mode_bar = 0x7F0D0004;
    public static int abc_action_mode_close_item_material = 0x7F0D0005;
    public static int abc_activity_chooser_view = 0x7F0D0006;
    public static int abc_activity_chooser_view_list_item = 0x7F0D0007;
    public static int abc_alert_dialog_button_bar_material = 0x7F0D0008;
    public static int abc_alert_dialog_material = 0x7F0D0009;
    public static int abc_alert_dialog_title_material = 0x7F0D000A;
    public static int abc_cascading_menu_item_layout = 0x7F0D000B;
    public static int abc_dialog_title_material = 0x7F0D000C;
    public static int abc_expanded_menu_layout = 0x7F0D000D;
    public static int abc_list_menu_item_checkbox = 0x7F0D000E;
    public static int abc_list_menu_item_icon = 0x7F0D000F;
    public static int abc_list_menu_item_layout = 0x7F0D0010;
    public static int abc_list_menu_item_radio = 0x7F0D0011;
    public static int abc_popup_menu_header_item_layout = 0x7F0D0012;
    public static int abc_popup_menu_item_layout = 0x7F0D0013;
    public static int abc_screen_content_include = 0x7F0D0014;
    public static int abc_screen_simple = 0x7F0D0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7F0D0016;
    public static int abc_screen_toolbar = 0x7F0D0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7F0D0018;
    public static int abc_search_view = 0x7F0D0019;
    public static int abc_select_dialog_material = 0x7F0D001A;
    public static int abc_tooltip = 0x7F0D001B;
    public static int custom_dialog = 0x7F0D00B2;
    public static int ime_base_split_test_activity = 0x7F0D0150;
    public static int ime_secondary_split_test_activity = 0x7F0D0151;
    /**
     * Entries are sparse from here on: notification_action at 0x0450 and
     * notification_action_tombstone at 0x0451 are adjacent, but the next field jumps to 0x0458.
     */
    public static int notification_action = 0x7F0D0450;
    public static int notification_action_tombstone = 0x7F0D0451;
    public static int notification_template_custom_big = 0x7F0D0458;
    public static int notification_template_icon_group = 0x7F0D0459;
    public static int notification_template_part_chronometer = 0x7F0D045D;
    public static int notification_template_part_time = 0x7F0D045E;
    public static int select_dialog_item_material = 0x7F0D05AF;
    public static int select_dialog_multichoice_material = 0x7F0D05B0;
    public static int select_dialog_singlechoice_material = 0x7F0D05B1;
    public static int support_simple_spinner_dropdown_item = 0x7F0D05F5;

    /**
     * The constructor is private, so no instance can be made and only the static fields are used.
     */
    private R$layout() {}
}
