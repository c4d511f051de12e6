/*
 * Draws a row of page indicators for a ViewPager2 as one custom View. Setting count builds an
 * IndicatorState that holds a state for each item and the visible window, plus an array of drawn
 * sizes and one size animator per item. attachViewPager registers a page callback that turns each
 * selection into moveNext or movePrevious steps on that state, then snaps or animates the sizes.
 * onDraw asks the provider chosen by indicatorType to paint each visible item. The state exists
 * only once count has been set above one; setIndicatorConfig swaps the provider and rereads the
 * attributes.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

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
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.BarIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.BaseIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorAdapter
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorDelegate
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorState
import com.zomato.ui.atomiclib.data.overflowindicator.PillIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.TriangleIndicator
import com.zomato.ui.lib.R
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.min

/**
 * Implements IndicatorStateListener because the count setter passes this view into each new
 * IndicatorState, which then calls back onPositionChanged.
 */
open class ViewPager2OverflowIndicator @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr), IndicatorState.IndicatorStateListener {

    open var indicatorType = 0
    var indicatorProvider: IndicatorProvider
    /**
     * Int.MIN_VALUE marks an attribute as not set in XML, and readAttributes then falls back to
     * the provider's own value.
     */
    private var spacingAttr: Int = Int.MIN_VALUE
    private var selectedColorAttr: Int = Int.MIN_VALUE
    private var defaultColorAttr: Int = Int.MIN_VALUE
    private var customIndicatorEnabled = true
    /**
     * Filled from the provider in readAttributes and handed to every IndicatorState built in the
     * count setter.
     */
    var indicatorSizeMap: Map<Int, Int> = mapOf()

    open var count: Int = 0
        set(value) {
            // A value of 0 or 1 hides the view and returns before storing it, so the field, the
            // state and the arrays keep their previous contents.
            if (value <= 1) {
                visibility = View.GONE
                return
            } else {
                visibility = View.VISIBLE
            }
            field = value
            // Each accepted count rebuilds the state, seeds the sizes from its states and creates
            // fresh idle animators, so all arrays have length value and the indices used in onDraw
            // line up; for example, count 5 gives 5 sizes and 5 animators.
            indicatorManager =
                IndicatorState(value, indicatorMaxSize, indicatorSpacing, indicatorSizeMap, this, maxIndicatorCount)
            indicatorSizes = IntArray(value)
            indicatorManager?.states?.forEachIndexed { pos, state ->
                indicatorSizes[pos] = indicatorManager?.getStateSize(state) ?: 0
            }
            indicatorAnimators = Array(value) { ValueAnimator() }
            requestLayout()
        }
    var indicatorSizes = intArrayOf()
    var indicatorAnimators = arrayOf<ValueAnimator>()
    var indicatorSpacing: Int = 0
    /**
     * Caps how many slots onMeasure reserves; the default is 6.
     */
    private var maxIndicatorCount = 6
    var indicatorManager: IndicatorState? = null
    /**
     * Position handed to the provider when drawing; onPositionChanged sets it or animates it
     * through whole numbers.
     */
    internal var currentIndex: Int = 0
    private var moveAnimator: ValueAnimator? = null

    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        get() = field

    val attachedPageChangeCallback: ViewPager2.OnPageChangeCallback?
        get() = pageChangeCallback

    var viewPager: ViewPager2? = null

    var rvScrollListener: RecyclerView.OnScrollListener? = null
    var mRecyclerView: RecyclerView? = null

    /**
     * When set, onMeasure uses larger vertical padding and attachViewPager posts an extra redraw.
     */
    var bgColor = Int.MIN_VALUE
    var verticalPadding: Int = 0
    init {
        val a =
            context.obtainStyledAttributes(attributeSet, R.styleable.OverflowPagerIndicatorV2)
        indicatorType = a.getInt(R.styleable.OverflowPagerIndicatorV2_indicatorType, 0)
        // The provider must exist before readAttributes, which reads its sizes and colors; a null
        // config gives AnimatedIndicator and PillIndicator no auto-scroll values.
        indicatorProvider = createIndicatorProvider(null)
        spacingAttr = a.getDimensionPixelSize(R.styleable.OverflowPagerIndicatorV2_indicatorSpacing, Int.MIN_VALUE)
        defaultColorAttr = a.getColor(R.styleable.OverflowPagerIndicatorV2_indicatorDefaultColor, Int.MIN_VALUE)
        selectedColorAttr = a.getColor(R.styleable.OverflowPagerIndicatorV2_indicatorSelectedColor, Int.MIN_VALUE)
        maxIndicatorCount = a.getColor(R.styleable.OverflowPagerIndicatorV2_maxIndicatorCount, 6)
        bgColor = a.getColor(R.styleable.OverflowPagerIndicatorV2_indicatorBgColor, Int.MIN_VALUE)
        customIndicatorEnabled = a.getBoolean(R.styleable.OverflowPagerIndicatorV2_customIndicatorEnabled, true)
        readAttributes(a)
        // This padding is added both above and below the indicators in onMeasure.
        verticalPadding = resources.getDimensionPixelOffset(
            if (bgColor != Int.MIN_VALUE) R.dimen.sushi_spacing_between
            else R.dimen.sushi_spacing_femto
        )
        a.recycle()
    }
    /**
     * Called by IndicatorState. Any running move is cancelled first so only one animator writes
     * currentIndex. With animate, currentIndex steps through whole values over 200 ms, e.g. 2 to 5
     * passes 3 and 4, and each step redraws. Without it, the value is set but no redraw is
     * requested here.
     */
    final override fun onPositionChanged(position: Int, animate: Boolean) {
        moveAnimator?.cancel()
        if (animate) {
            moveAnimator = ValueAnimator.ofInt(currentIndex, position)
                .apply {
                    duration = 200
                    interpolator = animationInterpolator
                    addUpdateListener { animation ->
                        currentIndex = animation.animatedValue as Int
                        invalidate()
                    }
                    start()
                }
        } else {
            currentIndex = position
        }
    }
    /**
     * Only items inside the visible range animate. Each slot's old animator is cancelled so two
     * animators never write the same size, then it tweens from the currently drawn size to the
     * size of its new state.
     */
    open fun animateIndicatorSizes() {
        indicatorManager?.run {
            getVisibleRange().run {
                for (i: Int in first until second) {
                    indicatorAnimators[i].cancel()
                    indicatorAnimators[i] = ValueAnimator.ofInt(indicatorSizes[i], getStateSize(states[i]))
                        .apply {
                            duration = 200
                            interpolator = animationInterpolator
                            addUpdateListener { animation ->
                                indicatorSizes[i] = animation.animatedValue as Int
                                invalidate()
                            }
                        }.also {
                            it.start()
                        }
                }
            }
        }
    }

    open fun attachViewPager(viewPager: ViewPager2) {
        // Takes the current callback off the previously attached pager; the second unregister
        // covers attaching the same pager again.
        pageChangeCallback?.let { this.viewPager?.unregisterOnPageChangeCallback(it) }
        this.viewPager = viewPager
        pageChangeCallback?.let {
            viewPager.unregisterOnPageChangeCallback(it)
        }
        // Setting count rebuilds the state; a pager without an adapter gives count 0, which hides
        // the view.
        count = viewPager.adapter?.itemCount ?: 0

        // A new callback on every attach, so its previousPosition starts at 0 again.
        val attachCallback = createPageChangeCallback()
        viewPager.registerOnPageChangeCallback(attachCallback)
        pageChangeCallback = attachCallback

        // With a background color set, one more invalidate is posted on the next animation frame so the first
        // frame is redrawn.
        if(bgColor != Int.MIN_VALUE) {
            ViewCompat.postOnAnimation(this, Runnable {
                invalidate()
            })
        }
        bind()
    }

    /**
     * Binds the provider to this indicator: each item takes the width of the largest indicator
     * plus the spacing, and the provider decides by itself whether a move animates.
     */
    private fun bind() {
        (indicatorProvider as? BaseIndicator)?.delegate = object : IndicatorDelegate {
            override fun shouldAnimate(): Boolean? = null

            override fun getItemWidth(index: Int): Int = indicatorMaxSize + indicatorSpacing
        }
    }

    open fun resetProvider() {
        indicatorProvider.stopAnimation()
    }

    fun createIndicatorProvider(config: IndicatorConfig?): BaseIndicator {
        // Type 1 gives BarIndicator, 2 AnimatedIndicator, 4 PillIndicator, and any other value,
        // including the default 0 and 3, gives TriangleIndicator; only types 2 and 4 use config.
        return when (indicatorType) {
            1 -> {
                BarIndicator(WeakReference(context))
            }
            2 -> {
                AnimatedIndicator(
                    this,
                    config?.autoScrollTime,
                    WeakReference(context)
                )
            }
            4 -> {
                PillIndicator(
                    config?.autoScrollTime,
                    config?.autoScrollDurationList,
                    WeakReference(context)
                )
            }
            else -> {
                TriangleIndicator(WeakReference(context))
            }
        }
    }

    /**
     * Spacing and both colors fall back to the provider's defaults when the stored attribute is
     * Int.MIN_VALUE. It must run after the provider is created because it reads the provider's
     * values.
     */
    fun readAttributes(a: TypedArray) {
        indicatorSizeMap = indicatorProvider.getStateSizeMap()
        indicatorSpacing = if (spacingAttr == Int.MIN_VALUE) {
            indicatorProvider.size
        } else spacingAttr
        indicatorProvider.setTargetX(
            if (defaultColorAttr == Int.MIN_VALUE) {
                indicatorProvider.inactiveColor
            } else defaultColorAttr
        )
        indicatorProvider.setIndexColor(
            if (selectedColorAttr == Int.MIN_VALUE) {
                indicatorProvider.activeColor
            } else selectedColorAttr
        )
        // Passes the first value of the size map, or 0 when the map is empty.
        indicatorProvider.setSelectedIndex(indicatorSizeMap.values.firstOrNull() ?: 0)
    }


    /**
     * The references stay set, so onAttachedToWindow can register the same listeners again.
     */
    fun unregisterCallbacks() {
        pageChangeCallback?.let {
            viewPager?.unregisterOnPageChangeCallback(it)
        }
        rvScrollListener?.let {
            mRecyclerView?.removeOnScrollListener(it)
        }
    }

    /**
     * Steps the state one page at a time: from 1 to 4 calls moveNext three times, and from 4 to 1
     * calls movePrevious three times.
     */
    fun animateIndicatorTransition(from: Int, to: Int, animate: Boolean) {
        for (i in 0 until abs(to - from)) {
            if (from < to) {
                indicatorManager?.let {
                    it.moveNext(animate, false)
                }
            } else {
                indicatorManager?.let {
                    it.movePrevious(animate)
                }
            }
        }

        // Without animation every item's size, not only the visible ones, is copied straight from
        // its state.
        if (!animate) {
            indicatorManager?.let {
                it.states.forEachIndexed { pos, state ->
                    indicatorSizes[pos] = it.getStateSize(state)
                }
            }
            invalidate()
        } else {
            animateIndicatorSizes()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unregistering first keeps a callback that attachViewPager already registered from being
        // added twice.
        unregisterCallbacks()

        pageChangeCallback?.let {
            viewPager?.registerOnPageChangeCallback(it)
        }
        rvScrollListener?.let {
            mRecyclerView?.addOnScrollListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        // Running size animators are cancelled so they stop invalidating the view once it is
        // detached.
        indicatorAnimators.forEach { it.cancel() }
        super.onDetachedFromWindow()
        unregisterCallbacks()
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing starts one spacing in and skips one slot for each item before the visible start.
        // With size 8, spacing 4 and visible start 2, the first item is drawn at 4 + 12 * 2 = 28.
        var beginXPos = indicatorSpacing
        // With no state, all count items are treated as visible.
        val visibleRange = indicatorManager?.getVisibleRange() ?: (0 to count)
        val visibleStartPos = visibleRange.first
        val visibleEndPos = visibleRange.second
        beginXPos += (indicatorMaxSize + indicatorSpacing) * visibleStartPos
        // The vertical coordinate comes from the provider's getCenterX, given the padding.
        val cY = indicatorProvider.getCenterX(verticalPadding)
        var selectedState: Int?
        for (i in visibleStartPos until visibleEndPos) {
            selectedState = indicatorManager?.states?.get(i)

            // drawIndicator is used only when custom indicators are enabled and the adapter
            // reports type 1 for the item; every other item goes through drawAnimated.
            if (customIndicatorEnabled && (viewPager?.adapter as? IndicatorAdapter)?.getItemIndicatorType(i) == 1) {
                indicatorProvider.drawIndicator(
                    canvas, beginXPos.toFloat(),
                    cY, currentIndex, selectedState,
                    indicatorSizes[i]
                )
            } else {
                indicatorProvider.drawAnimated(
                    canvas, beginXPos.toFloat(),
                    cY, currentIndex, selectedState,
                    indicatorSizes[i], false
                )
            }

            // For type 4, each step comes from getStateColor(i), or 0 when that is null; the other
            // types advance by a fixed slot of largest size plus spacing.
            beginXPos += if (indicatorType == 4) {
                indicatorProvider.getStateColor(i) ?: 0
            } else {
                (indicatorMaxSize + indicatorSpacing)
            }
        }
    }

    /**
     * The width holds at most maxIndicatorCount slots plus one trailing spacing. With count 10,
     * cap 6, size 8 and spacing 4, the width is 12 * 6 + 4 = 76. The height is the largest size
     * plus padding above and below.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val actualCount = min(count, maxIndicatorCount)
        setMeasuredDimension(
            (indicatorMaxSize + indicatorSpacing) * actualCount + indicatorSpacing,
            indicatorMaxSize + 2 * verticalPadding
        )
    }

    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {

            // Starts at 0, so the first selection is compared against page 0.
            var previousPosition: Int = 0

            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            override fun onPageSelected(position: Int) {
                // Only moves of at most one page animate; a jump of two or more pages snaps.
                val isAnimate = abs(previousPosition - position) <= 1
                animateIndicatorTransition(previousPosition, position, isAnimate)
                previousPosition = position
            }
        }

    /**
     * Null or Int.MIN_VALUE leaves the current color. The default color goes through setTargetX,
     * as in readAttributes.
     */
    fun setDefaultIndicatorColor(color: Int?) {
        if (color == null || color == Int.MIN_VALUE)
            return
        indicatorProvider.setTargetX(color)
        invalidate()
    }
    fun setSelectedIndicatorColor(color: Int?) {
        if (color == null || color == Int.MIN_VALUE)
            return
        indicatorProvider.setIndexColor(color)
        invalidate()
    }
    /**
     * The border color is passed to the provider's setOffset, with the same null and Int.MIN_VALUE
     * guard.
     */
    fun setSelectedStateBorderColor(color: Int?) {
        if (color == null || color == Int.MIN_VALUE)
            return
        indicatorProvider.setOffset(color)
        invalidate()
    }
    /**
     * Replaces the provider for config.type, rereads the XML attributes through it and rebinds the
     * delegate. The existing IndicatorState, sizes and count are not rebuilt here.
     */
    open fun setIndicatorConfig(config: IndicatorConfig) {
        indicatorType = config.type
        indicatorProvider = createIndicatorProvider(config)
        context.obtainStyledAttributes(this.attributeSet, R.styleable.OverflowPagerIndicatorV2).run {
            this@ViewPager2OverflowIndicator.readAttributes(this)
            recycle()
            this@ViewPager2OverflowIndicator.bind()
            invalidate()
        }
    }

    /**
     * Read from the provider each time, so it changes when setIndicatorConfig replaces the
     * provider.
     */
    val indicatorMaxSize: Int
        get() = indicatorProvider.indexSize

    companion object {
        /**
         * One interpolator shared by every instance and animator.
         */
        val animationInterpolator = DecelerateInterpolator()
    }
}
