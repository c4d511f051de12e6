/*
 * Settings for drawing a rounded background. Only the border flag is required; stroke width and
 * corner radius default to 0, and circular drawing defaults to true.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

data class RoundedBackgroundData(
        val shouldSetRoundedBorder: Boolean,
        val strokeWidth: Int = 0,
        val strokeColor: ColorData? = null,
        val bgColor: ColorData? = null,
        val cornerRadius: Int = 0,
        val applyCircularBackground: Boolean = true,
        val layoutConfigData: LayoutConfigData? = null
): Serializable
