package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import kotlin.math.max
import kotlin.math.min

/**
 * Dot indicator for a [ViewPager] that shows at most [maxDotCount] dots. When the pager has more
 * pages, the dots form a window that slides with the selected page, and a dot at either edge of
 * the window is drawn smaller to hint that more pages lie beyond it.
 *
 * [currentPosition] is the page drawn as selected and [dotSizes] holds the diameter of each dot
 * in the window; both are public so external animator listeners can drive them and call
 * [invalidate].
 */
open class OverflowPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /** Shared easing for the size and position animations. */
        @JvmField
        val decelerateInterpolator = DecelerateInterpolator()

        private const val ANIMATION_DURATION_MS = 200L
        private const val DEFAULT_MAX_DOT_COUNT = 5
        private const val EDGE_DOT_SCALE = 0.6f

        /** Attaches [indicator] to [viewPager]; does nothing when either is null. */
        @JvmStatic
        fun bindViewPager(indicator: OverflowPagerIndicator?, viewPager: ViewPager?) {
            if (indicator == null || viewPager == null) return
            indicator.attachToViewPager(viewPager)
        }
    }

    /** Page drawn as selected. */
    var currentPosition: Int = 0

    /** Diameter in pixels of each dot of the visible window, left to right. */
    val dotSizes: MutableList<Int> = mutableListOf()

    var maxDotCount: Int = DEFAULT_MAX_DOT_COUNT

    private val dotMaxSize: Int = dp(6f)
    private val dotSpacing: Int = dp(6f)
    private var defaultDotColor: Int = Color.argb(76, 0, 0, 0)
    private var selectedDotColor: Int = Color.BLACK
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var viewPager: ViewPager? = null
    private var pageCount: Int = 0
    private var windowStart: Int = 0
    private val sizeAnimators = mutableListOf<ValueAnimator>()

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            pageCount = viewPager?.adapter?.count ?: 0
            selectPage(position, animate = true)
        }
    }

    fun setDefaultDotColor(color: Int) {
        defaultDotColor = color
        invalidate()
    }

    fun setSelectedDotColor(color: Int) {
        selectedDotColor = color
        invalidate()
    }

    /** Same as [attachToViewPager]. */
    fun attachToPager(pager: ViewPager) = attachToViewPager(pager)

    /**
     * Replaces any previous pager, reads the page count from its adapter and selects its current
     * item without animation.
     */
    open fun attachToViewPager(pager: ViewPager) {
        clear()
        viewPager = pager
        pageCount = pager.adapter?.count ?: 0
        pager.addOnPageChangeListener(pageChangeListener)
        selectPage(pager.currentItem, animate = false)
        requestLayout()
    }

    /** Detaches from the pager, cancels running animations and forgets all dots. */
    fun clear() {
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager = null
        sizeAnimators.forEach { it.cancel() }
        sizeAnimators.clear()
        pageCount = 0
        windowStart = 0
        currentPosition = 0
        dotSizes.clear()
        invalidate()
    }

    private fun selectPage(position: Int, animate: Boolean) {
        val visibleCount = min(pageCount, maxDotCount)
        currentPosition = position
        // Keep the selected page roughly centred inside the window.
        windowStart = (position - visibleCount / 2).coerceIn(0, max(0, pageCount - visibleCount))
        val targets = (0 until visibleCount).map { targetSizeFor(it, visibleCount) }

        sizeAnimators.forEach { it.cancel() }
        sizeAnimators.clear()
        if (!animate || dotSizes.size != visibleCount) {
            dotSizes.clear()
            dotSizes.addAll(targets)
            invalidate()
            return
        }
        targets.forEachIndexed { index, target ->
            if (dotSizes[index] == target) return@forEachIndexed
            val animator = ValueAnimator.ofInt(dotSizes[index], target).apply {
                duration = ANIMATION_DURATION_MS
                interpolator = decelerateInterpolator
                addUpdateListener {
                    if (index < dotSizes.size) dotSizes[index] = it.animatedValue as Int
                    invalidate()
                }
            }
            sizeAnimators.add(animator)
            animator.start()
        }
        invalidate()
    }

    /** Edge dots shrink only when pages exist beyond that edge of the window. */
    private fun targetSizeFor(slot: Int, visibleCount: Int): Int {
        val moreBefore = slot == 0 && windowStart > 0
        val moreAfter = slot == visibleCount - 1 && windowStart + visibleCount < pageCount
        return if (moreBefore || moreAfter) (dotMaxSize * EDGE_DOT_SCALE).toInt() else dotMaxSize
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val visibleCount = min(pageCount, maxDotCount)
        val width = if (visibleCount == 0) 0 else
            visibleCount * dotMaxSize + (visibleCount - 1) * dotSpacing
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dotMaxSize + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + dotMaxSize / 2f
        dotSizes.forEachIndexed { slot, size ->
            val centerX = paddingLeft + slot * (dotMaxSize + dotSpacing) + dotMaxSize / 2f
            paint.color = if (windowStart + slot == currentPosition) selectedDotColor else defaultDotColor
            canvas.drawCircle(centerX, centerY, size / 2f, paint)
        }
    }

    override fun onDetachedFromWindow() {
        sizeAnimators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
