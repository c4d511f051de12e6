/*
 * Maps two transition resource names to IDs, with type byte 0x16, for use with TransitionInflater.
 */
package com.calvizo.calvizoCommonsKit;

public final class R$transition {

    public static int scratch_card_shared_exit_transition = 0x7f160000;
    public static int scratch_card_shared_transition = 0x7f160001;

    private R$transition() {}
}
