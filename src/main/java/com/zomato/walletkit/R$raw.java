package com.zomato.walletkit;

public final class R$raw {
  public static int bookmark = 0x7f120001;

  /**
   * Holds raw resource IDs of type 0x7f12, keys for opening raw files through Android's resource
   * lookup.
   */
  public static int firebase_common_keep = 0x7f120004;

  public static int firebase_crashlytics_keep = 0x7f120005;

  public static int google_pay_inapp_api_config = 0x7f120006;

  public static int keep_cronet_api = 0x7f120007;

  public static int language_change = 0x7f120008;

  public static int language_change_green = 0x7f120009;

  public static int map_home = 0x7f12000a;

  public static int map_home_dark = 0x7f12000b;

  public static int map_home_v1 = 0x7f12000c;

  /**
   * ui_refresh_feed is 0x0012, five entries past map_home_v1 at 0x000c.
   */
  public static int ui_refresh_feed = 0x7f120012;

  public static int visa_sound = 0x7f120013;

  private R$raw() {
  }
}
