package com.calvizo.consumerappsdk.ui.aerobar.common.indicator

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.calvizo.consumerappsdk.R

/**
 * The page indicator under the aerobar pager (indicator_aerobar in the aerobar layout), found by
 * AeroBarController next to the pager it belongs to: one dot a page, the current page's dot filled
 * with the active colour.
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager? = null
    private var pageCount = 0
    private var currentPage = 0

    private val dotRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
    private val dotSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.black)
    }
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.sushi_grey_300)
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            invalidate()
        }
    }

    /**
     * Re-reads the page count when the pager's adapter reports a change of its data.
     */
    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            refreshFromPager()
        }
    }

    /**
     * Follows the given pager: its page count and, as the user pages, its current page.
     */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageChangeListener)
        refreshFromPager()
    }

    /**
     * The observer that the pager's adapter notifies of data changes.
     */
    fun getDataSetObserver(): DataSetObserver = dataSetObserver

    private fun refreshFromPager() {
        val pager = viewPager
        pageCount = pager?.adapter?.count ?: 0
        currentPage = pager?.currentItem ?: 0
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dotsWidth = if (pageCount > 0) {
            pageCount * 2 * dotRadius + (pageCount - 1) * dotSpacing
        } else {
            0f
        }
        val width = dotsWidth.toInt() + paddingLeft + paddingRight
        val height = (2 * dotRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount <= 0) return
        val dotsWidth = pageCount * 2 * dotRadius + (pageCount - 1) * dotSpacing
        val contentWidth = width - paddingLeft - paddingRight
        var centerX = paddingLeft + (contentWidth - dotsWidth) / 2 + dotRadius
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (index in 0 until pageCount) {
            canvas.drawCircle(
                centerX,
                centerY,
                dotRadius,
                if (index == currentPage) activePaint else inactivePaint,
            )
            centerX += 2 * dotRadius + dotSpacing
        }
    }
}
