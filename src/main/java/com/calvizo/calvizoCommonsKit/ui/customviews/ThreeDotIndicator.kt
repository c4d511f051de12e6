/*
 * A three-dot page indicator with an optional "position of count" label. updateIndicator in the
 * companion decides from the total item count how many dots are shown, and records this as
 * indicatorState. setPositionAndCount then marks one dot active from the current position. Because
 * its last-item case reads indicatorState, updateIndicator should run before setPositionAndCount
 * for a new count. Both write count, and the label reads position.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.CalvizoTextViewStubLayoutBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ThreeDotIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CalvizoTextViewStubLayoutBinding
    /**
     * Defaults to the three-dot state, so a view never passed to updateIndicator lights the third
     * dot for the last item.
     */
    private var indicatorState = STATE_LARGE

    var position = 0
        private set
    private var count = 1
    // default dot margin
    private var dotMargin =  ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    // default color properties
    private val activeColor = ResourceUtils.getColor(R.color.black)
    private val inactiveColor = ResourceUtils.getColor(R.color.sushi_grey_300)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.three_dot_indicator, this, false)
        addView(view)
        binding = CalvizoTextViewStubLayoutBinding.bind(view)

        // Starts with the first dot active and the other two inactive, which matches position 0.
        ViewUtils2.setDotStyle(activeColor, dotMargin, binding.firstDivider)
        ViewUtils2.setDotStyle(inactiveColor, dotMargin, binding.secondDivider)
        ViewUtils2.setDotStyle(inactiveColor, dotMargin, binding.thirdDivider)
    }

    fun setPositionAndCount(pos: Int, itemsCount: Int) {
        count = itemsCount
        position = pos

        // Position 0 is checked first, so a single item counts as FIRST, not LAST. Example: with 5
        // items, pos 4 is LAST and pos 2 is MIDDLE.
        val indicatorType = when {
            pos == 0 -> EdgeState.FIRST
            pos + 1 == itemsCount -> EdgeState.LAST
            else -> EdgeState.MIDDLE
        }
        when(indicatorType) {
            EdgeState.FIRST -> {
                binding.run {
                    firstDivider.animateDot(true)
                    secondDivider.animateDot(false)
                    thirdDivider.animateDot(false)
                }
            }
            EdgeState.LAST -> {
                binding.run {
                    firstDivider.animateDot(false)
                    // With two dots shown (STATE_MEDIUM), the last item lights the second dot; in
                    // every other state it lights the third. Example: 2 items at pos 1 gives the
                    // second dot active.
                    when (indicatorState) {
                        STATE_MEDIUM -> {
                            secondDivider.animateDot(true)
                            thirdDivider.animateDot(false)
                        }
                        else -> {
                            secondDivider.animateDot(false)
                            thirdDivider.animateDot(true)
                        }
                    }
                }
            }
            EdgeState.MIDDLE -> {
                binding.run {
                    firstDivider.animateDot(false)
                    secondDivider.animateDot(true)
                    thirdDivider.animateDot(false)
                }
            }
        }
        // The label changes only when the text stub already has an inflated view; otherwise it
        // keeps its old text. The position is shown one-based, so pos 0 of 3 items is formatted
        // with 1 and 3.
        binding.textStub.inflatedView?.text =
            ResourceUtils.getFormattedString(R.string.indicator_position_text, position + 1, count)
    }

    private fun View?.animateDot(isActive: Boolean) {
        val dot = this ?: return
        // Restyling is posted to this view's message queue, so it runs after the current work
        // instead of immediately. A null dot is skipped.
        this@ThreeDotIndicator.post {
            ViewUtils2.setDotStyle(if (isActive) activeColor else inactiveColor, dotMargin, dot)
        }
    }

    private enum class EdgeState {
        FIRST,
        MIDDLE,
        LAST
    }

    companion object {
        const val STATE_NONE = 0
        const val STATE_SMALL = 1
        const val STATE_MEDIUM = 2
        const val STATE_LARGE = 3

        @JvmStatic
        fun updateIndicator(
            view: ThreeDotIndicator,
            totalCount: Int,
            layoutConfig: LayoutConfigData? = null,
            isTextVisible: Boolean = false
        ) {
            view.count = totalCount
            // One item shows one dot and two items show two. Any other count, including 0 or a
            // negative number, shows all three dots in STATE_LARGE.
            when (totalCount) {

                1 -> {
                    view.indicatorState = STATE_SMALL
                    view.binding.firstDivider.visibility = View.VISIBLE
                    view.binding.secondDivider.visibility = View.GONE
                    view.binding.thirdDivider.visibility = View.GONE
                }

                2 -> {
                    view.indicatorState = STATE_MEDIUM
                    view.binding.firstDivider.visibility = View.VISIBLE
                    view.binding.secondDivider.visibility = View.VISIBLE
                    view.binding.thirdDivider.visibility = View.GONE

                    // Only when a layout config is given does the dot margin switch to micro
                    // spacing and the config's start margin get applied to the second dot. The
                    // dots already on screen keep their old margin until they are restyled.
                    layoutConfig?.let {
                        view.dotMargin = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        ViewUtils2.setMargins(
                            view.binding.secondDivider, it.marginStart
                        )
                    }
                }

                else -> {
                    view.indicatorState = STATE_LARGE
                    view.binding.firstDivider.visibility = View.VISIBLE
                    view.binding.secondDivider.visibility = View.VISIBLE
                    view.binding.thirdDivider.visibility = View.VISIBLE

                    layoutConfig?.let {
                        view.dotMargin = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        ViewUtils2.setMargins(
                            view.binding.secondDivider, it.marginStart
                        )
                        ViewUtils2.setMargins(
                            view.binding.thirdDivider, it.marginStart
                        )
                    }

                }
            }
            // The label uses view.position, the last position given to setPositionAndCount. If
            // that was never called, it reads 1 of totalCount.
            if (isTextVisible) {
                    view.binding.textStub.setData {
                        text =
                            ResourceUtils.getFormattedString(
                                R.string.indicator_position_text,
                                view.position + 1,
                                totalCount,
                            )
                    }
            } else {
                view.binding.textStub.visibility = View.GONE
            }
        }
    }
}
