/*
 * Holds two array resource identifiers as static int fields.
 */
package com.zomato.android.zcommons;

public final class R$array {
    public static int exo_controls_playback_speeds = 2130903042;
    public static int forward_icon_array = 2130903043;
    
    private R$array() {
        super();
    }
}
