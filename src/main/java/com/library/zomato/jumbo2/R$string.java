/*
 * Holds the integer resource id of one string resource.
 */
package com.library.zomato.jumbo2;

public final class R$string {
   public static int androidx_startup = 2131951739;

   private R$string() {
   }
}
