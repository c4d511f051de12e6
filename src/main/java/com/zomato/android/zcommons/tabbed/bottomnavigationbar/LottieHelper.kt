/*
 * Holds a private enum of animation states usable only within this class.
 */
package com.zomato.android.zcommons.tabbed.bottomnavigationbar

class LottieHelper {

    private enum class AnimationType {
        INITIAL, ACTIVE, INACTIVE
    }
}
