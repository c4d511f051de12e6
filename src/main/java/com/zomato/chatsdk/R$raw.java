/*
 * Holds identifiers for raw resources, which are files kept unprocessed and opened by key at run
 * time. The fields are static and non-final, and the class cannot be instantiated.
 */
package com.zomato.chatsdk;

public final class R$raw {
    public static int bookmark = 2131886081;
    public static int firebase_common_keep = 2131886084;
    public static int firebase_crashlytics_keep = 2131886085;
    public static int keep_cronet_api = 2131886087;
    public static int language_change = 2131886088;
    public static int language_change_green = 2131886089;
    public static int map_home = 2131886090;
    public static int map_home_dark = 2131886091;
    public static int map_home_v1 = 2131886092;
    public static int one_support_map_home = 2131886094;
    public static int ui_refresh_feed = 2131886098;

    private R$raw() {
    }
}
