package com.zomato.walletkit;

/**
 * Holds font resource IDs of type 0x7f09, each one a key for Android's font loading.
 */
public final class R$font {
  /**
   * okra and its eight suffixed variants take 0x0001 to 0x0009 in a row, sorted by name.
   */
  public static int okra = 0x7f090001;

  public static int okra_bold = 0x7f090002;

  public static int okra_extrabold = 0x7f090003;

  public static int okra_extralight = 0x7f090004;

  public static int okra_light = 0x7f090005;

  public static int okra_medium = 0x7f090006;

  public static int okra_regular = 0x7f090007;

  public static int okra_semibold = 0x7f090008;

  public static int okra_thin = 0x7f090009;

  /**
   * Entry 0x000a is skipped before roboto_medium_numbers.
   */
  public static int roboto_medium_numbers = 0x7f09000b;

  public static int wasabicons = 0x7f09000c;

  public static int zombats_android = 0x7f09000d;

  private R$font() {
  }
}
