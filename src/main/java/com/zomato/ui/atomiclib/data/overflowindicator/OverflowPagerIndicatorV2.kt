package com.zomato.ui.atomiclib.data.overflowindicator

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.camera.view.MergedAnimatorUpdateListener
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.MultiTargetAnimatorUpdateListener
import com.zomato.android.zcommons.tabbed.home.base.DispatchRunnable
import com.zomato.ui.atomiclib.R
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.min

open class OverflowPagerIndicatorV2 @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attributeSet, defStyleAttr), IndicatorState.IndicatorStateListener {

    // The manager for the indicator states.
    var indicatorManager: IndicatorState? = null

    // A map storing sizes for each state of the indicator.
    var indicatorSizeMap: Map<Int, Int> = emptyMap()

    // Maximum size of the indicator.
    val indicatorMaxSize: Int
        get() = indicatorProvider.indexSize

    // Maximum number of indicators shown at a time.
    open var maxIndicatorShownCount = defaultIndicatorCount

    // Background color of the indicator.
    var bgColor: Int = Int.MIN_VALUE

    // Indicator spacing read from the XML attributes.
    private var indicatorSpacingAttr = Int.MIN_VALUE

    // Vertical padding based on background color presence.
    var verticalPadding = 0

    // Array of animators for indicator size changes.
    var indicatorAnimators = arrayOf<ValueAnimator>()

    // Array of indicator sizes.
    var indicatorSizes = intArrayOf()

    // Spacing between indicators.
    var indicatorSpacing: Int = 0

    // The view pager associated with the indicator.
    var viewPager: ViewPager? = null

    // The recycler view associated with the indicator.
    var mRecyclerView: RecyclerView? = null

    // Listener for page change events.
    var pageChangeListener: ViewPager.OnPageChangeListener? = null

    // Listener for adapter change events.
    var adapterChangeListener: ViewPager.OnAdapterChangeListener? = null

    // Listener for RecyclerView scroll events.
    var rvScrollListener: RecyclerView.OnScrollListener? = null

    // Current position of the indicator.
    internal var currentPosition = 0

    // Animator for position changes.
    private var positionAnimator: ValueAnimator? = null

    // Indicator color for default (inactive) state.
    private var defaultColor: Int = Int.MIN_VALUE

    // Indicator color for selected (active) state.
    private var selectedColor: Int = Int.MIN_VALUE

    // Indicator color for selected (active) state for indicator with border.
    private var selectedStateBorderColor: Int = Int.MIN_VALUE

    // Whether the adapter may choose the custom indicator drawing for an item.
    private var customIndicatorEnabled: Boolean = true
    private var indicatorType: Int = 0
    var indicatorProvider: IndicatorRenderer

    val widgetHeight: Int
        get() = indicatorProvider.getPositionX(verticalPadding)

    // The number of indicators to display.
    open var count: Int = 0
        set(value) {
            // If count <= 1, hide the indicator.
            if (value <= 1) {
                // Returning before assigning field means a count of 0 or 1 leaves the previous
                // count, manager, sizes and animators in place; only visibility changes.
                visibility = GONE
                return
            } else {
                visibility = VISIBLE
            }
            // From here value is at least 2, so the size and animator arrays below always hold at
            // least two entries.
            field = value
            val indicatorSizeBuilder =
                IndicatorState(
                    value,
                    indicatorMaxSize,
                    indicatorSpacing,
                    indicatorSizeMap,
                    this,
                    maxIndicatorShownCount
                )
            indicatorManager = indicatorSizeBuilder
            // Initialize indicator animators and sizes.
            indicatorSizes = IntArray(value)
            // This loop assumes getStates() yields exactly value entries; more would overflow
            // indicatorSizes.
            var index = 0
            for (state in indicatorSizeBuilder.states) {
                indicatorSizes[index++] = indicatorSizeBuilder.getStateSize(state)
            }
            // One animator per indicator, indexed in step with indicatorSizes so animateIndicators
            // can cancel and replace by index.
            indicatorAnimators = Array(value) { ValueAnimator() }
            invalidate()
        }

    val defaultIndicatorCount: Int
        get() = 6

    companion object {
        internal val decelerateInterpolator = DecelerateInterpolator()
        private const val INDICATOR_SELECTION_DURATION_MS = 200L
    }

    init {
        // Obtain the attributes from the XML layout.
        val mArray = context.obtainStyledAttributes(attributeSet, R.styleable.OverflowPagerIndicatorV2)

        indicatorType = mArray.getInt(R.styleable.OverflowPagerIndicatorV2_indicatorType, 0)
        // The renderer must exist before applyAttributes, which reads its size map, spacing and
        // default colors.
        indicatorProvider = createRenderer()
        // Int.MIN_VALUE marks "not set in XML", so applyAttributes falls back to the renderer's
        // own spacing and colors.
        indicatorSpacingAttr =
            mArray.getDimensionPixelSize(R.styleable.OverflowPagerIndicatorV2_indicatorSpacing, Int.MIN_VALUE)
        defaultColor =
            mArray.getColor(R.styleable.OverflowPagerIndicatorV2_indicatorDefaultColor, Int.MIN_VALUE)
        selectedColor =
            mArray.getColor(R.styleable.OverflowPagerIndicatorV2_indicatorSelectedColor, Int.MIN_VALUE)
        selectedStateBorderColor =  mArray.getColor(
            R.styleable.OverflowPagerIndicatorV2_indicatorSelectedStateBorderColor, Int.MIN_VALUE
        )
        // The count is read with getColor, so the attribute value comes back as a raw int; if
        // absent the default of 6 applies.
        maxIndicatorShownCount =
            mArray.getColor(R.styleable.OverflowPagerIndicatorV2_maxIndicatorCount, defaultIndicatorCount)
        bgColor = mArray.getColor(R.styleable.OverflowPagerIndicatorV2_indicatorBgColor, Int.MIN_VALUE)
        customIndicatorEnabled = mArray.getBoolean(R.styleable.OverflowPagerIndicatorV2_customIndicatorEnabled, true)

        // Apply attributes to the indicators.
        applyAttributes(mArray)
        // A background color needs more vertical room, and widgetHeight is derived from this
        // padding.
        verticalPadding = if (bgColor != Int.MIN_VALUE) {
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
        } else {
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }

        // Recycle the TypedArray to free up resources.
        mArray.recycle()
    }

    /**
     * Updates the active indicator's position, with optional animation.
     *
     * @param toPosition The target position to move the indicator.
     * @param animated True if the movement should be animated.
     */
    final override fun onPositionChanged(toPosition: Int, animated: Boolean) {
        // Cancelling first keeps two position animators from writing currentPosition at once when
        // selections arrive quickly.
        val previousAnimator = positionAnimator
        previousAnimator?.cancel()
        if (animated) {
            // The animation runs from the currently drawn position, which may be mid-way through a
            // cancelled animation.
            val valueAnimator = ValueAnimator.ofInt(currentPosition, toPosition)
            valueAnimator.duration = INDICATOR_SELECTION_DURATION_MS
            valueAnimator.interpolator = decelerateInterpolator
            valueAnimator.addUpdateListener(
                MergedAnimatorUpdateListener(this, 22)
            )
            valueAnimator.start()
            positionAnimator = valueAnimator
        } else {
            // Without animation the position jumps; the caller is responsible for redrawing.
            currentPosition = toPosition
        }
    }

    /**
     * Attaches the indicator to the given ViewPager and registers the page and adapter listeners.
     */
    open fun attachToViewPager(viewPager: ViewPager) {
        val previousPager = this.viewPager
        pageChangeListener?.let { previousPager?.removeOnPageChangeListener(it) }
        adapterChangeListener?.let { previousPager?.removeOnAdapterChangeListener(it) }
        this.viewPager = viewPager
        // Removing the old listener first keeps a re-attach from registering two listeners on the
        // same pager.
        pageChangeListener?.let {
            viewPager.removeOnPageChangeListener(it)
        }
        // A missing adapter yields 0, which hides the indicator through the count setter.
        count = viewPager.adapter?.count ?: 0
        val indicatorListener = getPageChangeListenerForIndicator()
        viewPager.addOnPageChangeListener(indicatorListener)
        pageChangeListener = indicatorListener
        adapterChangeListener?.let {
            viewPager.removeOnAdapterChangeListener(it)
        }
        val adapterListener = AdapterChangeListener()
        viewPager.addOnAdapterChangeListener(adapterListener)
        adapterChangeListener = adapterListener
        // The pre-draw hook runs only when a background color is set.
        if (bgColor != Int.MIN_VALUE) {
            OneShotPreDrawListener.add(this, DispatchRunnable(this, 18))
        }
        IndicatorState.IndicatorStateListener.notifyInitial(this)
    }

    /**
     * Returns the renderer for the indicators based on indicatorType.
     */
    fun createRenderer(config: IndicatorConfig? = null): BaseIndicator =
        when (indicatorType) {
            // Types map to renderers: 1 bar, 2 animated, 4 pill, anything else including 3 the
            // triangle.
            1 -> BarIndicator(WeakReference(context))
            // Only the animated renderer uses the config, taking its auto-scroll time; a null
            // config passes null.
            2 -> AnimatedIndicator(
                this, config?.autoScrollTime, WeakReference(context)
            )
            4 -> PillIndicator(contextWeakReference = WeakReference(context))
            else ->TriangleIndicator(WeakReference(context))
        }

    fun moveIndicators(
        fromPosition: Int,
        toPosition: Int,
        animated: Boolean
    ) {
        // Move the indicator states smoothly to reach the target position
        for (i in 0 until abs(toPosition - fromPosition)) {
            // One step per page crossed; a jump from 2 to 5 calls moveNext three times, and equal
            // positions do nothing.
            if (fromPosition < toPosition) {
                indicatorManager?.moveNext(animated, indicatorProvider.isEnabled)
            } else {
                indicatorManager?.movePrevious(animated)
            }
        }
    }

    open fun animateIndicators() {
        // Get the indices of the indicators that should be visible on the screen
        val indicatorState = indicatorManager ?: return
        val visibleRange = indicatorState.getVisibleRange()
        // Only visible indices are animated; the upper bound is exclusive.
        for (index in visibleRange.first until visibleRange.second) {
            // Create a ValueAnimator that animates the indicator states
            val previousSize = indicatorSizes[index]
            // Each animation runs from the size drawn now to the size the state manager now
            // assigns.
            val nextSize = indicatorState.getStateSize(indicatorState.states[index])
            // Cancelling the old animator keeps it from writing a stale size into indicatorSizes
            // after this one starts.
            indicatorAnimators[index].cancel()
            // Create and configure the animator
            indicatorAnimators[index] =
                ValueAnimator.ofInt(previousSize, nextSize).apply {
                    duration = INDICATOR_SELECTION_DURATION_MS
                    interpolator = decelerateInterpolator
                    addUpdateListener(
                        MultiTargetAnimatorUpdateListener(
                            this@OverflowPagerIndicatorV2,
                            index,
                            2
                        )
                    )
                }

            // Start the animation
            indicatorAnimators[index].start()
        }
    }

    /**
     * Cleans up the registered listeners on ViewPager or RecyclerView objects associated
     * with the current indicator instance.
     * Called from onAttachedToWindow and onDetachedFromWindow.
     */
    fun removeListeners() {
        // Use `?.let` to safely handle the case where pageChangeListener is null.
        pageChangeListener?.let { listener ->
            // Use `?.` to safely access viewPager and call its method to remove the listener.
            viewPager?.removeOnPageChangeListener(listener)
        }
        // Use `?.let` to safely handle the case where adapterChangeListener is null.
        adapterChangeListener?.let { listener ->
            // Use `?.` to safely access viewPager and call its method to remove the listener.
            viewPager?.removeOnAdapterChangeListener(listener)
        }
        // Use `?.let` to safely handle the case where rvScrollListener is null.
        rvScrollListener?.let {
            // Use `?.` to safely access mRecyclerView and call its method to remove the listener.
            mRecyclerView?.removeOnScrollListener(it)
        }
    }

    /**
     * Overrides the default layout behavior to control the measurement and layout of the indicator.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // The super call is needed before setMeasuredDimension; its result is then replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Calculate the minimum count to show (either maxIndicatorShownCount or count)
        val minCountToShow = min(count, maxIndicatorShownCount)

        // Get the maximum indicator size
        val maxIndicatorSize = indicatorMaxSize

        // Measure and set the dimensions of the indicator.
        setMeasuredDimension(
            // Width is based on the maximum indicator count and size, and indicator spacing.
            (maxIndicatorSize + indicatorSpacing) * minCountToShow + indicatorSpacing,
            widgetHeight
        )
    }

    /**
     * Draws the indicator on the canvas.
     *
     * @param canvas The canvas where the indicator is drawn.
     */
    final override fun onDraw(canvas: Canvas) {
        // Call the superclass's onDraw method to ensure the parent view is drawn correctly.
        super.onDraw(canvas)

        // Renderer callbacks pending from the previous frame are cancelled before drawing this
        // one.
        indicatorProvider.cancelCallbacks()
        // Start the drawing at the first visible position
        val spacing = indicatorSpacing

        // Get the range of visible indicators
        val indicatorsRange =
            indicatorManager?.getVisibleRange() ?: Pair(0, count)

        // Calculate the starting x-coordinate for drawing
        var startX = (indicatorMaxSize + indicatorSpacing) * indicatorsRange.first + spacing

        // Calculate the y-coordinate for drawing the indicators
        val startY = indicatorProvider.getCenterX(verticalPadding)

        // Iterate through the visible indicators
        for (i in indicatorsRange.first until indicatorsRange.second) {
            // Check whether the adapter requests the custom indicator for this item
            val pagerAdapter = viewPager?.adapter

            // The adapter can pick the plain drawIndicator path for an item by returning 1; a null
            // type or disabled custom mode means 0, the animated path.
            val prgItem = if (customIndicatorEnabled &&
                pagerAdapter is IndicatorAdapter
            ) {
                pagerAdapter.getItemIndicatorType(i) ?: 0
            } else {
                0
            }

            if (prgItem == 1) {
                indicatorProvider.drawIndicator(
                    canvas,
                    startX.toFloat(),
                    startY,
                    currentPosition,
                    indicatorManager?.states?.get(i),
                    indicatorSizes[i]
                )
            } else {
                // With no manager the fallback of Int.MIN_VALUE makes no index count as left of
                // the current one.
                val isLeftIndicator =
                    customIndicatorEnabled && i < (indicatorManager?.currentIndex ?: Int.MIN_VALUE)
                indicatorProvider.drawAnimated(
                    canvas,
                    startX.toFloat(),
                    startY,
                    currentPosition,
                    indicatorManager?.states?.get(i),
                    indicatorSizes[i],
                    isLeftIndicator
                )
            }

            // Move to the next position for drawing the next indicator
            val spaceWithIndicatorSize =
                indicatorProvider.getStateColor(i) ?: 0
            // The step comes from the renderer per index, so indicators may have uneven widths;
            // null adds 0 and stacks them.
            startX += spaceWithIndicatorSize
        }
    }

    /**
     * Called when the indicator is attached to the window.
     * Re-registers listeners to ensure the indicator is linked to the view pager.
     */
    override fun onAttachedToWindow() {
        // On re-attach the stored listeners are removed and re-added, so one attach never leaves
        // them registered twice.
        super.onAttachedToWindow()

        // Remove existing listeners to avoid duplicates.
        removeListeners()

        // Add page change listener to detect when the view pager scrolls.
        pageChangeListener?.let { viewPager?.addOnPageChangeListener(it) }

        // Add adapter change listener to update the indicator when the adapter changes.
        adapterChangeListener?.let { viewPager?.addOnAdapterChangeListener(it) }

        // Add recycler view scroll listener to sync indicator movement with scrolling RecyclerView.
        rvScrollListener?.let { mRecyclerView?.addOnScrollListener(it) }
    }

    /**
     * Called when the indicator is detached from the window.
     * Removes the registered listeners.
     */
    override fun onDetachedFromWindow() {
        // Listeners stay stored after removal so onAttachedToWindow can register them again.
        super.onDetachedFromWindow()

        // Remove listeners to stop observing the view pager and recycler view.
        removeListeners()
    }

    /**
     * Returns a listener to handle page changes in a ViewPager.
     * Moves the indicator and animates it when a page is selected.
     *
     * @return A new ViewPager.OnPageChangeListener instance.
     */
    open fun getPageChangeListenerForIndicator(): ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            // Each new listener starts at position 0, so after a swap the first selection is
            // measured from page 0.
            private var lastPosition = 0
            override fun onPageSelected(position: Int) {
                // The renderer may force the choice; otherwise only a move of one page animates,
                // and larger jumps redraw at once.
                val isSelected = indicatorProvider.isSelected ?: ((lastPosition - position).absoluteValue <= 1)

                // Move the indicator to the target position
                moveIndicators(lastPosition, position, isSelected)
                if (!isSelected) {
                    // Refresh the indicator sizes and redraw the indicator view
                    val indicatorState = indicatorManager
                    // Sizes are copied straight from the manager so a large jump shows the final
                    // layout without animation.
                    if (indicatorState != null) {
                        var index = 0
                        for (state in indicatorState.states) {
                            indicatorSizes[index++] = indicatorState.getStateSize(state)
                        }
                    }
                    this@OverflowPagerIndicatorV2.invalidate()
                } else {
                    animateIndicators()
                }
                lastPosition = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // No-op.
            }

            override fun onPageScrollStateChanged(state: Int) {
                // No-op.
            }
        }

    /**
     * Sets the default indicator color.
     *
     */
    fun setDefaultIndicatorColor(colorRes: Int?) {
        // Null and Int.MIN_VALUE both mean "no color" and leave the current color unchanged.
        if (colorRes != null && colorRes != Int.MIN_VALUE) {
            indicatorProvider.setTargetX(colorRes)
            invalidate()
        }
    }

    /**
     * Sets the selected indicator color.
     *
     */
    fun setSelectedIndicatorColor(colorRes: Int?) {
        if (colorRes != null && colorRes != Int.MIN_VALUE) {
            indicatorProvider.setIndexColor(colorRes)
            invalidate()
        }
    }

    /**
     * Sets the selected state's border color.
     *
     */
    fun setSelectedStateBorderColor(colorRes: Int?) {
        if (colorRes != null && colorRes != Int.MIN_VALUE) {
            indicatorProvider.setOffset(colorRes)
            invalidate()
        }
    }

    /**
     * Applies a new indicator configuration and re-creates the renderer.
     */
    open fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        // The type has to be set before createRenderer, which chooses the renderer from it.
        indicatorType = indicatorConfig.type
        val renderer = createRenderer(indicatorConfig)
        indicatorProvider = renderer
        val mBaseDelegate = object : IndicatorDelegate {
            override fun shouldAnimate(): Boolean? = null

            // Every item is given the same width, the largest indicator plus spacing.
            override fun getItemWidth(index: Int): Int {
                return indicatorMaxSize + indicatorSpacing
            }
        }
        renderer.delegate = mBaseDelegate
        // Attributes are read again because the new renderer has its own size map and fallback
        // colors, and the stored XML values must be applied on top of them.
        val mArray = context.obtainStyledAttributes(attributeSet, R.styleable.OverflowPagerIndicatorV2)
        applyAttributes(mArray)
        mArray.recycle()
        invalidate()
    }

    /**
     * Sets the maximum indicator count.
     *
     * @param count The maximum number of indicators.
     */
    fun setMaxIndicatorCount(count: Int) {
        // This does not rebuild the manager, which keeps the shown-count it was built with until
        // count is set again.
        maxIndicatorShownCount = count
        invalidate()
    }

    /**
     * Applies the attribute values read from XML to the indicator provider.
     *
     * @param ta The TypedArray containing the attributes.
     */
    fun applyAttributes(ta: TypedArray) {
        // Initialize the indicator size map using the state size map from the provider
        indicatorSizeMap = indicatorProvider.getStateSizeMap()

        // Set the indicator spacing
        indicatorSpacing =
            if (indicatorSpacingAttr == Int.MIN_VALUE) {
                // Without an XML spacing the renderer's own size is used as the gap.
                indicatorProvider.size
            } else {
                indicatorSpacingAttr
            }

        // Apply the default indicator color or the inactive color if defaultColor is not set
        indicatorProvider.setTargetX(
            if (defaultColor == Int.MIN_VALUE) {
                indicatorProvider.inactiveColor
            } else {
                defaultColor
            }
        )

        // Apply the selected indicator color or the active color if selectedColor is not set
        indicatorProvider.setIndexColor(
            if (selectedColor == Int.MIN_VALUE) {
                indicatorProvider.activeColor
            } else {
                selectedColor
            }
        )

        indicatorProvider.setOffset(
            if (selectedStateBorderColor == Int.MIN_VALUE) {
                // With no border color set, the border takes the value already applied by setIndex
                // above, so this must run after it.
                indicatorProvider.indexColor
            } else {
                selectedStateBorderColor
            }
        )
        // The first entry of the size map is taken as the selected size; an empty map gives 0.
        indicatorProvider.setSelectedIndex(indicatorSizeMap.values.firstOrNull() ?: 0)
    }

    /**
     * Adapter change listener for handling changes in the adapter.
     *
     */
    inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
        /**
         * Called when the adapter is changed.
         * Updates the indicator view and re-attaches the page change listener.
         *
         * @param viewPager The ViewPager that changed adapters.
         * @param oldAdapter The previous adapter.
         * @param newAdapter The new adapter.
         */
        override fun onAdapterChanged(
            viewPager: ViewPager,
            oldAdapter: PagerAdapter?,
            newAdapter: PagerAdapter?
        ) {
            // Remove the existing page change listener from the view pager, if any.
            pageChangeListener?.let {
                // This uses the viewPager passed to the callback, not the stored field.
                viewPager.removeOnPageChangeListener(it)
            }

            // Update the indicator count based on the new adapter's item count, or 0 if it's null.
            count = newAdapter?.count ?: 0

            // Create a new page change listener and attach it to the view pager.
            getPageChangeListenerForIndicator().apply {
                viewPager.addOnPageChangeListener(this)
                pageChangeListener = this
            }
        }
    }
}
