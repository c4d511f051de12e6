/*
 * Holds two transition resource identifiers, equal to those in the zcommons package's
 * R$transition.
 */
package com.zomato.android.locationkit;

public final class R$transition {
    public static int scratch_card_shared_exit_transition = 2132148224;
    public static int scratch_card_shared_transition = 2132148225;
    
    private R$transition() {
        super();
    }
}
