/*
 * Handles markup of the form <info|text>, where the text keeps only the part after the pipe.
 * process strips each marker and makes its text bold, while applySizeSpans reads the info part as
 * a family and a weight, resolves a text size, and applies both an absolute size and a text
 * appearance. Both methods copy their input and loop until no marker is left, recompiling the
 * pattern each pass.
 */
package com.zomato.ui.atomiclib.markdown

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveTextSize
import com.zomato.ui.atomiclib.utils.toTextAppearanceRes
import java.util.regex.Pattern

class TextSizeProcessor(private val regexVersion : Int) : SpannableProcessor<SpannableStringBuilder> {
    companion object {
        /**
         * Compiled once and shared by every instance to split the info part on dashes.
         */
        private val dashRegex = "-".toRegex()
    }

    override fun process(t: SpannableStringBuilder): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder(t)

        while (true) {
            // Version 3 regexes also match spans that contain line breaks
            val m = if(regexVersion == 3) {
                // Only the text part may contain line breaks; the info part before the pipe still
                // may not.
                Pattern.compile("(\\<)(.+?)(\\|)((.|\\n)+?)(\\>)")
            } else {
                Pattern.compile("(\\<)(.+?)(\\|)(.+?)(\\>)")
            }.matcher(stringBuilder)
            if (m.find()) {
                val colorValue = m.group(2)

                var spanStart = -1
                var spanEnd = -1

                try {
                    spanStart = m.start(4)
                    spanEnd = m.end(4)
                } catch (e: IllegalStateException) {
                    AtomicLibInit.logException(e)
                }

                if (spanStart == -1 || spanEnd == -1) continue

                val spannedText = stringBuilder.subSequence(spanStart, spanEnd)

                // For "<regular-500|Hi>" only "Hi" remains, in bold, and the info part is dropped.
                stringBuilder.replace(m.start(), m.end(), spannedText)
                stringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    m.start(),
                    m.start() + spannedText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                break
            }
        }
        return stringBuilder
    }

    fun applySizeSpans(stringBuilder: SpannableStringBuilder, context: Context): SpannableStringBuilder {
        val builder = SpannableStringBuilder(stringBuilder)

        while (true) {
            val m = if(regexVersion == 3) {
                Pattern.compile("(\\<)(.+?)(\\|)((.|\\n)+?)(\\>)")
            } else {
                Pattern.compile("(\\<)(.+?)(\\|)(.+?)(\\>)")
            }.matcher(builder)
            if (m.find()) {
                val colorValue: String? = m.group(2)

                var spanStart = -1
                var spanEnd = -1

                try {
                    spanStart = m.start(4)
                    spanEnd = m.end(4)
                } catch (e: IllegalStateException) {
                    AtomicLibInit.logException(e)
                }

                if (spanStart == -1 || spanEnd == -1) continue

                val spannedText = builder.subSequence(spanStart, spanEnd)
                // "regular-500" gives family regular and weight "500"; any part for which
                // getListItemOrNull yields null falls back to "regular" or "500".
                val textInfo = colorValue?.split(dashRegex)
                val fontFamily = textInfo?.getListItemOrNull(0) ?: "regular"
                val fontWeightInt = textInfo?.getListItemOrNull(1) ?: "500"
                val textSize = resolveTextSize(TextSizeData(fontFamily, fontWeightInt))

                // The resolved size selects a dimension resource through ZTextView, which is then
                // read as whole pixels.
                val size = context.resources.getDimensionPixelSize(ZTextView.textSizeDimenFor(textSize))
                val textAppearanceId =
                    toTextAppearanceRes((textSize / 10 + 3) * 100)

                builder.replace(m.start(), m.end(), spannedText)
                builder.setSpan(
                    AbsoluteSizeSpan(size),
                    m.start(),
                    m.start() + spannedText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Both spans cover the same range, so the text gets the absolute size and the text
                // appearance together.
                builder.setSpan(
                    TextAppearanceSpan(context, textAppearanceId),
                    m.start(),
                    m.start() + spannedText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )


            } else {
                break
            }
        }
        return builder
    }
}
