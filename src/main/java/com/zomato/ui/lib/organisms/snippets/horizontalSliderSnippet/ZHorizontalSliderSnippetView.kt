/*
 * Shows a bounded slider and keeps a tooltip showing the value over its thumb. setData maps the
 * data's limits onto a zero-based seek bar range, applies colours, direction and track height, and
 * fills the end titles and the tooltip. A user drag, or a bind with tooltip data, goes through
 * onValueChanged. It turns the bar position back into a value for the dispatch handler, then
 * schedules the tooltip to move over the thumb. The bound data is the shared state: its min limit
 * both sets the range and converts positions back to values, and before any bind the min counts as
 * 0.
 */
package com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import com.squareup.wire.internal.ActionDispatchFunction
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * A horizontal slider between the data's min and max limits, with a tooltip riding above the
 * thumb and a title under each end. Moving the thumb fills the tooltip's templates
 * (${total_value}, ${unit_value}) with the new value, writes the value back into the data and
 * tells [interaction].
 */
class ZHorizontalSliderSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    viewConfig: OnProgressValueChangedListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<HorizontalSliderSnippetData> {

    /** Told each time the slider's value changes, with the updated data. */
    interface OnProgressValueChangedListener {
        fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?)
    }

    val interaction: OnProgressValueChangedListener? = viewConfig

    var data: HorizontalSliderSnippetData? = null
        private set

    /** The tooltip above the thumb; its texts follow the slider's value. */
    val tooltipView: SliderTooltipView? = SliderTooltipView(context)

    private val tooltipContainer = FrameLayout(context)
    private val seekBar = SeekBar(context)
    private val leftTitle = ZTextView(context)
    private val rightTitle = ZTextView(context)

    /** Turns the slider's value into the tooltip's texts and reports it (ActionDispatchFunction 24). */
    private val valueChangeHandler = ActionDispatchFunction(this, 24)

    /**
     * Stacks, top to bottom, the tooltip container, the seek bar and a row with the two titles,
     * all inside base-spacing padding.
     */
    init {
        orientation = VERTICAL
        val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(spacing, spacing, spacing, spacing)

        tooltipContainer.addView(
            tooltipView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
        addView(tooltipContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val titles = LinearLayout(context).apply { orientation = HORIZONTAL }
        // Equal weights give each title half of the row's width, with the right one aligned to its
        // end.
        titles.addView(leftTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        rightTitle.gravity = Gravity.END
        titles.addView(rightTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(titles, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set from code in setData also arrives here and is dropped; setData
                // reports that value itself when a tooltip is shown.
                if (!fromUser) return
                onValueChanged(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) = Unit

            override fun onStopTrackingTouch(bar: SeekBar?) = Unit
        })
    }

    override fun setData(data: HorizontalSliderSnippetData?) {
        this.data = data
        // Null data hides the whole slider; the previous seek bar state and texts stay as they
        // were.
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The bar runs from 0 to max - min: with minLimit 10, maxLimit 50 and currentValue 70, the
        // bar max is 40 and progress is clamped to 50 - 10 = 40. A missing or smaller maxLimit
        // collapses the range to zero.
        val min = data.minLimit ?: 0
        val max = maxOf(data.maxLimit ?: min, min)
        seekBar.max = max - min
        seekBar.progress = ((data.currentValue ?: min).coerceIn(min, max)) - min
        // Right-to-left mirrors the bar so the progress fills from the right edge.
        seekBar.layoutDirection = if (data.direction == HorizontalSliderDirection.RIGHT_TO_LEFT.value) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        ViewUtils2.getColorFromData(context, data.trackColor)?.let {
            seekBar.progressTintList = ColorStateList.valueOf(it)
        }
        ViewUtils2.getColorFromData(context, data.indicatorColor)?.let {
            seekBar.thumbTintList = ColorStateList.valueOf(it)
        }
        data.trackHeight?.let {
            // trackHeight is taken in dp: 4 at density 2.5 gives 10 px, set as both min and max so
            // the track keeps exactly that height.
            val height = (it * resources.displayMetrics.density).toInt()
            seekBar.minHeight = height
            seekBar.maxHeight = height
        }
        ViewUtils2.setTextData(leftTitle, ZTextData.create(TEXT_TYPE, data.leftTitle))
        ViewUtils2.setTextData(rightTitle, ZTextData.create(TEXT_TYPE, data.rightTitle))

        tooltipView?.setData(data.tooltipData)
        // Without tooltip data the tooltip row takes no space; with it, the texts are filled once
        // for the bound value, because the listener ignores changes not made by the user.
        tooltipContainer.visibility = if (data.tooltipData == null) View.GONE else View.VISIBLE
        if (data.tooltipData != null) {
            onValueChanged(seekBar.progress)
        }
    }

    /** [progress] is the seek bar's position; the value is that much above the min limit. */
    private fun onValueChanged(progress: Int) {
        // Inverse of setData's offset: min 10 and progress 15 give 25.
        val value = (data?.minLimit ?: 0) + progress
        valueChangeHandler.invoke(value)
        // Posted rather than run now so the placement reads the thumb bounds and view widths after
        // the current change is handled, including on the first bind, when the views may not yet
        // be measured.
        seekBar.post { placeTooltipOverThumb() }
    }

    private fun placeTooltipOverThumb() {
        val tooltip = tooltipView ?: return
        // The thumb's bounds are relative to the seek bar's padded content, so the bar's left edge
        // and left padding shift them into this layout's coordinates.
        val thumbCenter = seekBar.left + seekBar.paddingLeft + (seekBar.thumb?.bounds?.centerX() ?: 0)
        // Clamping keeps a tooltip that fits inside its container: with a 300 px container and an
        // 80 px tooltip the range is 0..220, so a thumb centre of 20 px gives -20, held at 0.
        val maxTranslation = (tooltipContainer.width - tooltip.width).coerceAtLeast(0)
        tooltip.translationX = (thumbCenter - tooltip.width / 2).coerceIn(0, maxTranslation).toFloat()
    }

    /**
     * The slider's tooltip: a rounded box (colour, border and corner radius from the tooltip data)
     * holding a title and a subtitle.
     */
    class SliderTooltipView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : LinearLayout(context, attrs) {

        private val title = ZTextView(context)
        private val subtitle = ZTextView(context)

        init {
            orientation = VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(subtitle)
        }

        fun setData(tooltipData: HorizontalSliderSnippetData.TooltipData?) {
            // Null tooltip data leaves the previous texts and background in place; the outer view
            // hides the container instead.
            if (tooltipData == null) return
            ViewUtils2.setTextData(title, ZTextData.create(TEXT_TYPE, tooltipData.titleData))
            ViewUtils2.setTextData(subtitle, ZTextData.create(TEXT_TYPE, tooltipData.subtitleData))
            val density = resources.displayMetrics.density
            // Corner radius and border width come in dp and are scaled by density; only the first
            // border colour is used.
            ViewUtils2.setRoundedBackgroundWithStroke(
                this,
                ViewUtils2.getColorFromData(context, tooltipData.bgColorData),
                (tooltipData.cornerRadius ?: 0) * density,
                ViewUtils2.getColorFromData(context, tooltipData.border?.colors?.firstOrNull()),
                (tooltipData.border?.width ?: 0f) * density
            )
        }

        fun setTitleText(text: String) {
            title.text = text
            // An empty text hides the line so it takes no space in the box.
            title.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }

        fun setSubtitleText(text: String) {
            subtitle.text = text
            subtitle.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        /**
         * Text type used for both end titles and both tooltip lines.
         */
        private const val TEXT_TYPE = 22
    }
}
