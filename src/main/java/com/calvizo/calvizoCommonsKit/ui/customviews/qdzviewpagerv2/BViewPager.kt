/*
 * Hosts a ViewPager2 carousel and binds BViewPagerData into it. setData picks a looping or plain
 * adapter, diffs the items into it and positions the pager. It then configures one of three
 * indicators (dash progress, a text counter or dots), an overlay highlight panel and a background
 * image. Auto-scroll is a loop: autoScrollRunnable moves one page and calls
 * startAutoScrollWithProgress, which schedules the next run and animates 0 to 100 progress on the
 * dash indicator. currentData is shared, mutable state: page callbacks write currentPosition,
 * while touches, state events, window attach and detach, and the delayed restart handler flip
 * enableAutoScroll. Restarts go through doOnViewVisible, so they wait until setViewVisible(true).
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2

import com.calvizo.calvizoCommonsKit.ui.PlaybackController
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setTextData
import com.calvizo.base.utility.extensions.orZero
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.IndicatorPosition
import com.calvizo.calvizoCommonsKit.ui.InteractiveElementData
import com.calvizo.calvizoCommonsKit.ui.OnStateChangeListener
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.adapters.InfiniteLoopAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.adapters.UniversalPagerAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.diffUtil.UniversalRvDiffCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.indicator.BViewPager2OverflowIndicator
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.indicator.DashProgressIndicator
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.indicator.DashProgressIndicatorData
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setCurrentItem
import com.calvizo.calvizoCommonsKit.utils.extensions.applyDiffResult
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.convertDpToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setRoundedCornerBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewWidth
import com.zomato.ui.lib.organisms.snippets.viewpager2.AutoScrollHost
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1VH
import com.zomato.ui.lib.utils.setViewHeight
import com.zomato.ui.lib.R as ZomatoUiLibR

open class BViewPager @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, set, defStyle),
    DataBindable<BViewPagerData>,
    AutoScrollHost,
    OnStateChangeListener {

    // --- Infrastructure ---
    private var isViewVisible: Boolean = false

    /** Callback that fires once the view becomes visible; runs at once if it already is. */
    private var doOnViewVisible: (() -> Unit)? = null
        set(value) {
            // The value is stored before it is checked, then cleared after it runs. A callback set
            // while the view is visible therefore runs exactly once and is not kept for a later
            // setViewVisible(true).
            field = value
            if (isViewVisible && value != null) {
                value()
                field = null
            }
        }

    /**
     * Mutated in place after binding: page callbacks write currentPosition, auto-scroll logic
     * toggles enableAutoScroll, and setData clears requiresItemUpdate.
     */
    open var currentData: BViewPagerData? = null
    /**
     * Holds either circularAdapter or universalAdapter. Only setData assigns it, and setData also
     * swaps it into the inner RecyclerView.
     */
    var pagerAdapter: CalvizoUniversalAdapter? = null
        private set
    /**
     * When set, onInterceptTouchEvent passes every event to it and never intercepts.
     */
    private var touchInterceptor: TouchInterceptor? = null

    // --- State ---
    var dashProgressIndicator: DashProgressIndicator? = null
    /** The running progress animator of auto-scroll; a host pauses and resumes it with its lifecycle. */
    var valueAnimator: ValueAnimator? = null
    /**
     * Read only by onStateChanged branch 4. There it chooses between a direct delayed
     * autoScrollRunnable run and the restartAutoScroll path.
     */
    var isAutoScrollEnabled: Boolean = false

    /**
     * Only setupDashProgressIndicator registers this listener, and setData unregisters it first,
     * so repeated binds do not stack copies.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentData?.currentPosition = position
            if (currentData?.enableAutoScroll != true) {
                valueAnimator?.cancel()
                // While auto-scroll is off, updateProgress ignores this value and writes 100 for
                // currentNormalisedPosition, so the newly selected dash shows full.
                updateProgress(if (useSmoothScroll()) 100 else 0, normalisedPosition(position))
            }
        }
    }

    /**
     * Registered for the text and dots indicator types. updateTextIndicator returns at once unless
     * the indicator type is "text", so for dots this only keeps currentPosition in step.
     */
    private val fullPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@BViewPager.currentData?.currentPosition = position
            this@BViewPager.updateTextIndicator()
        }
    }

    // Re-enables auto scroll unless the last page of a non-cyclic pager is showing.
    internal val restartAutoScrollRunnable = Runnable {
        val data = currentData
        if (data != null) {
            // With 5 items, lastIndex is 4, so a non-cyclic pager sitting at position 4 stays
            // stopped. When items is null the chain yields null and orZero makes lastIndex 0.
            val lastIndex = (currentData?.items?.size?.minus(1)).orZero()
            if (data.currentPosition == lastIndex && currentData?.isCyclic != true) {
                return@Runnable
            }
        }
        // A restart is queued only while auto-scroll is off. Routing it through doOnViewVisible
        // runs it now if the view is visible, otherwise on the next setViewVisible(true).
        if (currentData?.enableAutoScroll != true) {
            doOnViewVisible = {
                currentData?.enableAutoScroll = true
                startAutoScrollWithProgress(currentData?.autoScrollDuration?.toLong())
            }
        }
    }

    /**
     * Kept apart from scrollHandler. removeCallbacksAndMessages(null) on this handler therefore
     * drops only delayed restarts, not the scheduled auto-scroll step.
     */
    private val restartAutoScrollHandler by lazy { Handler(Looper.getMainLooper()) }
    // Both adapters get the core renderers bound to the pager's interaction, as the factory
    // builds them.
    private val circularAdapter by lazy { BViewPagerAdapterFactory(this, 1).invoke() as InfiniteLoopAdapter }
    /**
     * by lazy builds each adapter once and reuses it across setData calls. That lets the diff
     * compare new items against the items that adapter already holds.
     */
    private val universalAdapter by lazy { BViewPagerAdapterFactory(this, 2).invoke() as UniversalPagerAdapter }

    // --- Scroll ---
    override val scrollHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** Drops any pending auto-scroll run; [scheduleAutoScroll] calls it before posting the next. */
    override fun resetAutoScroll() {
        cancelAutoScroll()
    }

    /**
     * Every programmatic scroll in this class goes through this object, so replacing it changes
     * how pages move everywhere. With a duration it animates over pxViaOrientation pixels on an
     * accelerate-decelerate curve; without one it defers to ViewPager2's own setCurrentItem.
     */
    open var customViewPager2Methods: ZViewPagerV2.PagerMethods = object : ZViewPagerV2.PagerMethods {
        override fun scrollTo(position: Int, duration: Long?, smoothScroll: Boolean) {
            if (duration != null) {
                viewPager2?.setCurrentItem(position, duration, AccelerateDecelerateInterpolator(), pxViaOrientation)
            } else {
                viewPager2?.setCurrentItem(position, smoothScroll)
            }
        }
    }

    /**
     * A second name for customViewPager2Methods: reads and writes go to the same property.
     */
    var customPager2Methods: ZViewPagerV2.PagerMethods
        get() = customViewPager2Methods
        set(listener) {
            customViewPager2Methods = listener
        }

    /**
     * Steps one adapter position forward, for example from 3 to 4, then re-arms itself through
     * startAutoScrollWithProgress. With no data, or with enableAutoScroll false, it returns and
     * the loop ends.
     */
    override var autoScrollRunnable: Runnable = Runnable {
        val data = currentData ?: return@Runnable
        if (!data.enableAutoScroll) return@Runnable
        customViewPager2Methods.scrollTo(data.currentPosition + 1, null, true)
        startAutoScrollWithProgress(data.autoScrollDuration?.toLong())
    }

    var viewPager2: ViewPager2? = null
    /**
     * Read from the XML attribute, defaulting to 0. Type 1 selects the circular adapter in setData
     * and the start-position rule in initialPosition.
     */
    private var viewPagerType: Int = 0

    // --- Inflated Views ---
    var overlayImage: BShapeableImageView? = null
    var dismissImage: BShapeableImageView? = null
    /**
     * The child-view fields below are each assigned once in init from the layout inflated there.
     */
    private val bgImage: BShapeableImageViewStub?
    private val textIndicator: CalvizoTextViewStub?
    private val dotsIndicator: BViewPager2OverflowIndicator
    private val dotsContainer: View?
    var overlayView: LinearLayout? = null
    var fullPageOverlayView: View? = null
    /**
     * Inflated lazily by setupDashProgressIndicator. Its inflate listener, set in init, stores the
     * indicator and calls that method again.
     */
    private val dashProgressStub: ViewStub
    var overlayBadgeViewStub: OverlayBadgeViewStub? = null

    init {
        fullPageOverlayView?.alpha = 1.0f
        // Passing this as the parent attaches the layout's children to this ConstraintLayout,
        // which is why the later findViewById calls on this view find them.
        viewPager2 = View.inflate(context, R.layout.qd_layout_carousel_v2, this).findViewById(R.id.view_pager_2)
        val array = context.obtainStyledAttributes(set, R.styleable.ZViewPagerV2)
        viewPagerType = array.getInt(R.styleable.ZViewPagerV2_viewPagerType, 0)
        overlayImage = findViewById(R.id.overlay_image)
        dismissImage = findViewById(R.id.dismiss_image)
        bgImage = findViewById(R.id.bg_image)
        textIndicator = findViewById(R.id.text_indicator)
        dotsIndicator = findViewById(R.id.dots_bottom_indicator)
        dotsContainer = findViewById(R.id.dots_container)
        val layout: LinearLayout? = findViewById(R.id.overlay_view)
        overlayView = layout
        if (layout != null) {
            // Top padding is the status bar height plus 158 plus dimen_14 in pixels. With a 63 px
            // status bar that is 221 px plus dimen_14.
            val topOffset = CommonUtils.getStatusBarHeight() + 158
            layout.setPadding(0, ResourceUtils.getDimensionPixelSize(R.dimen.dimen_14) + topOffset, 0, 0)
        }
        fullPageOverlayView = findViewById(R.id.full_page_overlay_view)
        dashProgressStub = findViewById(R.id.dash_progress_indicator)
        overlayBadgeViewStub = findViewById(R.id.overlay_badge_view_stub)
        val cornerRadPx = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra).toFloat()
        // No data is bound during init, so currentData is null here. setData later replaces this
        // background with the bound corner radius and colour.
        viewPager2?.let { vp ->
            val defaultColor = getColorFromData(context, currentData?.defaultBackgroundColorData)
            setRoundedCornerBackground(
                defaultColor ?: ContextCompat.getColor(context, R.color.sushi_white),
                cornerRadPx,
                vp
            )
        }
        // The typed array is recycled only after viewPagerType has been read from it.
        array.recycle()
        // On first inflation, the listener stores the inflated view and re-enters
        // setupDashProgressIndicator, which then takes its configuring branch.
        dashProgressStub.setOnInflateListener { _, inflated ->
            dashProgressIndicator = inflated as? DashProgressIndicator
            setupDashProgressIndicator()
        }
        val indicatorArray = context.obtainStyledAttributes(set, R.styleable.OverflowPagerIndicatorV2)
        indicatorArray.getColor(R.styleable.OverflowPagerIndicatorV2_indicatorBgColor, Int.MIN_VALUE)
        indicatorArray.recycle()
        clipChildren = true
        clipToPadding = true
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    /** Size of one page along the current orientation, in pixels. */
    private val pxViaOrientation: Int
        get() {
            // Measures a page that is already laid out, meaning the inner RecyclerView's first
            // child, and falls back to the ViewPager2 itself. It returns 0 when neither exists.
            // Vertical pagers use height; all others use width.
            val firstChild = viewPagerRv?.children?.toList()?.getOrNull(0)
            val view: View = firstChild ?: viewPager2 ?: return 0
            return if (viewPager2?.orientation == ViewPager2.ORIENTATION_VERTICAL) view.height else view.width
        }

    /**
     * Writing the resolved position back into data keeps currentNormalisedPosition and the page
     * callbacks in agreement with where the pager lands. The scroll itself is a jump, not an
     * animation.
     */
    internal fun setInitialPosition(data: BViewPagerData?) {
        val position = initialPosition(data)
        data?.currentPosition = position
        // An animated scroll runs as a fake drag, and setCurrentItem throws while one is running,
        // so any drag still in progress is ended first.
        viewPager2?.endFakeDrag()
        customViewPager2Methods.scrollTo(position, null, false)
    }

    private fun setOverlayBackgroundColor(data: OverlayHighlightData) {
        val bgColor = data.expandableData?.expandedState?.bgColor
        // Falls back to transparent when the expanded state has no colour or it does not resolve.
        val color = getColorFromData(context, bgColor) ?: ResourceUtils.getColor(R.color.color_transparent)
        overlayView?.setBackgroundColor(color)
    }

    private fun setOverlayWidth(data: OverlayHighlightData) {
        val widthFactor = data.expandableData?.expandedState?.widthFactor ?: 0.0f
        // Width is screen width times widthFactor, so 1080 px times 0.8 gives 864 px. A missing
        // factor gives a width of 0.
        overlayView?.let { setViewWidth((DeviceDetails.getScreenWidth() * widthFactor).toInt(), it) }
    }

    private fun setDismissImage(data: OverlayHighlightData) {
        val image = data.expandableData?.expandedState?.dismissImage
        val view = dismissImage
        // Binds only when both the image data and the view exist; otherwise the view, if present,
        // is hidden.
        if (image != null && view != null) {
            view.bindImageData(image)
            return
        }
        view?.visibility = View.GONE
    }

    private fun setOverlayImage(data: OverlayHighlightData) {
        val image = data.expandableData?.collapsedState?.bottomLeftImage
        val view = overlayImage
        // Same rule as setDismissImage, but reading the collapsed state's bottomLeftImage.
        if (image != null && view != null) {
            view.bindImageData(image)
            return
        }
        view?.visibility = View.GONE
    }

    /**
     * Read only by pageChangeListener to choose the progress value it passes.
     */
    open fun useSmoothScroll(): Boolean = true

    /**
     * Stops the loop, drops queued restarts and any callback waiting for visibility. It then
     * re-arms enableAutoScroll whenever the duration is positive, so the next onAttachedToWindow
     * resumes scrolling. A duration of 4000.0 re-arms it; a null duration counts as 0.0 and leaves
     * the flag as it was.
     */
    open fun stopAutoScrollAndReset() {
        stopAutoScroll()
        restartAutoScrollHandler.removeCallbacksAndMessages(null)
        doOnViewVisible = null
        if ((currentData?.autoScrollDuration ?: 0.0) > 0.0) {
            currentData?.enableAutoScroll = true
        }
    }

    /** Circular pagers start from the adapter's start position when no position was set. */
    fun initialPosition(data: BViewPagerData?): Int {
        // For type 1, a currentPosition of 0 counts as unset and is replaced by the adapter's
        // start position. If pagerAdapter is null, the result is 0.
        return if (viewPagerType == 1 && data != null && data.currentPosition == 0) {
            pagerAdapter?.getStartPosition() ?: 0
        } else {
            data?.currentPosition ?: 0
        }
    }

    /**
     * Only an InfiniteLoopAdapter remaps positions. Any other adapter, or none, returns the
     * position unchanged.
     */
    fun normalisedPosition(position: Int): Int =
        (pagerAdapter as? InfiniteLoopAdapter)?.toRealPosition(position) ?: position

    /**
     * The indicator is always updated at currentNormalisedPosition, whatever page the caller
     * passed.
     */
    fun updateProgress(progress: Int, position: Int) {
        var value = progress
        if (currentData?.enableAutoScroll == true) {
            // A late tick from an animator started on an earlier page writes 0 to the current page
            // rather than carrying the old page's progress over.
            if (position != currentNormalisedPosition) {
                value = 0
            }
        } else {
            // When auto-scroll is off, any animator is cancelled and the current segment is shown
            // full, whatever progress was passed in.
            valueAnimator?.cancel()
            value = 100
        }
        dashProgressIndicator?.updateProgress(value, currentNormalisedPosition)
    }

    open fun onPagerSetup() {}

    /**
     * Drops the scroll work the pager still has pending: the scheduled auto-scroll run and a
     * delayed restart. Subclasses that keep touch-scroll state of their own clear it here.
     */
    open fun resetScrollState() {
        cancelAutoScroll()
        restartAutoScrollHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Decides auto-scroll for the page now shown: it runs on with the data's duration while the
     * data enables it, else the pending run stops.
     */
    open fun resolveAutoScrollFor() {
        if (currentData?.enableAutoScroll == true) {
            startAutoScrollWithProgress(currentData?.autoScrollDuration?.toLong())
        } else {
            stopAutoScroll()
        }
    }

    /** Whether the current page is a video page whose player is playing. */
    open fun isCurrentVideoPlaying(): Boolean {
        // Uses currentPosition as an adapter position and checks only a page holder that is
        // currently bound. It returns false when no holder is found or the page view does not
        // implement PlaybackController.
        val page = viewPagerRv?.findViewHolderForAdapterPosition(currentData?.currentPosition ?: 0)?.itemView
        return (page as? PlaybackController)?.isPlaying() == true
    }

    /** The pager left the screen: its pending auto-scroll stops. */
    open fun onPageHidden() {
        stopAutoScroll()
    }

    /** The first touch on the pager: the pending auto-scroll stops. */
    fun onFirstTouch() {
        stopAutoScroll()
    }

    /** A touch that an overlay forwards to the pager turns auto-scroll off, as a touch on the pager does. */
    fun onPagerTouched() {
        currentData?.let { disableAutoScroll(it) }
    }

    /** Jumps, or scrolls when [smoothScroll] is set, to the adapter [position]. */
    fun setCurrentItemV2(position: Int, smoothScroll: Boolean) {
        customViewPager2Methods.scrollTo(position, null, smoothScroll)
    }

    /** Scrolls to the adapter [position] over [durationMs] milliseconds. */
    fun scrollToPage(durationMs: Int, position: Int) {
        customViewPager2Methods.scrollTo(position, durationMs.toLong(), true)
    }

    fun restartAutoScroll() {
        // The delay defaults to 3000 ms when there is no data or no configured delay. A delay of 0
        // or less posts nothing.
        val delay = currentData?.restartAutoScrollDelay ?: 3000L
        if (delay > 0L) {
            // Removing first keeps at most one restart queued, and each call pushes the restart
            // back by the full delay.
            restartAutoScrollHandler.removeCallbacksAndMessages(null)
            restartAutoScrollHandler.postDelayed(restartAutoScrollRunnable, delay)
        }
    }

    /**
     * Works in two passes. While no indicator exists it inflates the stub, and the stub's inflate
     * listener calls back here to configure the new view.
     */
    fun setupDashProgressIndicator() {
        val indicator = dashProgressIndicator
        if (indicator != null) {
            (indicator.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                if (currentData?.indicator?.position == IndicatorPosition.INSIDE) {
                    params.bottomToBottom = R.id.view_pager_2
                } else {
                    params.topToBottom = R.id.view_pager_2
                }
            }
            (indicator.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                val spacing = currentData?.indicator?.spacing
                if (spacing != null) {
                    // The parsed offset serves as both the left and right margin. If parsing
                    // yields null, the margins keep their previous values.
                    CommonUtils.parseScaledSpacing(spacing)?.let { s ->
                        params.setMargins(s.offset ?: 0, s.top ?: 0, s.offset ?: 0, s.bottom ?: 0)
                    }
                } else {
                    params.setMargins(0, 0, 0, 0)
                }
            }
            val indicatorData = currentData?.indicator
            val itemCount = currentData?.items?.size ?: 0
            // initialPosition gives an adapter position, which is mapped to a real item index so
            // the right dash is highlighted.
            val position = normalisedPosition(initialPosition(currentData))
            indicator.setData(DashProgressIndicatorData(indicatorData, itemCount, position))
            indicator.visibility = View.VISIBLE
            // setData unregisters this listener before it calls here, so registration stays single
            // across rebinds.
            viewPager2?.registerOnPageChangeCallback(pageChangeListener)
        } else {
            dashProgressStub.inflate()
        }
    }

    open fun startAutoScrollWithProgress(duration: Long?) {
        // The next step is scheduled even when auto-scroll is disabled. autoScrollRunnable checks
        // enableAutoScroll when it fires and stops there.
        scheduleAutoScroll(duration)
        if (currentData?.enableAutoScroll == true) {
            // The page index is captured once, so updateProgress can recognise ticks that arrive
            // after the pager has moved on.
            val position = currentNormalisedPosition
            valueAnimator?.cancel()
            val animator = ValueAnimator.ofInt(0, 100)
            // With a 5000 ms duration the animator reaches 100 after five seconds. A null duration
            // uses 3000 ms.
            animator.duration = duration ?: 3000L
            animator.addUpdateListener { updateProgress(it.animatedValue as Int, position) }
            animator.start()
            valueAnimator = animator
        }
    }

    /** Shows "current / total" in the text indicator, or hides it when there is nothing to show. */
    fun updateTextIndicator() {
        // Only the "text" indicator type shows the counter; for other types this method does
        // nothing.
        if (currentData?.indicator?.type != "text") return
        val itemCount = currentData?.items?.size?.takeIf { it > 0 }
        // displayPosition is one-based and kept only within 1..size, so real position 2 of 5 items
        // shows "3 / 5". A position past the end hides the counter.
        val displayPosition = (currentNormalisedPosition + 1).takeIf {
            it >= 1 && it <= (currentData?.items?.size).orZero()
        }
        val stub = textIndicator
        var isBound = false
        if (itemCount != null && displayPosition != null) {
            val text = "$displayPosition / $itemCount"
            // Text is bound only when the stub already exposes an inflated view; otherwise isBound
            // stays false and the stub is hidden.
            stub?.inflatedView?.let { textView ->
                textView.bindTextDataWithDefaults(
                    ZTextData.create(
                        40,
                        TextData(text, currentData?.indicator?.selectedColor),
                        textColorRes = R.color.color_white
                    )
                )
                isBound = true
            }
        }
        if (!isBound) {
            stub?.visibility = View.GONE
        }
    }

    /** Returns the view pager type configured via XML. */
    fun getBViewPagerType(): Int = viewPagerType

    /** The current position within `[0, items.size)`. */
    val currentNormalisedPosition: Int get() = normalisedPosition(currentData?.currentPosition ?: 0)

    /**
     * Null by default; subclasses override it to supply an interaction listener.
     */
    open val pagerInteraction: BillBoardType1VH.BillBoardInteraction? get() = null

    fun getRecyclerView(): RecyclerView? = viewPagerRv

    /**
     * The inner RecyclerView inside this view's [ViewPager2] child.
     */
    val viewPagerRv: RecyclerView?
        get() {
            // ViewPager2 keeps its RecyclerView as its first child. This is null until that child
            // exists, or if the first child is not a RecyclerView.
            val vp = viewPager2
            return if (vp != null && vp.childCount > 0) {
                val child = vp.getChildAt(0)
                if (child is RecyclerView) child else null
            } else null
        }

    fun setNestedScrolling(enabled: Boolean) {
        viewPager2?.isNestedScrollingEnabled = enabled
    }

    fun setOffScreenPageLimit(limit: Int) {
        viewPager2?.offscreenPageLimit = limit
    }

    fun setOnInterceptTouchEvent(interceptor: TouchInterceptor) {
        touchInterceptor = interceptor
    }

    fun setPageTransformer(transformers: List<ViewPager2.PageTransformer>) {
        // Wraps the list in a CompositePageTransformer, so all the transformers apply in list
        // order. An empty list still installs an empty composite.
        val transformer = CompositePageTransformer()
        transformers.forEach { transformer.addTransformer(it) }
        viewPager2?.setPageTransformer(transformer)
    }

    fun setPagerHeight(height: Int) {
        viewPager2?.setViewHeight(height)
    }

    fun setViewPagerOrientation(orientation: Int) {
        viewPager2?.orientation = orientation
    }

    fun setViewPagerV2Type(type: Int) {
        // Takes effect on the next setData; the adapter already in use is not rebuilt here.
        viewPagerType = type
    }

    fun setViewVisible(visible: Boolean) {
        // Only a change from hidden to visible runs the queued callback. Repeated true calls do
        // nothing, and a false call just records the state.
        val becameVisible = !isViewVisible && visible
        isViewVisible = visible
        if (becameVisible) {
            doOnViewVisible?.invoke()
            doOnViewVisible = null
        }
    }

    open fun shouldAutoScroll(): Boolean = true

    // ── DataBindable ─────────────────────────────────────────────────────────

    override fun setData(data: BViewPagerData?) {
        // A null bind or an empty item list is ignored, so the previous data and views stay as
        // they were.
        if (data == null || data.items.isEmpty()) return

        currentData?.indicator?.bgColor

        currentData = data

        // Apply background color and corner radius.
        val cornerRadius = currentData?.cornerRadius?.let { dpToPx(it) }
            ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        val cornerRadPx = cornerRadius.toFloat()
        viewPager2?.let { vp ->
            val bgColor = currentData?.layoutConfig?.bgColor
            val fallbackColor = ContextCompat.getColor(context, R.color.color_transparent)
            setRoundedCornerBackground(
                ColorUtils.resolveColor(context, bgColor, fallbackColor) ?: fallbackColor,
                cornerRadPx,
                vp
            )
        }

        // The circular adapter is only used for the circular type with more than one item.
        val isCircularType = viewPagerType == 1
        val hasMultipleItems = (currentData?.items?.size ?: 0) > 1
        val needsInfiniteLoop = isCircularType && hasMultipleItems
        val oldItems = pagerAdapter?.items
        val newItems = currentData?.items
        // Compares the two lists as sets in both directions, so order and repeats are ignored: [a,
        // b] and [b, a] count as the same. A null on either side makes sameItems null, which
        // counts as changed.
        val sameItems = if (oldItems != null && newItems != null) {
            oldItems.containsAll(newItems) && newItems.containsAll(oldItems)
        } else null
        val dataChanged = sameItems != true
        val currentIsCircular = pagerAdapter is InfiniteLoopAdapter

        // The adapter is rebuilt when the content changed, when the loop kind no longer matches
        // the adapter in use, or when the data forces it with requiresItemUpdate.
        if (dataChanged || (needsInfiniteLoop != currentIsCircular) || (currentData?.requiresItemUpdate == true)) {
            pagerAdapter = if (needsInfiniteLoop) circularAdapter else universalAdapter

            // Update adapter data using DiffUtil.
            currentData?.items?.let { newList ->
                pagerAdapter?.let { rvAdapter ->
                    val oldList = rvAdapter.items ?: emptyList()
                    // The diff runs against the chosen adapter's own earlier items. Switching
                    // between the two adapters therefore diffs against whatever that adapter last
                    // held.
                    rvAdapter.applyDiffResult(UniversalRvDiffCallback(oldList, newList), newList)
                }
            }

            // post defers positioning until after this bind pass, by which time the swapped
            // adapter is installed in the inner RecyclerView.
            viewPagerRv?.swapAdapter(pagerAdapter, false)

            post { setInitialPosition(currentData) }
            // Clearing the flag lets the next bind with equal items take the cheaper path below.
            currentData?.requiresItemUpdate = false
        } else {
            // Content unchanged — just reset to initial position.
            setInitialPosition(currentData)
        }

        // Both listeners are removed before the branch below registers the one it needs, so
        // repeated binds never stack callbacks.
        setViewPagerOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        viewPager2?.unregisterOnPageChangeCallback(pageChangeListener)
        viewPager2?.unregisterOnPageChangeCallback(fullPageChangeListener)

        val indicatorType = currentData?.indicator?.type
        val isDashProgress = indicatorType == "dash_progress"
        val isTextIndicator = indicatorType == "text"

        // The indicator type string chooses the branch: "dash_progress" and "text" get their own
        // indicators, and every other value, including "dash" and null, uses the dots indicator.
        when {
            isDashProgress -> {
                dotsIndicator.visibility = View.GONE
                textIndicator?.visibility = View.GONE
                setupDashProgressIndicator()
            }
            isTextIndicator -> {
                dotsIndicator.visibility = View.GONE
                // The text indicator sits in the dots container, which a single-item bind may have hidden.
                dotsContainer?.visibility = View.VISIBLE
                dashProgressIndicator?.visibility = View.GONE
                currentData?.indicator?.let { indicatorData ->
                    textIndicator?.setData { val textView = this
                        getColorFromData(context, indicatorData.bgColor)?.let { textView.setBackgroundColor(it) }
                        updateTextIndicator()
                    }
                }
                viewPager2?.registerOnPageChangeCallback(fullPageChangeListener)
            }
            else -> {
                viewPager2?.let { vp ->
                    currentData?.indicator?.let { indicatorData ->
                        dotsIndicator.apply {
                            visibility = View.VISIBLE
                            // Only the type "dash" gives style 1; every other type gives 0.
                            val dotStyle = if (indicatorData.type == "dash") 1 else 0
                            setIndicatorConfig(IndicatorConfig(dotStyle))
                            // With no maxCount in the data, at most 6 indicators show.
                            maxIndicatorCount = indicatorData.maxCount ?: 6
                            // Removing the old listeners before attaching keeps rebinds from
                            // leaving duplicate page listeners on the pager.
                            unregisterListeners()
                            attachToViewPager(vp)
                            count = currentData?.items?.size ?: 0
                            setSelectedIndicatorColor(ColorUtils.resolveColor(context, indicatorData.selectedColor))

                            var indicatorCornerRadius = resources.getDimension(R.dimen.sushi_corner_radius_large)
                            // A radius of half the height rounds the ends fully. For a 24 px tall
                            // indicator that is 12 px. Before layout the height is 0, so the large
                            // corner dimension is kept.
                            val halfHeight = (height / 2).toFloat()
                            if (halfHeight > 0f) {
                                indicatorCornerRadius = halfHeight
                            }
                            val indicatorBgColor = getColorFromData(context, indicatorData.bgColor)

                            // Show a background for the indicator container only when there are several items.
                            dotsContainer?.visibility = View.VISIBLE
                            // With a background colour, more than one item gets a stroked, padded
                            // background, and exactly one item hides the container. Without a
                            // colour the container stays visible with no background.
                            if (indicatorBgColor != null) {
                                val items = currentData?.items
                                if (items != null) {
                                    if (items.size > 1) {
                                        dotsContainer?.let { container ->
                                            val strokeColor = getColorFromData(context, indicatorData.strokeColor)
                                                ?: ResourceUtils.getColor(R.color.color_white)
                                            // strokeWidth is given in dp and converted to pixels;
                                            // a missing width gives 0.
                                            val strokeWidth = convertDpToPx(indicatorData.strokeWidth ?: 0.0f, context).toInt()
                                            ViewBackgroundUtils.setStrokedBackground(
                                                container,
                                                indicatorBgColor,
                                                indicatorCornerRadius,
                                                strokeColor,
                                                strokeWidth
                                            )
                                        }
                                        setPadding(
                                            ResourceUtils.getDimensionPixelSize(ZomatoUiLibR.dimen.dimen_4),
                                            ResourceUtils.getDimensionPixelSize(ZomatoUiLibR.dimen.dimen_2),
                                            ResourceUtils.getDimensionPixelSize(ZomatoUiLibR.dimen.dimen_4),
                                            ResourceUtils.getDimensionPixelSize(ZomatoUiLibR.dimen.dimen_2)
                                        )
                                    } else {
                                        dotsContainer?.visibility = View.GONE
                                    }
                                }
                            }

                            setDefaultIndicatorColor(
                                ColorUtils.resolveColor(context, indicatorData.unSelectedColor, null)
                            )

                            // Set initial position
                            val startPosition = initialPosition(currentData)
                            // ViewPager2 dispatches no selection when setCurrentItem targets the
                            // item already shown. For types other than 1, onPageSelected is
                            // therefore called directly on the callback that
                            // getAttachedPageChangeCallback returns, so the start page is marked.
                            viewPager2?.setCurrentItem(startPosition, false)
                            if (viewPagerType != 1) {
                                getAttachedPageChangeCallback()?.onPageSelected(startPosition)
                            }

                            // Set positional constraints and margins.
                            (dotsContainer?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                                when (indicatorData.position) {
                                    // BOTTOM_CENTRE anchors both the top and the bottom to the
                                    // pager's bottom edge, which centres the container on that
                                    // edge. OUTSIDE places it between the pager's bottom and this
                                    // view's bottom.
                                    IndicatorPosition.BOTTOM_CENTRE -> {
                                        params.topToBottom = R.id.view_pager_2
                                        params.bottomToBottom = R.id.view_pager_2
                                    }
                                    IndicatorPosition.OUTSIDE -> {
                                        params.topToBottom = R.id.view_pager_2
                                        params.bottomToBottom = this@BViewPager.id
                                    }
                                    // RIGHT and the default branch both anchor the bottom to the
                                    // pager's bottom; RIGHT also biases the container fully to the
                                    // end.
                                    IndicatorPosition.RIGHT -> {
                                        params.horizontalBias = 1.0f
                                        params.topToBottom = Int.MIN_VALUE
                                        params.topToTop = Int.MIN_VALUE
                                        params.bottomToBottom = R.id.view_pager_2
                                    }
                                    else -> {
                                        params.topToBottom = Int.MIN_VALUE
                                        params.topToTop = Int.MIN_VALUE
                                        params.bottomToBottom = R.id.view_pager_2
                                    }
                                }
                                val spacing = indicatorData.spacing
                                if (spacing != null) {
                                    // The offset serves as both side margins. If parsing yields
                                    // null, the margins are left unchanged.
                                    CommonUtils.parseScaledSpacing(spacing)?.let { s ->
                                        params.setMargins(
                                            s.offset ?: 0, s.top ?: 0,
                                            s.offset ?: 0, s.bottom ?: 0
                                        )
                                    }
                                } else {
                                    params.setMargins(0, 0, 0, 0)
                                }
                            }
                        }
                    }
                }
                dashProgressIndicator?.visibility = View.GONE
                textIndicator?.visibility = View.GONE
                viewPager2?.registerOnPageChangeCallback(fullPageChangeListener)
            }
        }

        // Overlay highlight setup.
        val overlayHighlightData = currentData?.overlayHighlightData
        if (overlayHighlightData != null) {
            // Rows from an earlier bind are removed, so each bind shows only the current
            // verticalItemList.
            overlayView?.removeAllViews()
            overlayHighlightData.expandableData?.expandedState?.verticalItemList?.forEachIndexed { _, item ->
                if (overlayView == null) overlayView = findViewById(R.id.overlay_view)
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.overlay_custom_view, overlayView, false)
                val title = view.findViewById<CalvizoTextView>(R.id.title)
                val subtitle = view.findViewById<CalvizoTextView>(R.id.subtitle)
                title.bindTextDataWithDefaults(ZTextData.create(55, item.title))
                subtitle.bindTextDataWithDefaults(ZTextData.create(55, item.subTitle))
                view.findViewById<ZSeparator>(R.id.separator).apply {
                    setGradientBackground(
                        GradientColorData(
                            listOf(
                                ColorData("white", "700"),
                                ColorData("black", "700", transparency = 0.5)
                            )
                        ),
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    // The gradient separator shows only when addSeparator is explicitly true; null
                    // or false hides it.
                    visibility = if (item.addSeparator == true) View.VISIBLE else View.GONE
                }
                overlayView?.addView(view)
            }
            setOverlayBackgroundColor(overlayHighlightData)
            setOverlayWidth(overlayHighlightData)
            setDismissImage(overlayHighlightData)
            setOverlayImage(overlayHighlightData)
        } else {
            // Without overlay data, both the side overlay and the full-page overlay are hidden.
            overlayView?.visibility = View.GONE
            fullPageOverlayView?.visibility = View.GONE
        }

        // Background image
        val bgImageStub = bgImage
        val bgImageData = currentData?.bgImage
        // The early return only skips the hide below, because binding the background image is the
        // last step of setData.
        if (bgImageData != null && bgImageStub != null) {
            bgImageStub.setData { val imageView = this; imageView.bindImageData(bgImageData) }
            return
        }
        bgImageStub?.visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stopping first means a reattach never leaves two scheduled runs. Because detaching
        // re-arms enableAutoScroll when the duration is positive, such a pager resumes here.
        stopAutoScroll()
        if (currentData?.enableAutoScroll == true) {
            val duration = currentData?.autoScrollDuration?.toLong()
            startAutoScrollWithProgress(duration)
        }
    }

    /**
     * final, so subclasses cannot skip stopping and resetting on detach.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScrollAndReset()
    }

    final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val interceptor = touchInterceptor
        // The interceptor only observes the event. Returning false lets children still receive the
        // touch.
        return if (interceptor != null) {
            interceptor.onIntercept(ev)
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    final override fun onStateChanged(data: InteractiveElementData) {
        // The incoming progress always goes to the dash indicator for the current page before the
        // state is handled.
        dashProgressIndicator?.updateProgress(data.progress, currentNormalisedPosition)
        when (data.state) {
            // States 1 and 3 drop queued restarts; state 2 queues one after the data's restart
            // delay.
            1 -> restartAutoScrollHandler.removeCallbacksAndMessages(null)
            2 -> restartAutoScroll()
            3 -> restartAutoScrollHandler.removeCallbacksAndMessages(null)
            4 -> {
                // With isAutoScrollEnabled set, a positive duration and a visible view, queued
                // restarts are replaced by a direct run after that many milliseconds. The flag is
                // set first so the runnable does not bail out. If the duration is missing or not
                // positive, or the view is hidden, nothing is queued.
                if (isAutoScrollEnabled) {
                    currentData?.autoScrollDuration?.toLong()?.takeIf { it > 0L && isViewVisible }
                        ?.let { duration ->
                            restartAutoScrollHandler.removeCallbacksAndMessages(null)
                            currentData?.enableAutoScroll = true
                            restartAutoScrollHandler.postDelayed({ autoScrollRunnable.run() }, duration)
                        }
                } else {
                    restartAutoScroll()
                }
            }
            5 -> {
                val existingData = currentData
                // Resumes at once only when auto-scroll is currently off. The run moves one page
                // and restarts the loop; other state values only update progress.
                if (existingData != null && !existingData.enableAutoScroll) {
                    currentData?.enableAutoScroll = true
                    autoScrollRunnable.run()
                }
            }
        }
    }

    /**
     * Gets each intercepted event but returns nothing, so it cannot claim the touch.
     */
    interface TouchInterceptor {
        fun onIntercept(event: MotionEvent?)
    }

    /**
     * DEFAULT_VIEW_TYPE equals the default that init uses when the XML sets no viewPagerType.
     */
    companion object {

        /** Default (horizontal-swipe) view-pager type. */
        const val DEFAULT_VIEW_TYPE: Int = 0
    }
}
