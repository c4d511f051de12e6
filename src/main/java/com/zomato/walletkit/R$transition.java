package com.zomato.walletkit;

/**
 * Holds the two transition resource IDs (type 0x7f16) for scratch card shared transitions.
 */
public final class R$transition {
  public static int scratch_card_shared_exit_transition = 0x7f160000;

  public static int scratch_card_shared_transition = 0x7f160001;

  private R$transition() {
  }
}
