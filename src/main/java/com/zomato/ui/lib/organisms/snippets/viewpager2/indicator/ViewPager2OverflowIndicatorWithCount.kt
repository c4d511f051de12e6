/*
 * Stacks a ViewPager2OverflowIndicator and a "current / total" label vertically, inflated from a
 * layout. Setting count or currentCount refreshes the label, and the color and config setters pass
 * straight through to the inner indicator. A scroll listener is added to recyclerView on attach
 * and removed on detach, when both are set.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.lib.R

class ViewPager2OverflowIndicatorWithCount @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Every assignment refreshes the label, even when the value is unchanged.
     */
    var count = 0
        set(value) {
            field = value
            updateCountText()
        }

    var currentCount = 0
        set(value) {
            field = value
            updateCountText()
        }

    private val countText: ZTextView
    val indicatorView: ViewPager2OverflowIndicator

    var indicatorColor: Int? = null

    var recyclerView: RecyclerView? = null
        get() = field
    /**
     * Hides or shows the label at once, and updateCountText also checks this flag, so later count
     * changes do not show it again.
     */
    var showCountText = true
        set(value) {
            field = value
            countText.visibility = if (value) VISIBLE else GONE
        }

    var scrollListener : OverflowIndicatorWithCountScrollListener? = null

    init {
        inflate(context, R.layout.overflow_indicator_with_count, this)
        countText = findViewById(R.id.indicator_count)
        indicatorView = findViewById(R.id.dotsBottomIndicatorWithCount)
        orientation = VERTICAL
    }

    /**
     * currentCount wraps by count and is shown one-based: currentCount 7 with count 5 shows "3 /
     * 5". A negative currentCount or a count of 0 hides the label, which also keeps the modulo
     * from dividing by zero.
     */
    private fun updateCountText() {
        if(currentCount >= 0 && count > 0 && showCountText) {
            countText.visibility = VISIBLE
            val text = String.format("%s / %s", (currentCount % count) + 1, count)
            countText.text = text
        }
        else
            countText.visibility = GONE
    }

    /**
     * The listener is added only if scrollListener and recyclerView were set before the view was
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollListener?.let {
            recyclerView?.addOnScrollListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollListener?.let {
            recyclerView?.removeOnScrollListener(it)
        }
    }

    fun setDefaultIndicatorColor(color: Int?) {
        indicatorView.setDefaultIndicatorColor(color)
    }

    fun setSelectedIndicatorColor(color: Int?) {
        indicatorView.setSelectedIndicatorColor(color)
    }

    fun setIndicatorTextColor(color: Int?) {
        // A null color falls back to the theme's black.
        val finalColor = color ?: ThemeUtils.getColor(context, R.color.sushi_color_black)
        countText.setTextColor(finalColor)
    }

    fun setIndicatorConfig(config: IndicatorConfig) {
        indicatorView.setIndicatorConfig(config)
    }

}
