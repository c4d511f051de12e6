/*
 * Holds integer identifiers for two array resources as static, non-final fields.
 */
package com.zomato.chatsdk;

public final class R$array {
    public static int exo_controls_playback_speeds = 2130903042;
    public static int forward_icon_array = 2130903043;

    private R$array() {
    }
}
