/*
 * Holds one view id resource as a non-final static int, read by field name.
 */
package com.zomato.mqtt;

public final class R$id {
  private R$id() {}

  public static int view_tree_lifecycle_owner = 0x7f0a14ff;
}
