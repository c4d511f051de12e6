/*
 * Draws a horizontal row of page indicators for a ViewPager2 and hands the drawing of each
 * indicator to a BaseIndicator chosen by indicatorType. The init block and setIndicatorConfig
 * create that provider and then run readAttributes. attachToViewPager sets count, which builds an
 * IndicatorState along with one size slot and one animator per page. A page-change callback then
 * steps that state and either snaps or animates the per-page sizes. IndicatorState reports
 * position changes back through onPositionChanged, which animates currentPosition, and onDraw
 * reads all of this shared state on each frame.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.MultiTargetAnimatorUpdateListener
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.BarIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.BaseIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorAdapter
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorDelegate
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorRenderer
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorState
import com.zomato.ui.atomiclib.data.overflowindicator.PillIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.TriangleIndicator
import com.zomato.ui.lib.R
import java.lang.ref.WeakReference

open class BViewPager2OverflowIndicator @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attributeSet, defStyleAttr),
    IndicatorState.IndicatorStateListener {

    open var indicatorType: Int = 0

    /**
     * Holds the spacing from XML; Int.MIN_VALUE marks it as absent, so readAttributes falls back
     * to the provider's size.
     */
    private var indicatorSpacingAttr: Int = Int.MIN_VALUE

    /**
     * Int.MIN_VALUE marks the color as absent, so readAttributes uses the provider's activeColor
     * instead.
     */
    private var selectedIndicatorColor: Int = Int.MIN_VALUE

    /**
     * Int.MIN_VALUE marks the color as absent, so readAttributes uses the provider's inactiveColor
     * instead.
     */
    private var defaultIndicatorColor: Int = Int.MIN_VALUE

    /**
     * Caps how many indicator slots onMeasure reserves and is handed to IndicatorState when count
     * is set.
     */
    var maxIndicatorCount: Int = 6

    /**
     * Int.MIN_VALUE means no background color; any other value switches verticalPadding to the
     * larger dimen and makes attachToViewPager post an extra invalidate.
     */
    var bgColor: Int = Int.MIN_VALUE

    var verticalPadding: Int = 0

    private var customIndicatorEnabled: Boolean = true

    var indicatorSizeMap: Map<Int, Int> = mapOf()

    /**
     * One current drawn size per page, indexed by page position; the count setter rebuilds it and
     * the page callback snaps or animates its entries.
     */
    var indicatorSizes: IntArray = intArrayOf()

    /**
     * One animator per page, so a new size animation for a page cancels only that page's previous
     * one.
     */
    var indicatorAnimators: Array<ValueAnimator> = arrayOf()

    var indicatorSpacing: Int = 0

    val indicatorMaxSize: Int
        get() = indicatorProvider.indexSize

    var indicatorManager: IndicatorState? = null

    /**
     * The selected position passed to the provider in onDraw; it may hold intermediate values
     * while onPositionChanged animates it.
     */
    var currentPosition: Int = 0

    private var runningAnimator: ValueAnimator? = null

    var indicatorProvider: IndicatorRenderer

    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    var viewPager: ViewPager2? = null

    var mRecyclerView: RecyclerView? = null

    var rvScrollListener: RecyclerView.OnScrollListener? = null

    fun getAttachedPageChangeCallback(): ViewPager2.OnPageChangeCallback? {
        return pageChangeCallback
    }

    /**
     * Reading order matters: the provider must exist before readAttributes queries it, and the
     * color and spacing fields must be read before readAttributes turns them into provider
     * settings.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.OverflowPagerIndicatorV2,
        )

        indicatorType = typedArray.getInt(
            R.styleable.OverflowPagerIndicatorV2_indicatorType,
            0,
        )

        indicatorProvider = createIndicatorProvider(null)

        indicatorSpacingAttr = typedArray.getDimensionPixelSize(
            R.styleable.OverflowPagerIndicatorV2_indicatorSpacing,
            Int.MIN_VALUE,
        )

        defaultIndicatorColor = typedArray.getColor(
            R.styleable.OverflowPagerIndicatorV2_indicatorDefaultColor,
            Int.MIN_VALUE,
        )

        selectedIndicatorColor = typedArray.getColor(
            R.styleable.OverflowPagerIndicatorV2_indicatorSelectedColor,
            Int.MIN_VALUE,
        )

        // Note that this value is read with getColor, with a default of 6.
        maxIndicatorCount = typedArray.getColor(
            R.styleable.OverflowPagerIndicatorV2_maxIndicatorCount,
            6,
        )

        bgColor = typedArray.getColor(
            R.styleable.OverflowPagerIndicatorV2_indicatorBgColor,
            Int.MIN_VALUE,
        )

        customIndicatorEnabled = typedArray.getBoolean(
            R.styleable.OverflowPagerIndicatorV2_customIndicatorEnabled,
            true,
        )

        readAttributes(typedArray)

        // A background needs more room above and below the indicators, so it selects the larger
        // spacing dimen.
        verticalPadding = if (bgColor != Int.MIN_VALUE) {
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
        } else {
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
        typedArray.recycle()
    }

    private val attachedViewPagerVisibleRange: Pair<Int, Int>
        get() = indicatorManager?.getVisibleRange() ?: Pair(0, count)

    /**
     * Called by IndicatorState; it cancels any running animator first, so only one animation
     * drives currentPosition at a time.
     */
    final override fun onPositionChanged(position: Int, animate: Boolean) {
        runningAnimator?.cancel()

        // Without animation, the position jumps at once, and no invalidate is issued here.
        if (!animate) {
            currentPosition = position
            return
        }

        // Moving from 1 to 3 yields the animated values 1, 2 and 3 over 200 ms, and each frame
        // redraws the view.
        runningAnimator = ValueAnimator.ofInt(currentPosition, position).apply {
            duration = 200L
            interpolator = DECELERATE_INTERPOLATOR
            addUpdateListener {
                currentPosition = it.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    /**
     * Before swapping in a new ViewPager2, the previous callback is removed from the previous
     * pager so that it stops driving this view.
     */
    fun attachToViewPager(viewPager: ViewPager2) {
        pageChangeCallback?.let {
            this.viewPager?.unregisterOnPageChangeCallback(it)
        }
        this.viewPager = viewPager

        val currentCount = viewPager.adapter?.itemCount ?: 0

        // Setting count builds the IndicatorState and the per-page arrays that the callback and
        // onDraw index into.
        count = currentCount

        // A fresh callback starts with lastPosition 0, so the first selection is measured from
        // page 0.
        val callback = createPageChangeCallback()
        viewPager.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback

        if (bgColor != Int.MIN_VALUE) {
            // Schedules a redraw on the next animation frame when a background color is set.
            ViewCompat.postOnAnimation(this, Runnable { invalidate() })
        }

        onIndicatorConfigured()
    }

    /**
     * Binds the provider to this indicator: each item takes the width of the largest indicator
     * plus the spacing, and the provider decides by itself whether a move animates.
     */
    private fun onIndicatorConfigured() {
        (indicatorProvider as? BaseIndicator)?.delegate = object : IndicatorDelegate {
            override fun shouldAnimate(): Boolean? = null

            override fun getItemWidth(index: Int): Int = indicatorMaxSize + indicatorSpacing
        }
    }

    /**
     * Replaces the provider and then rereads the stored attribute values against it, so spacing,
     * colors and the size map come from the new provider; an existing IndicatorState is not
     * rebuilt here.
     */
    open fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorType = indicatorConfig.type
        indicatorProvider = createIndicatorProvider(indicatorConfig)
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.OverflowPagerIndicatorV2,
        )
        readAttributes(typedArray)
        typedArray.recycle()
        onIndicatorConfigured()
        invalidate()
    }

    /**
     * Null or Int.MIN_VALUE is ignored, so the unset sentinel never overwrites the current value;
     * the color is passed to setTargetX.
     */
    fun setDefaultIndicatorColor(indicatorDefaultColor: Int?) {
        if (indicatorDefaultColor == null || indicatorDefaultColor == Int.MIN_VALUE) return
        indicatorProvider.setTargetX(indicatorDefaultColor)
        invalidate()
    }

    /**
     * Same sentinel rule; the selected color goes to setIndexColor.
     */
    fun setSelectedIndicatorColor(indicatorSelectedColor: Int?) {
        if (indicatorSelectedColor == null || indicatorSelectedColor == Int.MIN_VALUE) return
        indicatorProvider.setIndexColor(indicatorSelectedColor)
        invalidate()
    }

    /**
     * Same sentinel rule; the border color goes to setOffset.
     */
    fun setSelectedStateBorderColor(indicatorSelectedBorderColor: Int?) {
        if (indicatorSelectedBorderColor == null || indicatorSelectedBorderColor == Int.MIN_VALUE) return
        indicatorProvider.setOffset(indicatorSelectedBorderColor)
        invalidate()
    }

    /**
     * Pushes the stored attribute values into the current provider. Each value left at
     * Int.MIN_VALUE falls back to the provider's own default. The first value of the provider's
     * state size map, or 0 for an empty map, is passed to setSelectedIndex.
     */
    fun readAttributes(typedArray: TypedArray) {
        indicatorSizeMap = indicatorProvider.getStateSizeMap()

        indicatorSpacing = if (indicatorSpacingAttr == Int.MIN_VALUE) {
            indicatorProvider.size
        } else {
            indicatorSpacingAttr
        }

        indicatorProvider.setTargetX(if (defaultIndicatorColor == Int.MIN_VALUE) indicatorProvider.inactiveColor else defaultIndicatorColor)
        indicatorProvider.setIndexColor(if (selectedIndicatorColor == Int.MIN_VALUE) indicatorProvider.activeColor else selectedIndicatorColor)
        indicatorProvider.setSelectedIndex(indicatorSizeMap.values.firstOrNull() ?: 0)
    }

    /**
     * The setter reads indicatorMaxSize, indicatorSpacing and indicatorSizeMap, so readAttributes
     * must have run for the current provider before count is set.
     */
    open var count: Int = 0
        set(value) {
            // A value of 0 or 1 hides the view and returns early, so field, indicatorManager and
            // the arrays keep their previous contents.
            if (value <= 1) {
                visibility = View.GONE
                return
            }
            visibility = VISIBLE
            field = value
            indicatorManager =
                IndicatorState(value, indicatorMaxSize, indicatorSpacing, indicatorSizeMap, this, maxIndicatorCount)
            indicatorSizes = IntArray(value)
            // Seeds each page's drawn size from its initial state, so the first draw needs no
            // animation.
            indicatorManager!!.states.forEachIndexed { index, state ->
                indicatorSizes[index] = indicatorManager!!.getStateSize(state)
            }
            indicatorAnimators = Array(value) { ValueAnimator() }
            invalidate()
        }

    /**
     * Detaches the page callback and the scroll listener from their hosts but keeps the
     * references, so onAttachedToWindow can add them back.
     */
    fun unregisterListeners() {
        pageChangeCallback?.let {
            viewPager?.unregisterOnPageChangeCallback(it)
        }
        rvScrollListener?.let {
            mRecyclerView?.removeOnScrollListener(it)
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a repeated attach from registering the same callback or listener
        // twice.
        unregisterListeners()
        pageChangeCallback?.let {
            viewPager?.registerOnPageChangeCallback(it)
        }
        rvScrollListener?.let {
            mRecyclerView?.addOnScrollListener(it)
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterListeners()
    }

    /**
     * Draws only the visible range, and each index is also used to read states and indicatorSizes.
     */
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val indicatorStart = indicatorSpacing
        val (startIndex, endIndex) = attachedViewPagerVisibleRange
        // The first x is spacing plus one full step per skipped index; with spacing 4, maximum
        // size 8 and startIndex 3, that gives 4 + 12 × 3 = 40.
        var startX = indicatorStart.plus((indicatorMaxSize + indicatorSpacing).times(startIndex))
        val top = indicatorProvider.getCenterX(verticalPadding)

        for (index in startIndex until endIndex) {
            if (customIndicatorEnabled) {
                // A pager whose adapter does not implement IndicatorAdapter counts as type 0 and
                // takes the drawAnimated branch.
                val pageType = (viewPager?.adapter as? IndicatorAdapter)?.getItemIndicatorType(index) ?: 0
                val currentIndicatorState = indicatorManager?.states?.get(index)
                if (pageType == 1) {
                    indicatorProvider.drawIndicator(
                        canvas,
                        startX.toFloat(),
                        top,
                        currentPosition,
                        currentIndicatorState,
                        indicatorSizes[index],
                    )
                } else {
                    indicatorProvider.drawAnimated(
                        canvas,
                        startX.toFloat(),
                        top,
                        currentPosition,
                        currentIndicatorState,
                        indicatorSizes[index],
                        false,
                    )
                }
            } else {
                val currentIndicatorState = indicatorManager?.states?.get(index)
                indicatorProvider.drawAnimated(
                    canvas,
                    startX.toFloat(),
                    top,
                    currentPosition,
                    currentIndicatorState,
                    indicatorSizes[index],
                    false,
                )
            }

            // Type 4 indicators take the step to the next indicator from the provider
            startX += if (indicatorType == 4) {
                // A null step adds 0, so the next indicator is drawn at the same x.
                indicatorProvider.getStateColor(index) ?: 0
            } else {
                indicatorMaxSize + indicatorSpacing
            }
        }
    }

    /**
     * Type 1 gives a bar, 2 an animated indicator that also receives this view, 4 a pill, and any
     * other value a triangle. Without a config, the auto-scroll values passed are null.
     */
    fun createIndicatorProvider(config: IndicatorConfig?): BaseIndicator {
        return when (indicatorType) {
            1 -> BarIndicator(WeakReference(context))
            2 ->
                AnimatedIndicator(
                    this,
                    config?.autoScrollTime,
                    WeakReference(context),
                )
            4 ->
                PillIndicator(
                    config?.autoScrollTime,
                    config?.autoScrollDurationList,
                    WeakReference(context),
                )
            else -> TriangleIndicator(WeakReference(context))
        }
    }

    final override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With count 10, maxIndicatorCount 6, maximum size 8 and spacing 4, the width is 6 × 12 +
        // 4 = 76, and the height is 8 plus twice verticalPadding.
        val currentIndicatorCount = java.lang.Math.min(count, maxIndicatorCount)
        val finalWidth =
            currentIndicatorCount.times(indicatorMaxSize + indicatorSpacing) + indicatorSpacing
        val finalHeight = indicatorMaxSize + (verticalPadding * 2)
        setMeasuredDimension(finalWidth, finalHeight)
    }

    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            /**
             * Remembers the last selected page, so each selection can be turned into a number of
             * single steps.
             */
            var lastPosition = 0

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Update indicator positions based on the selected page
                val distance = Math.abs(lastPosition - position)
                // A jump of at most one page counts as a neighbour move, which animates; longer
                // jumps snap.
                val isNeighbour = distance <= 1
                // Move the indicator to the new position
                for (j in 0 until java.lang.Math.abs(position - lastPosition)) {
                    if (lastPosition < position) {
                        indicatorManager?.moveNext(isNeighbour, false)
                    } else {
                        indicatorManager?.movePrevious(isNeighbour)
                    }
                }

                if (!isNeighbour) {
                    // After a long jump, every page's size is set straight to its new state size
                    // and one redraw follows.
                    indicatorManager?.let {
                        it.states.forEachIndexed { index, state ->
                            indicatorSizes[index] = it.getStateSize(state)
                        }
                    }
                    invalidate()
                } else {
                    indicatorManager?.apply {
                        val (start, end) = getVisibleRange()
                        // Only indices in the visible range animate, and each one goes from its
                        // current drawn size to its new state size over 200 ms.
                        for (index in start until end) {
                            indicatorAnimators[index].cancel()
                            indicatorAnimators[index] = ValueAnimator.ofInt(
                                indicatorSizes[index],
                                getStateSize(states[index]),
                            ).apply {
                                duration = 200L
                                interpolator = DECELERATE_INTERPOLATOR
                                // Per-frame updates go to a MultiTargetAnimatorUpdateListener
                                // built with this view, the page index and 1.
                                addUpdateListener(
                                    MultiTargetAnimatorUpdateListener(
                                        this@BViewPager2OverflowIndicator,
                                        index,
                                        1,
                                    ),
                                )
                            }
                            indicatorAnimators[index].start()
                        }
                    }
                }

                // Stored last, so the next selection measures its distance from this page.
                lastPosition = position
            }
        }
    }

    companion object {
        /**
         * Deceleration interpolator used for the indicator animations.
         */
        val DECELERATE_INTERPOLATOR = DecelerateInterpolator()
    }
}
