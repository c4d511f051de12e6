/*
 * Holds two array resource IDs, type 0x7f03, as static fields.
 */
package com.zomato.walletkit;

public final class R$array {
  public static int exo_controls_playback_speeds = 0x7f030002;

  public static int forward_icon_array = 0x7f030003;

  private R$array() {
  }
}
