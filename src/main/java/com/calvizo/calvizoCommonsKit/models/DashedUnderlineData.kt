/*
 * Gson model for dashed underline styling, turned into a DashedUnderlineConfig either with raw
 * values or with dp values converted to pixels. Both converters resolve the colour through
 * ColorUtils, falling back to the sushi_white resource, and replace each missing number with 0f.
 */
package com.calvizo.calvizoCommonsKit.models

import android.content.Context

import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2

import java.io.Serializable

data class DashedUnderlineData(
    @SerializedName("color")@Expose
    val color: ColorData? = null,
    @SerializedName("length")@Expose
    val dashLength: Float? = null,
    @SerializedName("width")@Expose
    val strokeWidth: Float? = null,
    @SerializedName("gap")@Expose
    val dashGap: Float? = null,
    @SerializedName("y_offset")@Expose
    val yOffset: Float? = null
   ): Serializable {


    /**
     * Passes the numbers through unchanged, since toFloat on a Float is a no-op; a dashGap of 4f
     * stays 4f and a null dashGap becomes 0f.
     */
    fun toZDashedUnderlineConfig(context: Context) :  DashedUnderlineConfig{

        // Falls back to the white resource colour whenever ColorUtils.resolveColor returns null
        // for this.color.
        val color = ColorUtils.resolveColor(context, this.color) ?:  ResourceUtils.getColor2(com.calvizo.calvizoCommonsKit.R.color.sushi_white)
        val gap = dashGap?.let { it.toFloat() } ?: 0f
        val width = strokeWidth?.let { it.toFloat() } ?: 0f
        val length= dashLength?.let { it.toFloat() } ?: 0f
        val offset= yOffset?.let { it.toFloat() } ?: 0f
        // The arguments are positional and ordered color, length, offset, width, gap, which
        // differs from the field order, so reordering them would swap the dimensions silently.
        return  DashedUnderlineConfig(
            color,
            length,
            offset,
            width,
            gap)
    }

    /**
     * Same as the raw converter, except that each non-null dimension goes through
     * ViewUtils2.dpToPixels. A null stays 0f without conversion, while an explicit 0 is still
     * converted.
     */
    fun toZDashedUnderlineConfigInPixels(context: Context) :  DashedUnderlineConfig{

         val color = ColorUtils.resolveColor(context, this.color) ?:  ResourceUtils.getColor2(com.calvizo.calvizoCommonsKit.R.color.sushi_white)
        val gap = dashGap?.let { ViewUtils2.dpToPixels(it).toFloat() } ?: 0f
        val width = strokeWidth?.let { ViewUtils2.dpToPixels(it).toFloat() } ?: 0f
        val length= dashLength?.let { ViewUtils2.dpToPixels(it).toFloat() } ?: 0f
        val offset= yOffset?.let { ViewUtils2.dpToPixels(it).toFloat() } ?: 0f
        return  DashedUnderlineConfig(
            color,
            length,
            offset,
            width,
            gap)
    }

}
