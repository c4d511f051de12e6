/*
 * Holds one string resource id as a non-final static int, read by field name.
 */
package com.zomato.mqtt;

public final class R$string {
  private R$string() {}

  public static int androidx_startup = 0x7f13007b;
}
