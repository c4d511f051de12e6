/*
 * Attaches a dashed-underline span to a marked range of a SpannableStringBuilder, using one
 * drawing configuration built from resource colors and dimensions. The rule reports "<u>" as its
 * marker. applySpan first checks the range, then places a DashedUnderLineSpan over it that carries
 * the config's drawing values plus the same range indexes.
 */
package com.calvizo.base.core.customviews.textview.markdown.processor.dashedUnderLineProcessor

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.calvizo.base.core.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.markdown.SpanRule
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import kotlin.reflect.MergedHelpers

class CalvizoDashedUnderLineProcessor : SpanRule {

    /**
     * Built once per processor instance, so every span this processor creates shares the same
     * color, dash, gap, stroke and offset values, with dimensions turned into Float for drawing.
     */
    private var lineConfig: DashedUnderlineConfig =
        DashedUnderlineConfig(
            AtomicLibInit.getColor(R.color.sushi_white),
            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_between_small).toFloat(),
            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_between).toFloat(),
            AtomicLibInit.getDimensionOffset(R.dimen.border_stroke_width).toFloat(),
            AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_nano).toFloat(),
        )

    override val marker: String
        get() = "<u>"

    override fun applySpan(
        ssb: SpannableStringBuilder,
        start: Int,
        end: Int
    ): SpannableStringBuilder {
        // When MergedHelpers.hasNothingToSpan returns true for this range, the builder comes back untouched and no span is
        // added.
        if(MergedHelpers.hasNothingToSpan(ssb , start , end)){
            return ssb
        }
        // start and end are given twice: once as the span's range and once inside the span,
        // because drawBackground only receives per-line bounds and needs the range to clip its
        // line. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from widening the span.
        ssb.setSpan(
            DashedUnderLineSpan(
                lineConfig.dashLength,
                lineConfig.dashGap,
                lineConfig.strokeWidth,
                lineConfig.mOffsetY,
                start,
                end,
                lineConfig.color,
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return ssb
    }

    companion object

}
