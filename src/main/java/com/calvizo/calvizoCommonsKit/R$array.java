/*
 * Maps two array resource names to IDs with type byte 0x03.
 */
package com.calvizo.calvizoCommonsKit;

public final class R$array {

    public static int exo_controls_playback_speeds = 0x7f030002;
    public static int forward_icon_array = 0x7f030003;

    private R$array() {}
}
