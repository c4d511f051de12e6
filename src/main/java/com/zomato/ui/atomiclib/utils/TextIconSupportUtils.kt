/*
 * Replaces each "$" in a text, in order, with an icon-font string and styles that string with the
 * icon typeface, its own color and size, and optional vertical centering. A first pass builds the
 * new string and records where each icon starts. A second pass sets spans at those offsets. A last
 * pass copies the input's own spans back at the offsets they had in the input.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R

class TextIconSupportUtils {
    companion object IconSpanHelper {

        fun applyIconSpans(
            context: Context,
            text: CharSequence, iconTypes: Array<String>?,
            colors: IntArray?, sizes: FloatArray?, defaultSize: Float, defaultColor: Int,
            withCenterAlign: Boolean = false
        ) : CharSequence {

            if (iconTypes == null || TextUtils.isEmpty(text))
                return text

            // The input's spans are read here because the StringBuilder copy keeps only the
            // characters.
            val originalSpannable = SpannableString(text)
            val originalSpans = originalSpannable.getSpans(0, text.length, Any::class.java)

            val copy = StringBuilder(text)
            val locations = IntArray(iconTypes.size)
            for (i in iconTypes.indices) {
                // Each search starts again from the front and finds the next "$" not yet replaced.
                // For "$ Rated $" with icons ["a", "bc"], locations become [0, 8] and the text
                // becomes "a Rated bc".
                val iconIndex = copy.indexOf("$")
                // If there are fewer "$" than icon types, the input is returned as it is, with no
                // icons.
                if (iconIndex < 0)
                    return text
                copy.replace(iconIndex, iconIndex + 1, iconTypes[i])
                locations[i] = iconIndex
            }

            val finalSpannable = SpannableString(copy.toString())
            for (i in iconTypes.indices) {
                // A null or short array falls back to the default for each missing index: with
                // colors of size 1, icon 1 gets defaultColor.
                val color = if (colors != null && colors.size > i) colors[i] else defaultColor
                val textSize = if (sizes != null && sizes.size > i) sizes[i] else defaultSize
                try {
                    finalSpannable.setSpan(
                        CustomTypefaceSpan(ThemeUtils.getTypefaceForAttr(R.attr.fontFamilyIcon, context), color, textSize),
                        locations[i],
                        locations[i] + iconTypes[i].length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    if (withCenterAlign) {
                        finalSpannable.setSpan(
                            VerticalCenterAlignTextSpan(),
                            locations[i],
                            locations[i] + iconTypes[i].length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } catch (ignore: Resources.NotFoundException) {}
            }

            for (span in originalSpans) {
                finalSpannable.setSpan(
                    span,
                    originalSpannable.getSpanStart(span),
                    originalSpannable.getSpanEnd(span),
                    0
                )
            }

            return finalSpannable
        }

        fun applyIconSpansDefault(
            context: Context, text: CharSequence, iconTypes: Array<String>?,
            colors: IntArray?, sizes: FloatArray?, defaultSize: Float, defaultColor: Int
        ) : CharSequence {
            return applyIconSpans(context, text, iconTypes, colors, sizes, defaultSize, defaultColor, false)
        }
    }
}
