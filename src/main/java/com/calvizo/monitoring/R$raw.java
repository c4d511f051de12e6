/*
 * Holds four raw resource ids under 0x7F12, with gaps such as 0x0007 to 0x0012.
 */
package com.calvizo.monitoring;

public final class R$raw {

    public static int firebase_common_keep = 0x7F120004;
    public static int firebase_crashlytics_keep = 0x7F120005;
    public static int keep_cronet_api = 0x7F120007;
    public static int ui_refresh_feed = 0x7F120012;

    private R$raw() {}
}
