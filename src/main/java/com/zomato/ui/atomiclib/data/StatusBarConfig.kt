/*
 * Holds one status bar setup and a set of shared presets. Each setup records whether the dummy
 * status bar view should be removed, a DARK or LIGHT type, a color resource id and an optional
 * color int. equals, hashCode and toString are written by hand and cover all four fields. Two
 * configs built separately with the same values therefore compare equal and hash alike.
 */
package com.zomato.ui.atomiclib.data

import androidx.annotation.ColorRes
import com.zomato.ui.atomiclib.R

class StatusBarConfig(
    val shouldRemoveDummyStatusBar: Boolean,
    val statusBarColorType: StatusBarColorType,
    @ColorRes val statusBarColor: Int,
    val statusBarColorInt: Int? = null
) {
    enum class StatusBarColorType {
        DARK, LIGHT
    }

    /**
     * Compares field by field: two null statusBarColorInt values count as equal, and null against
     * any int counts as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusBarConfig) return false

        if (shouldRemoveDummyStatusBar != other.shouldRemoveDummyStatusBar) return false
        if (statusBarColorType != other.statusBarColorType) return false
        if (statusBarColor != other.statusBarColor) return false
        if (statusBarColorInt != other.statusBarColorInt) return false

        return true
    }

    /**
     * Folds the fields with the multiplier 31, the same way equals compares them. A null
     * statusBarColorInt adds 0, so null and the int 0 hash the same but stay unequal.
     */
    override fun hashCode(): Int {
        var result = shouldRemoveDummyStatusBar.hashCode()
        result = 31 * result + statusBarColorType.hashCode()
        result = 31 * result + statusBarColor
        result = 31 * result + (statusBarColorInt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StatusBarConfig(shouldRemoveDummyStatusBar=$shouldRemoveDummyStatusBar, statusBarColorType=$statusBarColorType, statusBarColor=$statusBarColor, statusBarColorInt=$statusBarColorInt)"
    }

    companion object {
        /**
         * Each preset leaves statusBarColorInt null, so the color comes only from the resource id.
         */
        val lightGreyConfig = StatusBarConfig(false, StatusBarColorType.LIGHT, R.color.sushi_color_bg_grey_2)
        val darkBlackConfig = StatusBarConfig(false, StatusBarColorType.DARK, R.color.sushi_black)
        private val darkGreyConfig = StatusBarConfig(false, StatusBarColorType.DARK, R.color.sushi_night_100)
        val darkExtraDarkConfig = StatusBarConfig(false, StatusBarColorType.DARK, R.color.extra_dark_black)
        /**
         * The two transparent presets are the only ones that set the removal flag, and they differ
         * only in type.
         */
        val transparentLightConfig = StatusBarConfig(true, StatusBarColorType.LIGHT, R.color.color_transparent)
        val transparentDarkConfig = StatusBarConfig(true, StatusBarColorType.DARK, R.color.color_transparent)
        val lightIndigoConfig = StatusBarConfig(false, StatusBarColorType.LIGHT, R.color.sushi_indigo_050)
        val darkSlateConfig = StatusBarConfig(false, StatusBarColorType.DARK, R.color.tokenised_slate_900)
        val lightWhiteConfig = StatusBarConfig(false, StatusBarColorType.LIGHT, R.color.sushi_white)
    }
}
