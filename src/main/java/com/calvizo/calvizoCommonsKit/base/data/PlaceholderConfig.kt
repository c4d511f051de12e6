/*
 * Settings for drawing a placeholder: enabled by default, with an optional drawable, color,
 * circular shape and corner radius.
 */
package com.calvizo.calvizoCommonsKit.base.data

import android.graphics.drawable.Drawable
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PlaceholderConfig(
    val isEnabled: Boolean = true,
    val drawable: Drawable? = null,
    val color: ColorData? = null,
    val isCircular: Boolean? = null,
    val cornerRadius: Int? = null
) : Serializable
