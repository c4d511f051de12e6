package com.zomato.walletkit;

/**
 * Holds one XML resource ID, type 0x7f17.
 */
public final class R$xml {
  public static int image_share_filepaths = 0x7f170006;

  private R$xml() {
  }
}
