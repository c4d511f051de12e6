/*
 * Draws a pill-style page indicator for a ViewPager on top of OverflowPagerIndicatorV2. Setting
 * count rebuilds the per-page size array, the animator array and the IndicatorState manager, which
 * later steps share. When a page is selected, the manager's states move and each state's size is
 * copied into the array. The view then either redraws once or runs an animator on the current
 * index that drives the redraws. attachToViewPager and the adapter listener install a freshly
 * built page listener. Window detach and attach unhook the stored listeners and add them back.
 * count has to be set before pages are selected, because the arrays are sized by it.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.OneShotPreDrawListener
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getListItemOrNull

import java.lang.ref.WeakReference

import kotlin.math.abs
import kotlin.math.min

class AnimatedDotDashPagerIndicator @JvmOverloads constructor(
    context: Context,
    val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverflowPagerIndicatorV2(context, attributeSet, defStyleAttr) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override var count: Int = 0
        set(value) {
            field = value
            // Zero or one page hides the view and returns early, keeping the previous arrays and
            // manager.
            if (value <= 1) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE
            // Both arrays hold one slot per page and are indexed by manager positions, so they are
            // replaced together with the manager.
            indicatorSizes = IntArray(value)
            indicatorAnimators = Array(value) { ValueAnimator() }
            val manager = IndicatorState(
                value,
                indicatorMaxSize,
                indicatorSpacing,
                indicatorSizeMap,
                this,
                maxIndicatorShownCount
            )
            // Non-leading indicators start in state 3
            if (value <= maxIndicatorShownCount) {
                // With the default cap of 500, count 5 marks indices 1 to 4 and count 600 marks
                // 500 to 599; index 0, or the first 500, keep IndicatorState's initial state.
                for (index in 1 until value) {
                    manager.states[index] = 3
                }
            } else {
                for (index in maxIndicatorShownCount until value) {
                    manager.states[index] = 3
                }
            }
            indicatorManager = manager
            invalidate()
        }

    /**
     * This value also caps the indicator slots that are counted into the measured width.
     */
    override var maxIndicatorShownCount: Int = 500

    init {
        // Clears the will-not-draw flag so that onDraw runs on each invalidate.
        setWillNotDraw(false)
        indicatorProvider = PillIndicator(contextWeakReference = WeakReference(context))
    }

    override fun getPageChangeListenerForIndicator(): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {
            /**
             * Starts at the first page when the listener is built; a new listener is built on every
             * attach and every adapter change.
             */
            private var previousPosition: Int = DEFAULT_INDEX

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { // NO-OP
            }

            override fun onPageScrollStateChanged(state: Int) { // NO-OP
            }

            override fun onPageSelected(position: Int) {
                // Without a provider preference, only a move to a neighbouring page is animated.
                val shouldRun = indicatorProvider.isSelected
                    ?: (abs(previousPosition - position) <= 1)
                // Without a provider preference, moving from page 2 to 3 differs by 1 and
                // animates, while moving from 0 to 4 differs by 4 and snaps straight to the state
                // sizes.
                moveIndicators(previousPosition, position, shouldRun)
                if (!shouldRun) {
                    indicatorManager?.let { indicatorManager ->
                        indicatorManager.states.forEachIndexed { index, state -> indicatorSizes[index] = indicatorManager.getStateSize(state) }
                    }
                    invalidate()
                } else {
                    animateIndicators()
                }
                // This is stored after handling, so the next selection is measured from this page.
                previousPosition = position
            }
        }
    }

    override fun animateIndicators() {
        // Sizes for every state are refreshed first; only indices from first up to but not
        // including last are checked, and only currentIndex gets an animator.
        indicatorManager?.getVisibleRange()?.let { range ->
            val first = range.first
            val last = range.second
            indicatorManager?.let { indicatorManager ->
                indicatorManager.states.forEachIndexed { index, state -> indicatorSizes[index] = indicatorManager.getStateSize(state) }
            }
            for (i in first until last) {
                indicatorManager?.run {
                    if (i == currentIndex) {
                        indicatorAnimators[i].cancel()
                        indicatorAnimators[i] =
                            ValueAnimator.ofFloat(0f, 1f).apply {
                                // The duration is the PillIndicator's pageIds entry for i, else
                                // its selectedColorKey, else 2000, plus 1000 ms; with neither
                                // value set it runs for 3000 ms.
                                duration =
                                    ((indicatorProvider as? PillIndicator)?.pageIds?.let { getListItemOrNull(i, it) } ?: (indicatorProvider as? PillIndicator)?.selectedColorKey ?: 2000L) + 1000L
                                addUpdateListener {
                                    invalidate()
                                }
                                start()
                            }
                    }
                }
            }
        }
    }

    override fun attachToViewPager(viewPager: ViewPager) {
        val previousPager = this.viewPager
        // Listeners are unhooked from the previous pager and then from the new one too, so
        // attaching the same pager twice does not register them twice.
        pageChangeListener?.let { previousPager?.removeOnPageChangeListener(it) }
        adapterChangeListener?.let { previousPager?.removeOnAdapterChangeListener(it) }
        this.viewPager = viewPager
        pageChangeListener?.let {
            viewPager.removeOnPageChangeListener(it)
        }
        val listener = getPageChangeListenerForIndicator()
        viewPager.addOnPageChangeListener(listener)
        pageChangeListener = listener
        adapterChangeListener?.let {
            viewPager.removeOnAdapterChangeListener(it)
        }
        val adapterListener = AdapterChangeListener()
        viewPager.addOnAdapterChangeListener(adapterListener)
        adapterChangeListener = adapterListener

        // When bgColor differs from Int.MIN_VALUE, one redraw is queued just before the next draw
        // pass.
        if (bgColor != Int.MIN_VALUE) {
            OneShotPreDrawListener.add(this) { invalidate() }
        }
        IndicatorState.IndicatorStateListener.notifyInitial(this)
    }

    override fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        // Each call replaces the provider with a new PillIndicator, so any delegate or state on
        // the earlier one is dropped.
        indicatorProvider = PillIndicator(contextWeakReference = WeakReference(this.context))
        (indicatorProvider as? PillIndicator)?.delegate = object : IndicatorDelegate {
            // With density 1 and indicatorMaxSize 30, a pill that is not animating gets 60 - 14 =
            // 46 when selected and 28 otherwise; an animating pill gets 57 when selected, 29 just
            // before it and 28 for the rest. With no manager, no position matches, so every pill
            // is indicatorMaxSize minus 2dp.
            override fun getItemWidth(adapterPosition: Int): Int {
                val selection = indicatorManager?.currentIndex ?: 0
                val isAnimatedPill = (indicatorProvider as? PillIndicator)?.isAnimating == true
                val minPillSize = if (isAnimatedPill) 3f else 14f
                val normalPillSize = if (isAnimatedPill) 1f else 2f
                return if (indicatorManager != null && adapterPosition == selection) {
                    indicatorMaxSize * 2 - minPillSize.dpToPxInt()
                } else {
                    val shouldReduce = adapterPosition == selection - 1
                    if (shouldReduce) {
                        indicatorMaxSize - normalPillSize.dpToPxInt()
                    } else {
                        indicatorMaxSize - 2f.dpToPxInt()
                    }
                }
            }

            override fun shouldAnimate(): Boolean = true
        }
        // Styled attributes from the constructor's attribute set are read again, and the
        // TypedArray is recycled after they are applied.
        context.obtainStyledAttributes(attributeSet, R.styleable.OverflowPagerIndicatorV2).apply {
            applyAttributes(this)
            recycle()
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With count 4, size 10, spacing 6 and density 1, the width is (4 + 1) * 16 + 6 + 24 = 110
        // px; the height is widgetHeight whatever the specs are.
        setMeasuredDimension(
            (min(count, maxIndicatorShownCount) + 1) * (indicatorMaxSize + indicatorSpacing) + indicatorSpacing +  24f.dpToPxInt(),
            widgetHeight
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener fields are kept, so onAttachedToWindow can add them back.
        removeListeners()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeListeners()
        // The same listener objects are re-added, so the page listener keeps its previousPosition
        // across detach and attach.
        pageChangeListener?.let { viewPager?.addOnPageChangeListener(it) }
        adapterChangeListener?.let { viewPager?.addOnAdapterChangeListener(it) }
        rvScrollListener?.let { mRecyclerView?.addOnScrollListener(it) }
    }

    /**
     * A new adapter gets a freshly built page listener, so its starting position is reset to the
     * first page.
     */
    inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            // Only the page listener is swapped; this adapter listener stays registered on the
            // pager.
            pageChangeListener?.let {
                viewPager.removeOnPageChangeListener(it)
            }
            val listener = getPageChangeListenerForIndicator()
            viewPager.addOnPageChangeListener(listener)
            pageChangeListener = listener
        }
    }

}
