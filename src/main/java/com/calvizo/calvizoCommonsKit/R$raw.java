/*
 * Maps raw resource names to IDs with type byte 0x12. Resources.openRawResource(id) returns an
 * InputStream over the file's unprocessed bytes, and the caller must close that stream.
 */
package com.calvizo.calvizoCommonsKit;

public final class R$raw {

    public static int beep = 0x7f120000;
    public static int bookmark = 0x7f120001;
    public static int click_in = 0x7f120002;
    public static int click_out = 0x7f120003;
    public static int firebase_common_keep = 0x7f120004;
    public static int firebase_crashlytics_keep = 0x7f120005;
    public static int keep_cronet_api = 0x7f120007;
    public static int language_change = 0x7f120008;
    public static int language_change_green = 0x7f120009;
    public static int map_home = 0x7f12000a;
    public static int map_home_dark = 0x7f12000b;
    public static int map_home_v1 = 0x7f12000c;
    /**
     * The index jumps from 0x0c to 0x11 before this entry, so the IDs are not sequential.
     */
    public static int qd_style_json = 0x7f120011;
    public static int ui_refresh_feed = 0x7f120012;

    private R$raw() {}
}
