package com.zomato.walletkit;

/**
 * Holds four menu resource IDs, type 0x7f0f, consecutive from 0x0002, for inflating option menus.
 */
public final class R$menu {
  public static int renamedaccount_page_bank_options = 0x7f0f0002;

  public static int renamedaccount_page_card_option = 0x7f0f0003;

  public static int renamedaccount_page_wallet_options = 0x7f0f0004;

  public static int renamedupi_vpa_option = 0x7f0f0005;

  private R$menu() {
  }
}
