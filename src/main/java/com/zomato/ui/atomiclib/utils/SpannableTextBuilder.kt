package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * SpannableTextBuilder — Utility for styling text with custom spans.
 *
 * This class allows building a styled [SpannableStringBuilder] from text
 * by applying a custom color and text size based on a [ZTextData] model
 * or directly provided values.
 *
 * Features:
 * - Foreground color spans
 * - Absolute text size spans
 * - Fallback support for missing color or size
 *
 * @see ForegroundColorSpan
 * @see AbsoluteSizeSpan
 */
object SpannableTextBuilder {

    /**
     * Builds a styled [SpannableStringBuilder] with color and size applied to a given text.
     *
     * @param context Required for accessing resources.
     * @param textData Optional [ZTextData] model to provide text, color, and size data.
     * @param fallbackText Text to use; when null the text of [textData] is used.
     * @param shouldContainHTMLTag Whether the text is parsed as HTML before styling.
     * @return A styled [SpannableStringBuilder] instance.
     */
    @JvmStatic
    fun buildStyledText(context: Context, textData: ZTextData?, fallbackText: String?, shouldContainHTMLTag: Boolean): SpannableStringBuilder {
        // fallbackText wins over textData. With both null, toString on null yields the text
        // "null".
        val text = fallbackText?:textData?.text.toString()
        val formattedText = if(shouldContainHTMLTag){
            ViewUtils.fromHtml(context, text)
        }else{
            text
        }

        // Create a SpannableStringBuilder from the text
        val spannable = SpannableStringBuilder(formattedText)

        // Apply Text Size
        applyTextSize(spannable, context, fallbackSize = textData?.type)

        // Apply Text Color
        applyTextColor(spannable, context, fallbackColor = textData?.getTextColor(context))

        // Return the styled and formatted spannable
        return spannable
    }

    /**
     * Applies a text color (from [ColorData] or [Int]) to the given SpannableStringBuilder.
     *
     * @param spannable The text to apply the color to.
     * @param context Context used to resolve resources.
     * @param colorData The color data to apply (used when [fallbackColor] is null).
     * @param fallbackColor Optional raw color value.
     */
    @JvmStatic
    fun applyTextColor(
        spannable: SpannableStringBuilder,
        context: Context,
        colorData: ColorData? = null,
        fallbackColor: Int? = null
    ) {
        // The raw colour wins, then colorData, then the default text colour, so a colour span is
        // always set.
        val color = fallbackColor?:ViewUtils.getColorFromData(context, colorData) ?: ViewUtils.getDefaultTextColor(context)
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE // Span applies strictly within range
        )
    }

    /**
     * Applies a text size in pixels to the given SpannableStringBuilder.
     *
     * Can be applied from a [TextSizeData] or directly from a size type.
     *
     * @param spannable The target text to modify.
     * @param context Used to resolve dimensions from dimension IDs.
     * @param textSize Optional [TextSizeData] from a model.
     * @param fallbackSize Optional raw size type.
     */
    @JvmStatic
    fun applyTextSize(
        spannable: SpannableStringBuilder,
        context: Context,
        textSize: TextSizeData? = null,
        fallbackSize: Int? = null
    ) {
        // No size span is added when neither source is given. In that case the view's own text
        // size applies.
        if(fallbackSize != null || textSize != null) {
            val textSizeType = textSize?.let {
                ZTextView.getTextSizeResource(ViewUtils.getTextSizeType(it))
            }?: ZTextView.getTextSizeResource(fallbackSize!!)
            val textSizeInPx = context.resources.getDimensionPixelSize(textSizeType)
            spannable.setSpan(
                AbsoluteSizeSpan(textSizeInPx,false),
                0,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
