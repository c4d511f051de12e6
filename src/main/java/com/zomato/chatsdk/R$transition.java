/*
 * Holds identifiers for two transition resources as static, non-final fields.
 */
package com.zomato.chatsdk;

public final class R$transition {

    public static int scratch_card_shared_exit_transition = 2132148224;
    public static int scratch_card_shared_transition = 2132148225;

    private R$transition() {
    }
}
