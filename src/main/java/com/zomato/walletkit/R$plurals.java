package com.zomato.walletkit;

/**
 * Holds plural-string resource IDs of type 0x7f11. The ID for mtrl_badge_content_description,
 * 0x7f110004, is the same as in the other R$plurals.
 */
public final class R$plurals {
  public static int exo_controls_fastforward_by_amount_description = 0x7f110000;

  public static int exo_controls_rewind_by_amount_description = 0x7f110001;

  public static int mtrl_badge_content_description = 0x7f110004;

  private R$plurals() {
  }
}
