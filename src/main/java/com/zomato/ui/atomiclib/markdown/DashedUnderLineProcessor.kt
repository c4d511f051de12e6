/*
 * Applies a dashed underline to a range that the caller has already found for the <u> marker.
 * Every call uses one style fixed for the instance, built from library colour and dimension
 * resources; this class does no matching and no marker removal of its own.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.DashedUnderLineSpan
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import kotlin.reflect.MergedHelpers

class DashedUnderLineProcessor : SpanRule {

    /**
     * The resources are read once, when the processor is constructed, so AtomicLibInit must be
     * able to serve colours and dimensions by then.
     */
    private var style = DashedUnderlineConfig(
        color = AtomicLibInit.getColor(R.color.sushi_white),
        dashLength = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_between_small).toFloat(),
        dashGap = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_between).toFloat(),
        strokeWidth = AtomicLibInit.getDimensionOffset(R.dimen.border_stroke_width).toFloat(),
        mOffsetY = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_nano).toFloat()
    )

    override val marker: String
        get() = "<u>"

    override fun applySpan(
        ssb: SpannableStringBuilder,
        spanStart: Int,
        spanEnd: Int
    ): SpannableStringBuilder {
        return applySpanWithData(ssb, spanStart, spanEnd, style)
    }

    private fun applySpanWithData(
        ssb: SpannableStringBuilder,
        spanStart: Int,
        spanEnd: Int,
        config: DashedUnderlineConfig
    ): SpannableStringBuilder {
        // Leaves the builder untouched when MergedHelpers.hasNothingToSpan returns true for this range.
        if (MergedHelpers.hasNothingToSpan(ssb, spanStart, spanEnd)) return ssb
        // The span receives a string snapshot of the whole builder, taken as it stands at this
        // call, together with the shared style.
        ssb.setSpan(
            DashedUnderLineSpan(
                text = ssb.toString(),
                config = config
            ),
            spanStart,
            spanEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The same builder comes back, changed in place rather than copied.
        return ssb
    }
}
