package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * A colour for a view, resolved when drawn: the server colour data first, then a colour resource
 * or theme attribute given by the caller (Int.MIN_VALUE or 0 = none), then the caller's default.
 * The second resource (an alpha or dark-mode key) is used only when the first gives nothing.
 */
class ZColorData(
    private val colorData: ColorData?,
    private val colorResource: Int = Int.MIN_VALUE,
    private val secondaryColorResource: Int = Int.MIN_VALUE
) : Serializable {

    fun getColorData(): ColorData? = colorData

    /**
     * The colour, or black when neither the data nor the resources name one.
     */
    fun getColor(context: Context): Int = getColor(context, Color.BLACK)

    fun getColor(context: Context, defaultColor: Int): Int {
        return ViewUtils2.getColorFromData(context, colorData)
            ?: resolveResource(context, colorResource)
            ?: resolveResource(context, secondaryColorResource)
            ?: defaultColor
    }

    /**
     * A colour resource id, or a theme attribute id resolved against the context's theme; null
     * when the id is unset or names neither.
     */
    private fun resolveResource(context: Context, resourceId: Int): Int? {
        if (resourceId == Int.MIN_VALUE || resourceId == 0) return null
        return try {
            if (context.resources.getResourceTypeName(resourceId) == "attr") {
                val value = TypedValue()
                if (context.theme.resolveAttribute(resourceId, value, true)) {
                    if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
                } else {
                    null
                }
            } else {
                ContextCompat.getColor(context, resourceId)
            }
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun create(colorData: ColorData?, defaultColorRes: Int = Int.MIN_VALUE): ZColorData =
            ZColorData(colorData, defaultColorRes)

        /**
         * The data wins; colorResource and secondaryColorResource are the fall-backs in that order.
         */
        @JvmStatic
        fun create(colorResource: Int, secondaryColorResource: Int, colorData: ColorData?): ZColorData =
            ZColorData(colorData, colorResource, secondaryColorResource)

        /**
         * The data wins; then the colour key resource, then the alpha (secondary) key resource.
         */
        @JvmStatic
        fun create(colorData: ColorData?, alphaKeyRes: Int, colorKeyRes: Int): ZColorData =
            ZColorData(colorData, colorKeyRes, alphaKeyRes)

        @JvmStatic
        fun fromColorData(colorData: ColorData?): ZColorData = ZColorData(colorData)
    }
}
