/*
 * Describes how a screen's status bar should look, as a colour type that decides the bar and icon
 * style plus a resolved colour int. The companion holds shared presets. Their colours are resolved
 * once, when the companion is first initialised, so a later change to the host app colour or to
 * resources is not picked up.
 */
package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import java.io.Serializable

data class QdStatusBarConfig(
    val statusBarColorType: StatusBarColorType,
    val statusBarColor: Int
) : Serializable {
    companion object {
        /**
         * JvmField exposes each preset that carries it as a static field to Java callers, while
         * TRANSPARENT and TRANSPARENT_DARK lack it and are reached through Companion getters.
         */
        @JvmField
        val light = QdStatusBarConfig(
            statusBarColorType = StatusBarColorType.LIGHT,
            statusBarColor = CommonUtils.getHostAppColor()
        )
        @JvmField
        val dark = QdStatusBarConfig(
            statusBarColorType = StatusBarColorType.DARK,
            statusBarColor = ResourceUtils.getColor2(R.color.sushi_black)
        )
        /**
         * Differs from transparentStatusBar only in its type, LIGHT here against TRANSPARENT
         * there, with the same transparent colour.
         */
        val TRANSPARENT = QdStatusBarConfig(
            statusBarColorType = StatusBarColorType.LIGHT,
            statusBarColor = ResourceUtils.getColor2(R.color.color_transparent)
        )
        val TRANSPARENT_DARK = QdStatusBarConfig(
            statusBarColorType = StatusBarColorType.DARK,
            statusBarColor = ResourceUtils.getColor2(R.color.color_transparent)
        )
        @JvmField
        val transparentStatusBar = QdStatusBarConfig(
            statusBarColorType = StatusBarColorType.TRANSPARENT,
            statusBarColor = ResourceUtils.getColor2(R.color.color_transparent)
        )
        @JvmField
        val transparentAndLight = QdStatusBarConfig(
            statusBarColorType = StatusBarColorType.TRANSPARENT_AND_LIGHT,
            statusBarColor = ResourceUtils.getColor2(R.color.color_transparent)
        )

        /**
         * The bar a page gets when it asks for none of its own: the host app colour with
         * light-bar icons, the same as [light].
         */
        @JvmField
        val DEFAULT = light

        /**
         * A full-screen page draws behind a transparent bar, the same as [transparentStatusBar].
         */
        @JvmField
        val FULL_SCREEN = transparentStatusBar
    }

    enum class StatusBarColorType {
        DARK,
        LIGHT,
        TRANSPARENT,
        TRANSPARENT_AND_LIGHT
    }
}
