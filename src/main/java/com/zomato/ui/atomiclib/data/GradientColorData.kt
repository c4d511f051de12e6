/*
 * Describes a colour gradient, read from JSON through Gson, and turns it into Android paint
 * objects. The button and text helpers measure the text to pick a width, then pass it to
 * getGradientForBounds, which builds a diagonal LinearGradient shader.
 * getLinearGradientColorDrawable builds a GradientDrawable instead, reading from
 * themedGradientData, so themed colours take the place of this object's colours when they exist.
 * Any colour that fails to resolve becomes sushi_white, so each colour array keeps the length of
 * the colour list.
 */
package com.zomato.ui.atomiclib.data

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.gradientconfig.GradientConfig
import com.zomato.ui.atomiclib.data.interfaces.ThemedConfigProvider
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

data class GradientColorData(
    @SerializedName("colors")
    @Expose
    val colors: List<ColorData>? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float = 0.0f,
    var strokeColor: ZColorData? = null,
    @SerializedName("stroke_width")
    @Expose
    var strokeWidth: Int? = null,
    var cornerRadiusArray: List<Float>? = null,
    @SerializedName("orientation")
    @Expose
    val orientation: String? = null,
    @SerializedName("height_percentage")
    @Expose
    val heightPercentage: Float? = null,
    @SerializedName("theme_config")
    @Expose
    override val themedConfig: List<ThemedConfigData>? = null,
    @SerializedName("config")
    @Expose
    val config: GradientConfig? = null,
    @SerializedName("color_stops")
    @Expose
    val colorStops: List<Float>? = null
) : Serializable, ThemedConfigProvider {

    /**
     * Returns null when colors is null or empty. Otherwise the gradient runs from (0, 0) to
     * (width, height) with null positions, so the colours are spaced evenly. For example, two
     * colours with the defaults place the first at the origin and the second at (100, 100), and
     * REPEAT tiles the pattern beyond that point.
     */
    fun getGradientForBounds(
        context: Context,
        text: String,
        width: Float = 100.0f,
        height: Float = 100.0f
    ): LinearGradient? {
        val list = colors
        if (list.isNullOrEmpty()) {
            return null
        }
        val colorArray = IntArray(list.size)
        for ((index, colorData) in list.withIndex()) {
            // The white fallback keeps every slot filled, so there is no gap in the colour array.
            colorArray[index] = ViewUtils2.getColorFromData(context, colorData) ?: ContextCompat.getColor(context, R.color.sushi_white)
        }
        return LinearGradient(0.0f, 0.0f, width, height, colorArray, null as FloatArray?, Shader.TileMode.REPEAT)
    }

    fun getGradientForButton(
        context: Context,
        text: String,
        layoutHeight: Float,
        typeface: Typeface
    ): LinearGradient? {
        // The width is the measured width of the text, using layoutHeight as the text size; the
        // same value also becomes the gradient's height.
        return getGradientForBounds(
            context,
            text,
            ViewUtils2.getTextBounds(text, layoutHeight, typeface).width().toFloat(),
            layoutHeight
        )
    }

    fun getGradientForText(
        context: Context,
        text: String,
        layoutHeight: Float,
        zTextData: ZTextData
    ): LinearGradient? {
        val companion = ZTextView.Companion
        val textViewType = zTextData.textViewType
        // The text size comes from the text view type, and type 42 is used when the text data has
        // none.
        val textSize = ViewUtils2.getDimensionFromRes(
            companion.getTextSizeRes(textViewType ?: 42),
            context
        )
        val typeface = ResourcesCompat.getFont(context, R.font.okra_medium)
        // Half the measured text width is passed, so one pass of the gradient covers about half
        // the text, and REPEAT tiles it over the rest.
        return getGradientForBounds(
            context,
            text,
            ViewUtils2.getTextBounds(text, textSize, typeface).width().toFloat() / 2,
            layoutHeight
        )
    }

    /**
     * Reads colours and shape settings from themedGradientData rather than from this object
     * directly. Returns null when that data has no colours.
     */
    fun getLinearGradientColorDrawable(
        context: Context,
        gradientType: Int = 0,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        shape: Int = 0
    ): GradientDrawable? {
        val gradient = themedGradientData
        val list = gradient.colors
        if (list.isNullOrEmpty()) {
            return null
        }
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = shape
        // A positive cornerRadius takes precedence over cornerRadiusArray.
        if (gradient.cornerRadius > 0.0f) {
            gradientDrawable.cornerRadius = gradient.cornerRadius
        } else if (gradient.cornerRadiusArray != null) {
            // Corner radii need exactly eight values; any other count falls back to square corners
            gradientDrawable.cornerRadii = gradient.cornerRadiusArray?.takeIf { it.size == 8 }?.toFloatArray() ?: FloatArray(8)
        }
        val strokeColor = gradient.strokeColor
        // A stroke is drawn only when both a colour and a width are set.
        if (strokeColor != null) {
            val color = strokeColor.getColor(context)
            gradient.strokeWidth?.let { gradientDrawable.setStroke(it, color) }
        }
        // A single colour becomes a solid fill, so gradientType and orientation are not applied.
        if (list.size < 2) {
            gradientDrawable.setColor(ViewUtils2.getColorFromData(context, list[0]) ?: context.resources.getColor(R.color.sushi_white))
            return gradientDrawable
        }
        val colorArray = IntArray(list.size)
        for ((index, colorData) in list.withIndex()) {
            colorArray[index] = ViewUtils2.getColorFromData(context, colorData) ?: context.resources.getColor(R.color.sushi_white)
        }
        gradientDrawable.gradientType = gradientType
        // An orientation given in the data takes precedence over the orientation argument.
        gradientDrawable.orientation = ViewUtils2.getGradientOrientation(gradient) ?: orientation
        gradientDrawable.colors = colorArray
        return gradientDrawable
    }

    /**
     * Returns the themed data only when it is a GradientColorData with at least one colour;
     * otherwise returns this object.
     */
    val themedGradientData: GradientColorData
        get() {
            val data = themedDataFromConfig?.themedData as? GradientColorData
            if (data != null) {
                val list = data.colors
                if (!list.isNullOrEmpty()) {
                    return data
                }
            }
            return this
        }

    companion object {

        /** A gradient of the colours [colorList] (its colors) with the given [cornerRadius]. */
        operator fun invoke(colorList: List<ColorData>?, cornerRadius: Float = 0.0f): GradientColorData =
            GradientColorData(colors = colorList, cornerRadius = cornerRadius)
    }
}
