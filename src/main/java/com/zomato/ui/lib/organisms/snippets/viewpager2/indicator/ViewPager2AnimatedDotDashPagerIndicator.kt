/*
 * Draws a row of pill-shaped page indicators for a ViewPager2 and follows the selected page
 * through a page-change callback that it registers. Setting count builds a
 * SlidingOverflowIndicator with a state per page, plus size and animator arrays of the same
 * length, which animateIndicatorSizes later fills and drives. setIndicatorConfig swaps in a
 * configured PillIndicator whose delegate widens the current and previous items, and then re-reads
 * styled attributes from the stored attribute set. Measured width and height come from the count,
 * the visible cap and the provider, not from the measure specs.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorDelegate
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorState
import com.zomato.ui.atomiclib.data.overflowindicator.PillIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.SlidingOverflowIndicator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.R
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.min

class ViewPager2AnimatedDotDashPagerIndicator : ViewPager2OverflowIndicator {

    private var indicatorCount: Int = 0
    /**
     * Kept from construction so setIndicatorConfig can read the styled attributes again later.
     */
    private val attributeSet3: AttributeSet?
    var maxIndicatorShownCount = 12

    /**
     * Backing field for indicatorType; the overridden property reads and writes only this value.
     */
    private var indicatorType2 = 4

    companion object {
        /**
         * Page treated as the previous selection before the first onPageSelected call.
         */
        const val INITIAL_INDEX = 0
    }

    @JvmOverloads
    constructor(context: Context, attributeSet3: AttributeSet? = null, defStyle: Int = 0) : super(context, attributeSet3, defStyle) {
        this.attributeSet3 = attributeSet3
        // Without this a View skips onDraw, so the indicators would not be painted.
        setWillNotDraw(false)
        indicatorType = 4
        indicatorProvider = PillIndicator(contextWeakReference = WeakReference(context))
    }

    private fun getPageChangedCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            private var previousPage = INITIAL_INDEX
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // A non-null isSelected from the provider decides; otherwise only a jump of at
                // most one page animates. So 2→3 animates and 0→4 does not.
                val animated = indicatorProvider.isSelected ?: (abs(previousPage - position) <= 1)
                animateIndicatorTransition(previousPage, position, animate = animated)
                // Stored after the transition so the next selection measures its jump from this
                // page.
                previousPage = position
            }
        }
    }

    override var count: Int
        get() = indicatorCount
        set(count) {
            this.indicatorCount = count
            // With zero or one page the indicator is hidden, and the arrays and manager from an
            // earlier count are left as they were.
            if (count <= 1) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // One size slot and one animator per page, indexed like manager.states.
                indicatorSizes = IntArray(count)
                indicatorAnimators = Array(count) { ValueAnimator() }
                val manager =
                    SlidingOverflowIndicator(
                        stateCount = count,
                        size = indicatorMaxSize,
                        spacing = indicatorSpacing,
                        indicatorStateSizeMap = indicatorSizeMap,
                        listener = this,
                        maxVisible = maxIndicatorShownCount
                    ).apply { visibleCount = maxIndicatorShownCount }


                //compute the initial state of indicators then
                if (count <= maxIndicatorShownCount) {
                    // every indicator after the first starts in state 3
                    val startIndex = 1
                    for (i in startIndex until count) {
                        manager.states[i] = 3
                    }
                } else {

                    // indicators beyond the shown count start in state 2
                    val startIndex = maxIndicatorShownCount
                    for (i in startIndex until count) {
                        manager.states[i] = 2
                    }
                }
                // The manager is published only after its initial states are set, and invalidate
                // then redraws with them.
                indicatorManager = manager
                invalidate()
            }
        }

    private fun getWidgetHeight(): Int {
        // The measured height is whatever the provider returns from getPositionX for
        // verticalPadding.
        val currentDimensConfig:Int = indicatorProvider.getPositionX(verticalPadding)
        return currentDimensConfig
    }

    private fun getSpacingForIndicatorsBasisAnimationState(): Int {
        val provider = indicatorProvider
        // An animating PillIndicator gets 24dp of extra width; every other case gets 12dp.
        if (provider is PillIndicator && provider.isAnimating) {
            return ViewUtils2.dpToPxInt(24f)
        } else {
            return ViewUtils2.intDpToPxInt(12)
        }
    }
    private fun getWidgetWidth(): Int {
        // Room for min(count, cap) + 1 slots; e.g. count 20, spacing 8px and size 10px give 18 ×
        // 13 = 234, then 252 after one more size and spacing, plus the extra spacing.
        val widthWithoutEndPadding = (indicatorSpacing + indicatorMaxSize) * (min(
            count,
            maxIndicatorShownCount
        ) + 1)
        val paddedWidth =
            widthWithoutEndPadding + indicatorMaxSize + indicatorSpacing + getSpacingForIndicatorsBasisAnimationState()
        return paddedWidth
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears first, then re-adds the stored page callback and scroll listener, each only if
        // present, so a reattached view listens again.
        unregisterCallbacks()
        pageChangeCallback?.let {
            viewPager?.registerOnPageChangeCallback(it)
        }
        rvScrollListener?.let {
            mRecyclerView?.addOnScrollListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterCallbacks()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Whatever super measured from the specs is overwritten by these computed sizes.
        val widthSize = getWidgetWidth()
        setMeasuredDimension(widthSize, getWidgetHeight())
    }

    override fun attachViewPager(viewPager: ViewPager2) {
        // Detaches the old callback from the previously attached pager before that pager is
        // replaced.
        pageChangeCallback?.let { this.viewPager?.unregisterOnPageChangeCallback(it) }
        this.viewPager = viewPager
        pageChangeCallback?.let {
            // Also removed from the new pager in case it was already registered there.
            viewPager.unregisterOnPageChangeCallback(it)
        }
        // A fresh callback starts its previousPage at INITIAL_INDEX.
        val pageChangedCallback = getPageChangedCallback()
        viewPager.registerOnPageChangeCallback(pageChangedCallback)
        pageChangeCallback = pageChangedCallback
        // Int.MIN_VALUE marks an unset colour; a set colour is applied just before the next draw.
        if (bgColor != Int.MIN_VALUE) {
            doOnPreDraw { relativeLayout -> relativeLayout.setBackgroundColor(bgColor) }
        }
        IndicatorState.IndicatorStateListener.notifyInitial(this)
    }


    override var indicatorType: Int
        get() = indicatorType2
        set(indicatorType) {
            this.indicatorType2 = indicatorType
        }

    override fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicatorType = 4
        // Replaces the provider made in the constructor with one carrying the config's auto-scroll
        // time and duration list.
        indicatorProvider = PillIndicator(
            indicatorConfig.autoScrollTime,
            indicatorConfig.autoScrollDurationList,
            WeakReference(context)
        )
        (indicatorProvider as? PillIndicator)?.delegate = object : IndicatorDelegate {
            override fun getItemWidth(index: Int): Int {
                // Width depends on position relative to manager.currentIndex: with size 20px at
                // density 1, the current item is 40 − 14 = 26px (37px while animating), the one
                // before it 18px (19px while animating), and every other item 18px. With no
                // manager, no non-negative index matches the first two branches, so all take else.
                return when (index) {
                    indicatorManager?.currentIndex -> {
                        (indicatorProvider as? PillIndicator).let {
                            if (it != null && it.isAnimating) {
                                indicatorMaxSize * 2 - ViewUtils2.dpToPxInt(3f)
                            } else {
                                indicatorMaxSize * 2 - ViewUtils2.dpToPxInt(14f)
                            }
                        }
                    }
                    (indicatorManager?.currentIndex ?: 0) - 1 -> {
                        (indicatorProvider as? PillIndicator).let {
                            if (it != null && it.isAnimating) {
                                indicatorMaxSize - ViewUtils2.dpToPxInt(1f)
                            } else {
                                indicatorMaxSize - ViewUtils2.dpToPxInt(2f)
                            }
                        }
                    }
                    else -> {
                        indicatorMaxSize - ViewUtils2.dpToPxInt(2f)
                    }
                }
            }

            override fun shouldAnimate(): Boolean? {
                // Always asks for animation, whatever the config holds.
                return true
            }

        }
        val typedArray = context.obtainStyledAttributes(
            attributeSet3,
            R.styleable.OverflowPagerIndicatorV2
        )
        // Attributes are read again from the constructor's attribute set after the new provider is
        // in place; recycle releases the TypedArray, which must not be used afterwards.
        readAttributes(typedArray)
        typedArray.recycle()
        invalidate()
    }

    override fun animateIndicatorSizes() {
        indicatorManager?.getVisibleRange()?.let { (start, end) ->
            indicatorManager?.let { indicatorManager ->
                for (index in indicatorManager.states.indices) {
                    // Every indicator, visible or not, jumps straight to its state's size with no
                    // animation.
                    val currentState = indicatorManager.states[index]
                    val targetSize = indicatorManager.getStateSize(currentState)
                    indicatorSizes[index] = targetSize
                }
            }

            for (index in start until end) {
                // Within the visible range only the current indicator gets an animator, and its
                // old one is cancelled so two never run for the same index.
                if (index == indicatorManager?.currentIndex) {
                    indicatorAnimators[index].cancel()
                    indicatorAnimators[index] = ValueAnimator.ofFloat(0f, 1f).apply {
                        // Duration is the pageIds entry at this index, else selectedColorKey, else
                        // 2000, and 1000 is added to whichever is chosen; with no PillIndicator
                        // the result is 3000 ms.
                        duration =
                            ((indicatorProvider as? PillIndicator)?.pageIds?.let { ids -> getListItemOrNull(index, ids) }
                                ?: (indicatorProvider as? PillIndicator)?.selectedColorKey
                                ?: 2000L) + 1000
                        // Each frame only triggers a redraw; the animated 0→1 value is not read
                        // here.
                        addUpdateListener { invalidate() }
                        start()
                    }
                }
            }
        }
    }

    override fun resetProvider() {
        super.resetProvider()
        // After the provider resets, the width is set again from the count, the cap and the
        // current animation spacing.
        ViewUtils2.setViewWidth(getWidgetWidth(), this)
    }

}
