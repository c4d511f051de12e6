/*
 * Holds the single plural-string resource ID this package's code refers to.
 */
package com.zomato.ui.snippet.core;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f110004;

  private R$plurals() {
  }
}
