/*
 * Describes a background fill read by Gson and turns it into a GradientDrawable through
 * getLinearGradientColorDrawable. The method builds a color list from colorHexList, or from colors
 * when colorHexList is null. It then applies shape, corners and stroke, and finally either a
 * gradient or a solid fill. A non-positive cornerRadius passes control of the corners to
 * cornerRadiusArray. Two or more colors make a gradient whose orientation comes from
 * ViewStyleUtils.parseOrientation on this object before the caller's default.
 */
package com.calvizo.calvizoCommonsKit.base.data

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.annotation.Keep
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZColorData
import java.io.Serializable

@Keep
data class BGradientColorData(
    @Expose
    @SerializedName("color_hex_list")
    val colorHexList: List<String>? = null,
    @Expose
    @SerializedName("colors")
    val colors: List<ColorData>? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float = 0f,
    var strokeColor: ZColorData? = null,
    var strokeWidth: Int? = null,
    var cornerRadiusArray: List<Float>? = null,
    @Expose
    @SerializedName("orientation")
    var orientation: String? = null,
    @Expose
    @SerializedName("height_percentage")
    val heightPercentage: Float? = null,
    @Expose
    @SerializedName("height_offset_list")
    val heightOffsetList: List<Float>? = null,
) : Serializable {

    fun getLinearGradientColorDrawable(
        context: Context,
        gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        drawableShape: Int = GradientDrawable.RECTANGLE
    ): GradientDrawable? {
        // Returns null when neither source has an entry, so callers must handle a missing
        // drawable.
        if ((colorHexList.isNullOrEmpty()) && (colors.isNullOrEmpty())) {
            return null
        }
        val colors = ArrayList<Int>()
        // colorHexList wins whenever it is non-null; the colors list is read only when
        // colorHexList is null, because the let here yields Unit and so never triggers the elvis.
        colorHexList?.let { hexList ->
            hexList.forEach {
                // Each hex string is parsed with sushi_white passed as the default.
                colors.add(ColorUtils.parseColorOrDefault(it, R.color.sushi_white))
            }
        } ?: this.colors?.let { colorList ->
            colorList.forEach { color ->
                (ColorUtils.resolveColor(context, color)
                    ?: ResourceUtils.getColor2(R.color.sushi_white)).let {
                        colors.add(it)
                    }
            }
        }

        // Reached when colorHexList is non-null but empty, because the colors fallback above is
        // then skipped.
        if (colors.size == 0)
            return null;
        val drawable = GradientDrawable()

        drawable.shape = drawableShape

        // A positive cornerRadius rounds all corners equally and cornerRadiusArray is ignored; a
        // value of 0 or less falls through to the array.
        cornerRadius.takeIf { it > 0 }?.let {
            drawable.cornerRadius = cornerRadius
        } ?: run {
            cornerRadiusArray?.let { radii ->
                // Only a full set of 8 radii is used; otherwise all corners are square
                val radiusArray: FloatArray = radii.takeIf { it.size == 8 }?.toFloatArray() ?: run {
                    FloatArray(8).apply {
                        forEachIndexed { index, _ ->
                            this[index] = 0f
                        }
                    }
                }
                drawable.cornerRadii = radiusArray
                null
            }
        }

        // The stroke is drawn only when both strokeColor and strokeWidth are set, and the width is
        // used as given.
        strokeColor?.let { strokeColorData ->
            val strokeColor = strokeColorData.getColor(context)
            strokeWidth?.let {
                drawable.setStroke(it, strokeColor)
            }

        }

        //Check for gradients and solid colors
        when {
            /*Gradients*/
            colors.size >= 2 -> {
                drawable.gradientType = gradientType

                // Orientation parsed from this object's data takes priority; the orientation
                // parameter is only the fallback.
                val gradientOrientation = ViewStyleUtils.parseOrientation(data = this)
                if (gradientOrientation != null) {
                    drawable.orientation = gradientOrientation
                } else {
                    drawable.orientation = orientation
                }

                // Per-color offsets need API 29 and exactly one offset per color, for example
                // three colors with [0f, 0.3f, 1f]; otherwise the colors are spread evenly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && heightOffsetList != null && colors.size == heightOffsetList.size) {
                    drawable.setColors(colors.toIntArray(), heightOffsetList.toFloatArray())
                } else {
                    drawable.colors = colors.toIntArray()
                }
            }
            /*Single color*/
            else -> {
                // Exactly one color remains here, since an empty list returned earlier, so it
                // becomes a solid fill.
                drawable.setColor(colors[0])
            }
        }

        return drawable
    }
}
