/*
 * Shows a text label above a horizontal track whose filled part is a left-to-right gradient sized
 * to a progress fraction. The init block inflates the layout and fixes the track and shadow
 * heights. setData then binds the label, resolves the colors (falling back to a green default
 * pair), and waits until layout to set the fill width from the track's measured width.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.labeledProgressBar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.LabeledProgressBinding
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2

class LabeledProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle),
    DataBindable<LabeledProgressData?> {

    val binding: LabeledProgressBinding
    /**
     * Used whenever the data gives no color that can be resolved.
     */
    val defaultGradientColors: IntArray

    init {
        LayoutInflater.from(context).inflate(R.layout.labeled_progress_view, this)
        binding = LabeledProgressBinding.bind(this)
        // getDimension returns pixels as a float, which is truncated to an int below for both the
        // track and shadow heights.
        val defaultHeight = resources.getDimension(R.dimen.size_8)
        defaultGradientColors = intArrayOf(
            context.getColorFromToken(ColorToken.COLOR_BASE_GREEN_500),
            context.getColorFromToken(ColorToken.COLOR_BASE_GREEN_300),
        )
        ViewUtils2.setHeight(defaultHeight.toInt(), binding.backgroundView)
        ViewUtils2.setHeight(defaultHeight.toInt(), binding.shadowView)
    }

    private fun setLabel(data: LabeledProgressData) {
        binding.labelTextview.bindTextDataWithDefaults(
            ZTextData.create(
                type = 10,
                textData = data.displayText,
                colorAttr = R.attr.color_text_primary,
                maxLines = data.displayText?.maxLines ?: 1,
                ellipsize = TextUtils.TruncateAt.END,
            )
        )
    }

    override fun setData(data: LabeledProgressData?) {
        // Null data returns without touching the label, colors or fill width.
        val nonNullData = data ?: return
        setLabel(nonNullData)
        // A missing progress counts as 0, and out-of-range values are clamped. For example, 1.4
        // becomes 1.0 and -0.2 becomes 0.0.
        val progressPercentage = (nonNullData.progress ?: 0f).coerceIn(0f, 1f)
        // Colors that can't be resolved are dropped. If none remain, the result is null and the
        // default gradient is used.
        val progressColors: IntArray? = nonNullData.progressColors?.mapNotNull {
            context.getColorFromData(it)
        }?.toIntArray()?.takeIf { it.isNotEmpty() }?.let { colors ->
            if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
        }

        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, progressColors ?: defaultGradientColors
        )
        binding.run {
            progressView.background = gradientDrawable
            // Size the progress bar once the track has been laid out
            progressView.post {
                progressView.layoutParams = progressView.layoutParams.apply {
                    // The width is the fraction of the track's pixel width. For example, 0.25 on
                    // an 800px track gives a 200px fill.
                    width = (progressPercentage * backgroundView.width).toInt()
                }
            }
        }
    }
}
