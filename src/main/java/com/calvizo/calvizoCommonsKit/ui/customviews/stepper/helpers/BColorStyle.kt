package com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A pair of colour resources picked by theme: [darkColor] when the context is in night mode,
 * [lightColor] otherwise.
 */
data class BColorStyle(
    @ColorRes val lightColor: Int,
    @ColorRes val darkColor: Int,
) : ContextTintStyle {

    override fun resolveColor(context: Context): Int {
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val colorRes = if (nightMode == Configuration.UI_MODE_NIGHT_YES) darkColor else lightColor
        return ContextCompat.getColor(context, colorRes)
    }
}
