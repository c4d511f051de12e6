/*
 * Base for the processors that turn markup of the form opener, colour, pipe, text, closer into a
 * span. A subclass supplies both regex variants, the group numbers for the colour and the text,
 * and a factory for the span. process and applyThemedSpans each work on a copy of the input and
 * loop: find the first match, replace the whole marker with its text group, then span that text.
 * Each pass recompiles the pattern and rescans from the start, so the loop stops only when no
 * marker remains; applyThemedSpans additionally resolves theme colour tokens through a Context.
 */
package com.zomato.ui.atomiclib.markdown

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorBucket
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.parseColorValue
import com.zomato.ui.atomiclib.utils.resolveColor
import java.util.regex.Pattern

/**
 * In both shown subclasses group 4 wraps the nested (.|\n) group, so groups 2 and 4 mean the same
 * thing under either regex variant.
 */
abstract class RegexSpanProcessor(
    private val colorRegexV3: String,
    private val colorRegexDefault: String,
    private val colorGroup: Int,
    private val spanGroup: Int,
    open val regexVersion: Int
) :
    SpannableProcessor<SpannableStringBuilder> {

    /**
     * Receives the resolved colour as an int and returns the span object that gets attached to the
     * text.
     */
    abstract fun createSpan(color: Int): Any

    override fun process(t: SpannableStringBuilder): SpannableStringBuilder {
        // The copy leaves the caller's builder untouched, and the copy is what gets returned.
        val stringBuilder = SpannableStringBuilder(t)

        while (true) {
            // Version 3 regexes also match spans that contain line breaks
            val m = if(regexVersion == 3) {
                Pattern.compile(colorRegexV3)
            } else {
                Pattern.compile(colorRegexDefault)
            }.matcher(stringBuilder)

            if (m.find()) {
                // For "==#FF0000|Sale==" the colour group holds "#FF0000" and the span group holds
                // "Sale".
                val colorValue: String? = m.group(colorGroup)

                var spanStart = -1
                var spanEnd = -1

                try {
                    spanStart = m.start(spanGroup)
                    spanEnd = m.end(spanGroup)
                } catch (e: IllegalStateException) {
                    AtomicLibInit.logException(e)
                }

                if (spanStart == -1 || spanEnd == -1) continue

                val spannedText = stringBuilder.subSequence(spanStart, spanEnd)

                // For "Hi ==red|Sale==" the match starts at 3, so after the replacement the span
                // covers 3 to 7, exactly over "Sale".
                stringBuilder.replace(m.start(), m.end(), spannedText)

                stringBuilder.setSpan(
                    createSpan(colorValue.parseColorValue()),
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

    /**
     * Works like process, but overrides the plainly parsed colour with theme colours for
     * dash-separated or "color." values.
     */
    fun applyThemedSpans(
        stringBuilder: SpannableStringBuilder,
        context: Context,
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(stringBuilder)

        while (true) {
            val m = if(regexVersion == 3) {
                Pattern.compile(colorRegexV3)
            } else {
                Pattern.compile(colorRegexDefault)
            }.matcher(spannableStringBuilder)
            if (m.find()) {
                val colorValue: String? = m.group(colorGroup)

                var spanStart = -1
                var spanEnd = -1

                try {
                    spanStart = m.start(spanGroup)
                    spanEnd = m.end(spanGroup)
                } catch (e: IllegalStateException) {
                    AtomicLibInit.logException(e)
                }

                if (spanStart == -1 || spanEnd == -1) continue

                val spannedText = spannableStringBuilder.subSequence(spanStart, spanEnd)

                // This stays the final colour whenever neither branch below assigns a new one.
                var colorInt = colorValue.parseColorValue()
                when {
                    // "red-500" resolves as type red with tint 500, and "red-500-0.5" adds alpha
                    // 0.5. The tint must parse as an int, and a first part containing "color." is
                    // skipped. Because when takes only the first matching branch, a dashed value
                    // never reaches the token branch, and a null resolution gives 0.
                    colorValue?.contains("-") == true -> {
                        // Trailing empty pieces are dropped, so "red-500-" still splits into two
                        // parts; any other part count leaves the colour unchanged.
                        val colorAlphaSplit = colorValue.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                        colorAlphaSplit.toTypedArray().let {
                            if (it.size == 2 && !TextUtils.isEmpty(it[1])) {
                                try {
                                    it[1].toInt()
                                } catch (_: Exception) {
                                    null
                                }?.let { _ ->
                                    if (!it[0].contains("color.")) {
                                        colorInt = context.resolveColor(
                                            ColorData(
                                                type = it[0],
                                                tint = it[1]
                                            )
                                        ) ?: 0
                                    }
                                }
                            }
                            if (it.size == 3 && !TextUtils.isEmpty(it[1])) {
                                try {
                                    it[1].toInt()
                                } catch (_: Exception) {
                                    null
                                }?.let { _ ->
                                    if (!it[0].contains("color.")) {
                                        colorInt = context.resolveColor(
                                            ColorData(
                                                type = it[0],
                                                tint = it[1],
                                                alpha = it[2].toDoubleOrNull() ?: 1.0
                                            )
                                        ) ?: 0
                                    }
                                }
                            }
                        }
                    }

                    // The host delegate is asked first, then ColorToken entries whose token equals
                    // the whole value; if both miss, the bucket is null, and a null resolution
                    // gives 0.
                    colorValue?.contains("color.") == true -> {
                        // colorValue -> color.accent
                        val colorBucket: ColorBucket? = AtomicLibInit.getHostDelegate()?.getTokenForKey(colorValue) ?:
                        ColorToken.entries.firstOrNull {
                            it.token.contentEquals(colorValue)
                        }
                        colorInt = context.resolveColor(
                            ColorData(
                                bucketData = BucketData(colorBucket)
                            )
                        ) ?: 0
                    }
                }

                // Strips the marker and spans its text, in the same way as process.
                spannableStringBuilder.replace(m.start(), m.end(), spannedText)
                spannableStringBuilder.setSpan(
                    createSpan(colorInt),
                    m.start(),
                    m.start() + spannedText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                break
            }
        }
        return spannableStringBuilder
    }
}
