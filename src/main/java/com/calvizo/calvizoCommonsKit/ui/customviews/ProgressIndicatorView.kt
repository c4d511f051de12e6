/*
 * Draws a row of equal-width segment bars in which the first progress segments are filled. Each
 * setSegments call rebuilds the row: it makes the view visible, removes the old bars, and then
 * inflates one bar per index. Each bar gets a white progress layer, weight 1 so the bars share the
 * width, an end margin, and full progress if completed.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.setMargins

class ProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private companion object Constants {
        const val DEFAULT_FLAG = 0
    }

    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    fun setSegments(
        segments: Int,
        progress: Int
    ) {
        visibility = VISIBLE
        removeAllViews()
        // A segments value of zero or less leaves a visible but empty row. For segments 4 and
        // progress 2, bars 0 and 1 are filled.
        for (i in 0 until segments) {
            val progressBar = layoutInflater.inflate(R.layout.zstory_progress_view, this, false)
            (progressBar as? ProgressBar)?.let { bar ->
                val isCompleted = i < progress
                // Only the final bar is the last segment, and it gets
                // the nano end margin.
                val isLastSegment = i == (segments - 1)
                val progressDrawable = bar.progressDrawable
                // Only layer 1 is tinted, and only when the drawable has more than one layer.
                // Other layers keep the layout's colors.
                if (progressDrawable is LayerDrawable && progressDrawable.numberOfLayers > 1) {
                    val progressLayer = progressDrawable.getDrawable(1)
                    progressLayer?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ResourceUtils.getColor(R.color.sushi_white),
                        BlendModeCompat.SRC_ATOP
                    )
                }
                // A width of 0 with weight 1 makes each bar take an equal share of the row.
                bar.layoutParams = LinearLayout.LayoutParams(
                    0, ResourceUtils.getDimensionPixelOffset(R.dimen.size_4), 1f
                )
                bar.setMargins(end = if (isLastSegment) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_femto)
                if (isCompleted) {
                    // ProgressBar clamps this value to its max, so the bar shows as full. Bars
                    // that are not completed keep the inflated layout's progress.
                    bar.progress = 1000000
                }
                addView(bar)
            }
        }
    }
}
