/*
 * Shows a horizontally paged gallery of carousel items and drives its auto-scroll, indicators,
 * video playback and page tracking. setData stores a ZCarouselGalleryRvData and styles and sizes
 * the view from its first item's type. It then builds a CarouselGalleryAdapter, picks and
 * configures one of three page indicators, and either jumps to a page or starts auto-scroll.
 * Auto-scroll uses a java.util.Timer holding a CarouselAutoScrollTimerTask; onTimerExecute posts
 * autoScrollUpdate through scrollHandler, and that posts autoScrollToNext onto the pager. Page
 * changes reach handlePageSelected through onPageChangeListener. Touches, video events and
 * lifecycle callbacks all change the same state (shouldAutoScroll on the data,
 * isScrollCancelledViaTouch, currentPage and timer), and killTimer must run before a timer is set
 * up again.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.LazyLoadView
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfigUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ViewPulseAnimator
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.PagerItemData
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.NonRecyclableChildHelper
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.helper.ZCarouselChildPositionHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1ContainerData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.ZInfoRailType8
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.utils.BackgroundUtils
import com.zomato.ui.lib.utils.GradientUtils
import java.lang.ref.WeakReference
import java.util.Timer

/**
 * The host interaction is kept as a WeakReference, so this view holds no strong reference to it.
 * Every callback goes through interaction?.get() and is silently skipped once the referent has
 * been cleared.
 */
open class CarouselGalleryView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    var interaction: WeakReference<CarouselInteraction>? = null
) : ConstraintLayout(ctx, set, i),
    DataBindable<ZCarouselGalleryRvData>,
    MediaSnippetType1ViewModel.VideoEventListener,
    CarouselPlaybackInteraction,
    CompletelyVisibleScrollListenerView,
    LifecycleStateListenerView,
    CarouselParentChildInteraction {

    /**
     * Delay in milliseconds before the first auto-scroll step when the data neither scale-animates
     * nor sets initialAutoScrollDelay.
     */
    private val INITIAL_AUTO_SCROLL_DELAY: Long = 2000
    /**
     * Initial delay used instead when shouldScaleAnimate is true, so the first page's zoom has
     * time to play before the pager moves.
     */
    private val INITIAL_ANIMATED_AUTO_SCROLL_DELAY: Long = 5000
    /**
     * Period between auto-scroll steps when the data sets none. It is also the fixed duration of
     * the zoom in handlePageSelected and the indicator's default autoScrollTime.
     */
    private val AUTO_SCROLL_TIME: Long = 5000
    /**
     * Start and end factors of the page image zoom: 1f is natural size and 1.2f is 20% larger,
     * scaled about the centre given by SCALE_ANIMATION_VIEW_PIVOT.
     */
    private val SCALE_ANIMATION_START_MULTIPLIER = 1f
    private val SCALE_ANIMATION_END_MULTIPLIER = 1.2f
    private val SCALE_ANIMATION_VIEW_PIVOT = 0.5f
    /**
     * Pager scroll duration passed to setCustomScrollDuration when carouselScrollSpeed is absent.
     */
    private val DEFAULT_CAROUSEL_SCROLL_SPEED = 300
    /**
     * Fraction of initialDelay handed to the adapter as loadPoststartAt. With the 2000 ms default
     * it gives 1200 ms, and with the 5000 ms animated delay it gives 3000 ms.
     */
    private val DEFAUL_DELAY_MULTIPLIER = .6

    /**
     * Read from the current data on every access. A new setData therefore changes the period of
     * the next schedule, not of a timer task already running.
     */
    private val autoScrollTime: Long
        get() {
            return carouselRvData?.autoScrollTime ?: AUTO_SCROLL_TIME
        }

    private val initialAnimatedAutoScrollDelay: Long
        get() {
            return carouselRvData?.initialAnimatedAutoScrollDelay ?: INITIAL_ANIMATED_AUTO_SCROLL_DELAY
        }

    /**
     * Picks the first auto-scroll delay. With shouldScaleAnimate it is
     * initialAnimatedAutoScrollDelay (default 5000). Otherwise it is initialAutoScrollDelay, or
     * 2000 when that is null or no data is bound.
     */
    private val initialDelay: Long
        get() {
            return if (carouselRvData?.shouldScaleAnimate == true) {
                initialAnimatedAutoScrollDelay
            } else {
                carouselRvData?.initialAutoScrollDelay ?: INITIAL_AUTO_SCROLL_DELAY
            }
        }

    private val crossIcon: ZIconFontTextView
    /**
     * Last data accepted by setData. setData ignores null or empty input, so this keeps the
     * previous binding in that case.
     */
    private var carouselRvData: ZCarouselGalleryRvData? = null
    /**
     * Page index this view tracks itself. It is advanced by autoScrollToNext and the accessibility
     * actions, set from currentItemIdBeingViewed in setData, and reset to 0 on detach; it can
     * differ from viewPager.currentItem.
     */
    private var currentPage = 0
    private var topDotsIndicatorBg: View
    private var bottomDotsIndicatorBg: View
    private var dotsIndicatorInside: OverflowPagerIndicatorV2
    private var dotsIndicatorOutside: OverflowPagerIndicatorV2
    private var animatedDotDashIndicator: AnimatedDotDashPagerIndicator
    /**
     * Image currently running the zoom animation. handlePageSelected clears it before zooming the
     * next page, and setData only posts postSetData while it is still null.
     */
    private var currentView: View? = null
    /**
     * Main-thread step posted by onTimerExecute. killTimer nulls it, so a tick that arrives after
     * cancelling posts nothing.
     */
    private var autoScrollUpdate: Runnable? = null
    /**
     * setData and setUpAutoScroll create it; killTimer cancels and nulls it. onAttachedToWindow
     * uses null to mean that auto-scroll has to be scheduled again.
     */
    private var timer: Timer? = null
    /**
     * Indicator that setData and the scroll helpers configure. updateLayoutParams and
     * setupAnimatedDotDashIndicator reassign it to the inside, outside or animated dot-dash view.
     */
    var dotsIndicator: OverflowPagerIndicatorV2
    /**
     * Set by handleViewPagerTouch. While true, handleVideoEnded will not turn auto-scroll back on.
     * setData and a drop to the STARTED state clear it.
     */
    private var isScrollCancelledViaTouch = false
    /**
     * Guards the single synthetic selection of page 0 in onPageScrolled; setData resets it so each
     * new binding is tracked once.
     */
    private var isFirstItemTracked = false
    private var bottomRightTag: ZTag
    private var bottomRightImage: ZRoundedImageView
    private var overlayTopRightImage: ZRoundedImageView

    /**
     * Corner radius for every corner of the content background drawn in handlePageSelected.
     */
    private val size12 = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_page_side, context).toFloat()

    /**
     * Bound to the main looper so that timer ticks change pages on the UI thread. killTimer
     * removes every callback and message queued on it.
     */
    val scrollHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Shared listener that init registers on the pager. It forwards each selection to
     * handlePageSelected.
     */
    val onPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // no-op
            }

            // The first time the pager reports itself at rest (zero offset), page 0 is selected
            // through onPageSelected. This runs only when the data's selected page is 0 (or
            // unset), so the opening page gets styled, tracked and played even when no page change
            // has happened.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (isFirstItemTracked == false && positionOffset == 0f && positionOffsetPixels == 0) {
                    val selectedPosition: Int = carouselRvData?.currentSelectedPage ?: 0
                    if (selectedPosition == 0) {
                        onPageSelected(0)
                        isFirstItemTracked = true
                    }
                }
            }

            // Every real page selection, whether by swipe, auto-scroll or accessibility, ends up
            // in handlePageSelected.
            override fun onPageSelected(position: Int) {
                handlePageSelected(position)
            }
        }

    var viewPager: EnhancedViewPager? = null

    /**
     * Inflates the layout and binds all child views before anything else reads them. The inside
     * indicator is the default until updateLayoutParams picks another.
     */
    init {
        View.inflate(context, R.layout.layout_carousel_gallery, this)
        crossIcon = findViewById(R.id.cross_icon)
        topDotsIndicatorBg = findViewById(R.id.dotsIndicatorTopBg)
        bottomDotsIndicatorBg = findViewById(R.id.dotsIndicatorBottomBg)
        dotsIndicatorInside = findViewById(R.id.dotsIndicator)
        dotsIndicatorOutside = findViewById(R.id.dotsIndicatorOutsideViewPager)
        animatedDotDashIndicator = findViewById(R.id.animatedDotDashIndicator)
        dotsIndicator = dotsIndicatorInside
        bottomRightTag = findViewById(R.id.bottomRightTag)
        // The tag forwards its click to the host only when the bound data has bottomRightTagData.
        bottomRightTag.setOnClickListener {
            handleBottomRightTagClick(this)
        }
        bottomRightImage = findViewById(R.id.bottomRightImage)
        overlayTopRightImage = findViewById(R.id.overlayTopRightImage)
        viewPager = findViewById(R.id.viewPager)
        // Lets the pager draw pages inside its own padding, so neighbouring pages can show at the
        // edges.
        viewPager?.setClipToPadding(false)

        // Goes through setOnPageChangeListener, which removes the listener before adding it, so it
        // is registered only once.
        setOnPageChangeListener(onPageChangeListener)
        // Any touch on the pager stops auto-scroll through handleViewPagerTouch. Returning false
        // leaves the touch unconsumed, so swiping still works.
        viewPager?.setOnTouchListener(
            View.OnTouchListener { _, _ ->
                handleViewPagerTouch(this)
                false
            }
        )
        // Marks the pager as important for accessibility and gives it a description, so it is
        // announced as a collection.
        viewPager?.let {
            AccessibilityUtils.setImportantForAccessibility(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES, it)
        }
        viewPager?.let {
            AccessibilityUtils.setAccessibilityDescription(it, AtomicLibInit.getString(R.string.accessibility_collection_items))
        }
        viewPager?.let {
            AccessibilityUtils.addAccessibilityAction(
                it,
                AtomicLibInit.getString(R.string.accessibility_collection_items_scroll_next),
                { scrollToNextPage(this) }
            )
        }

        // Adds a custom "previous" action next to the "next" one; both step currentPage by one and
        // announce when there is no page in that direction.
        AccessibilityUtils.addAccessibilityAction(
            viewPager,
            AtomicLibInit.getString(R.string.accessibility_collection_items_scroll_prev),
            { scrollToPreviousPage(this) }
        )
    }

    /**
     * Reports the tracked currentPage rather than the pager's own current item.
     */
    override fun getCurrentItem(): Int {
        return currentPage
    }

    fun getIsScrollCancelledByTouch(): Boolean {
        return isScrollCancelledViaTouch
    }

    /**
     * An explicit play turns auto-scroll off in the data. The timer keeps running, but
     * onTimerExecute checks the flag, so later ticks do nothing.
     */
    override fun handleExplicitPlay() {
        carouselRvData?.let {
            if (carouselRvData?.shouldAutoScroll == true) {
                carouselRvData?.shouldAutoScroll = false
            }
        }
    }

    /**
     * Once a video ends, auto-scroll may resume. This happens only when the carousel does not
     * force autoplay (shouldAutoPlayVideo is not 1), auto-scroll is currently false and it was not
     * stopped by a touch.
     */
    override fun handleVideoEnded() {
        if (carouselRvData?.shouldAutoPlayVideo != 1) {
            if (carouselRvData?.shouldAutoScroll == false && !isScrollCancelledViaTouch) {
                killTimer()
                // Resumes after 5000 ms by default, using the animated delay when scale-animating
                // and autoScrollTime otherwise. killTimer runs first so that the resumed schedule
                // is the only one.
                postDelayed(
                    { enableAutoScroll(this) },
                    if (carouselRvData?.shouldScaleAnimate == true) {
                        initialAnimatedAutoScrollDelay
                    } else {
                        autoScrollTime
                    }
                )
                return
            }
        }

        // Reached when auto-scroll is not resumed: the media of the pager's current item is played
        // again if it should be.
        playMediaVMIfNeeded(carouselRvData?.data?.getOrNull(viewPager?.currentItem ?: 0)?.data)
    }

    override fun isScrollCancelledViaTouch(): Boolean {
        return isScrollCancelledViaTouch
    }

    /**
     * Stops auto-scroll completely and is safe to repeat. Clearing autoScrollUpdate makes a tick
     * that is already in progress post nothing, cancel and purge end the timer, and removing the
     * handler's callbacks drops steps already queued.
     */
    fun killTimer() {
        autoScrollUpdate = null
        timer?.cancel()
        timer?.purge()
        timer = null
        scrollHandler.removeCallbacksAndMessages(null)
    }

    /**
     * A detach nulls the timer, so reattaching schedules auto-scroll again. Right after setData
     * the timer is non-null, which prevents a second schedule here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (carouselRvData?.shouldAutoScroll == true && timer == null) {
            setUpAutoScroll()
        }
        // shouldSetSound builds a fresh video view model for the matching video view each time the
        // view attaches.
        playMediaVMIfNeeded(carouselRvData?.data?.getOrNull(viewPager?.currentItem ?: 0)?.data, shouldSetSound = true)
        interaction?.get()?.onCarouselGalleryViewed(carouselRvData)
    }

    /**
     * Lets a child ask for the next page while auto-scroll is on. The current page is the first
     * item whose data reports isCurrentlyBeingViewed. If none does, indexOfFirst gives -1 and the
     * next page is 0.
     */
    override fun onCarouselScrollRequested(): Boolean {
        if (carouselRvData?.shouldAutoScroll == true) {
            // search supplied adapter data -> find currently active position helper item and identify nextPosition
            val currentPagePosition =
                carouselRvData?.data?.indexOfFirst {
                    (it.data as? CarouselPositionItemHelper)?.isCurrentlyBeingViewed == true
                } ?: 0

            // Wraps around at the end: with 4 items and current index 3, 3+1 = 4 is at least 4, so
            // the next page is 0.
            val nextPosition = (currentPagePosition + 1).let {
                if (it >= (carouselRvData?.data?.size ?: 0)) 0 else it
            }

            // The move is animated unless indicatorType is 2, which jumps straight to the page.
            viewPager?.setCurrentItem(nextPosition, carouselRvData?.indicatorType != 2)

            return true
        }

        return false
    }

    /**
     * Resets the page counter, stops auto-scroll and pauses and releases every pager child that is
     * a video view, so no playback continues off-window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentPage = 0
        killTimer()

        val count = viewPager?.childCount ?: 0
        for (i in 0..count) {
            (viewPager?.getChildAt(i) as? MediaSnippetType1VideoView)?.apply {
                videoVM?.pauseVideo()
                videoVM?.release()
            }
        }

        // Children that implement NonRecyclableChildHelper are treated as HelperViewRenderer and
        // told they are leaving the window.
        val interactiveViewsCount = viewPager?.childCount ?: 0
        for (i in 0..interactiveViewsCount) {
            val child = viewPager?.getChildAt(i)
            if (child is NonRecyclableChildHelper) {
                (child as HelperViewRenderer).onDetachFromWindow()
            }
        }
    }

    /**
     * At RESUMED, current media plays and auto-scroll is rescheduled with its indicator animation.
     * At STARTED but below RESUMED, videos pause and auto-scroll stops. Below STARTED neither
     * branch runs.
     */
    override fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State) {
        if (lifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            playMediaVMIfNeeded(carouselRvData?.data?.getOrNull(viewPager?.currentItem ?: 0)?.data)

            if (carouselRvData?.shouldAutoScroll == true) {
                // killTimer comes first because setUpAutoScroll schedules another task on the
                // timer each time it is called.
                killTimer()
                setUpAutoScroll()
                dotsIndicator.indicatorProvider.startAnimation()
            }

        } else if (lifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            for (i in 0..(viewPager?.childCount ?: 0)) {
                (viewPager?.getChildAt(i) as? MediaSnippetType1VideoView)?.apply {
                    videoVM?.pauseVideo()
                }
            }
            if (carouselRvData?.shouldAutoScroll == true) {
                // Clearing the touch flag means a later handleVideoEnded is free to turn
                // auto-scroll back on.
                isScrollCancelledViaTouch = false
                dotsIndicator.indicatorProvider.stopAnimation()
                killTimer()
            }
        }

        // Mapping for the children other than the current one: a RESUMED parent gives them
        // STARTED, and any other parent state gives them RESUMED.
        val childLifecycleState = if (lifeCycleState == Lifecycle.State.RESUMED) Lifecycle.State.STARTED else Lifecycle.State.RESUMED

        // The child whose index equals the pager's currentItem receives the parent's state
        // unchanged; every other LifecycleStateListenerView child receives childLifecycleState.
        for (i in 0..(viewPager?.childCount ?: 0)) {
            (viewPager?.getChildAt(i) as? LifecycleStateListenerView)?.onLifecycleStateChanged(
                if (i == viewPager?.currentItem) {
                    lifeCycleState
                } else {
                    childLifecycleState
                }
            )
        }
    }

    override fun onRenderedFirstFrame() {
        // unimplemented
    }

    /**
     * Visibility payloads go only to the pager child at the current item's index, and only if that
     * child listens for them.
     */
    override fun onScrollVisibilityListener(payload: CompletelyVisiblePayload) {
        viewPager?.apply {
            (viewPager?.getChildAt(currentItem) as? CompletelyVisibleScrollListenerView)?.apply {
                onScrollVisibilityListener(payload)
            }
        }
    }

    /**
     * Posting through scrollHandler moves the page change onto the main looper whatever thread
     * calls this. Nothing is posted while auto-scroll is off or after killTimer has nulled
     * autoScrollUpdate.
     */
    override fun onTimerExecute() {
        if (carouselRvData?.shouldAutoScroll == true) {
            autoScrollUpdate?.let { scrollHandler.post(it) }
        }
    }

    fun setCurrentPageValue(currentPage: Int) {
        this.currentPage = currentPage
    }

    /**
     * Scroll animation duration in milliseconds, 300 by default. setData passes
     * carouselScrollSpeed here.
     */
    fun setCustomScrollDuration(scrollDuration: Int = 300) {
        viewPager?.setCustomScrollDuration(scrollDuration)
    }

    /**
     * Shows or hides the active indicator together with the top gradient behind it. The bottom
     * gradient is not affected.
     */
    fun setDotsIndicatorVisibility(visibility: Int) {
        dotsIndicator.visibility = visibility
        topDotsIndicatorBg.visibility = visibility
    }

    /**
     * Only the top gradient's visibility changes; the indicator itself keeps its visibility.
     */
    fun setGradientVisibility(visibility: Int) {
        topDotsIndicatorBg.visibility = (visibility)
    }

    /**
     * Removing before adding keeps one registration when the same listener is passed twice. A null
     * listener is ignored.
     */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        if (listener == null) {
            return
        }

        viewPager?.removeOnPageChangeListener(listener)
        viewPager?.addOnPageChangeListener(listener)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setUpAutoScroll() {
        if (timer == null) {
            timer = Timer()
        }

        // The step hops twice: scrollHandler runs this runnable, which then posts autoScrollToNext
        // onto the pager's queue.
        autoScrollUpdate =
            Runnable {
                viewPager?.post { autoScrollToNext(this) }
            }
        // Fixed-delay schedule: the first tick comes after initialDelay and the next ones every
        // autoScrollTime. With defaults that is 2000 ms, then every 5000 ms.
        timer?.schedule(
            CarouselAutoScrollTimerTask(WeakReference(this)),
            initialDelay,
            autoScrollTime
        )

        // With lazy loading on, each unloaded LazyLoadView child gets a pending runnable that
        // builds its views after its own delay. Any earlier pending one is removed first so that
        // only one stays queued.
        if (carouselRvData?.shouldUseLazyLoadOptimisation == true) {
            viewPager?.let { pager ->
                val childCount = pager.childCount
                for (i in 0 until childCount) {
                    // When auto-scroll is off, the pending loads are cancelled instead and the
                    // children stay unloaded until something else loads them.
                    if (carouselRvData?.shouldAutoScroll == true) {
                        (viewPager?.getChildAt(i) as? LazyLoadView)?.apply {
                            if (loaded.not()) {
                                removeCallbacks(runnable)
                                val task = Runnable {
                                    initViews?.invoke()
                                    loaded = true
                                }
                                runnable = task
                                postDelayed(task, delay)
                            }
                        }
                    } else {
                        (viewPager?.getChildAt(i) as? LazyLoadView)?.apply {
                            removeCallbacks(runnable)
                            runnable = null
                        }
                    }
                }
            }
        }
    }

    /**
     * A missing binding or a null flag counts as no auto-scroll.
     */
    override fun shouldAutoScroll(): Boolean {
        return carouselRvData?.shouldAutoScroll ?: false
    }

    /**
     * Only TrackingSource items with isTracked false are sent; items that aren't TrackingSource
     * give null and are skipped.
     */
    open fun trackCarouselPage(currentItem: Any?) {
        val isTracked = (currentItem as? TrackingSource)?.isTracked
        // Nothing is sent while UiLibBridge.delegate is null. Marking the item tracked afterwards
        // means each item is sent once per data object, however often its page is reselected.
        if (isTracked != null && isTracked != true) {
            if (UiLibBridge.delegate != null) {
                AnalyticsTrackingProvider().trackWithDataProvider(currentItem)
                currentItem?.isTracked = true
            }
        }
    }

    /**
     * Turns the loader of a ZInfoRailType8 item on or off. The match is by id, and the view is
     * looked up by its "carousal" tag.
     */
    fun updateCarouselItemLoaderState(
        id: String,
        isLoaderActive: Boolean,
        type: String
    ) {

        var currentIndex = 0

        // Runs only when the first item's type equals the given type, compared case-sensitively.
        // Otherwise the takeIf yields null and nothing changes.
        this.carouselRvData?.data?.takeIf { it.getOrNull(0)?.type.equals(type, false) }?.map {
            it.data
        }?.filterIsInstance<InfoRailType8Data>()?.apply {
            forEach {
                if (it.id == id) {
                    // currentIndex counts positions within the filtered InfoRailType8Data list;
                    // that number is the suffix of the tag being searched.
                    viewPager?.findViewWithTag<View>("carousal$currentIndex")?.let { view ->
                        (view as? ZInfoRailType8)?.setButtonLoading(isLoaderActive)
                    }
                }
                currentIndex++
            }
        }
    }

    /**
     * currentIndex is used as a pager child index. The rightAction button found inside that child
     * is rebound with the new toggle state.
     */
    fun updateViewPager(currentIndex: Int, bookmarkActionData: ToggleButtonData) {
        viewPager?.getChildAt(currentIndex)?.findViewById<ZButton>(R.id.rightAction)?.let {
            ToggleButtonHelper.bindToggleButton(
                it,
                bookmarkActionData,
                interaction?.get() as? SnippetInteraction2
            )
        }
    }

    /**
     * Binds new data in a fixed order: outline and backgrounds, overlays, layout size and
     * indicator choice, adapter, timer reset, indicator setup, start page, then auto-scroll.
     */
    override fun setData(data: ZCarouselGalleryRvData?) {
        // Null or empty data returns at once and leaves the previous binding, timer and adapter
        // untouched.
        if (data == null || data.data.isNullOrEmpty()) {
            return
        }
        carouselRvData = data
        // Gap between pages. It comes from the data's dimension resource, or 0 when the pager has
        // no context.
        viewPager?.pageMargin = viewPager?.context?.let {
            ViewUtils2.getDimenPx(data.marginPageSideDimenRes, it)
        } ?: 0

        // Corner radius for the plain rounded background. resCardRadius wins, then radiusDimenRes,
        // then sushi_spacing_macro.
        var radius = 0F
        viewPager?.context?.let { context ->
            context.resources?.let { resource ->
                val defaultMargin = data.resCardRadius ?: carouselRvData?.radiusDimenRes ?: R.dimen.sushi_spacing_macro
                radius = resource.getDimension(defaultMargin)
            }
        }

        // One of three outline modes applies: clip every corner, round only the top corners, or
        // draw a white rounded background on the pager.
        viewPager?.let { viewPager ->
            if (data.onlyTopEdgesRounded || data.shouldClipView) {
                // The clip radius is the border radius converted from dp, or dimen_12 when none is
                // set. It is applied to both this view and the pager so that both clip alike.
                if (data.shouldClipView) {
                    ViewUtils2.setRoundedOutline(
                        0,
                        data.border?.radius?.let { ViewUtils2.dpToPx(it).toFloat() }
                            ?: viewPager.context.resources.getDimension(R.dimen.dimen_12),
                        this
                    )
                    ViewUtils2.setRoundedOutline(
                        0,
                        data.border?.radius?.let { ViewUtils2.dpToPx(it).toFloat() }
                            ?: viewPager.context.resources.getDimension(R.dimen.dimen_12),
                        viewPager
                    )
                } else {
                    // Top-only rounding uses resCardRadius or res_card_corner_radius, again
                    // applied to this view and the pager.
                    ViewUtils2.setTopRoundedOutline(0, viewPager.context.resources.getDimension(data.resCardRadius ?: R.dimen.res_card_corner_radius), this)
                    ViewUtils2.setTopRoundedOutline(0, viewPager.context.resources.getDimension(data.resCardRadius ?: R.dimen.res_card_corner_radius), viewPager)
                }
            } else {
                // Without clipping the pager only gets a white rounded background of the radius
                // computed above.
                val bgColor = ContextCompat.getColor(viewPager.context, R.color.sushi_white)
                ViewUtils2.setRoundedCornerBackground(bgColor, radius, viewPager)
            }
        }

        // Scale-animated galleries drop the page margin, clip the pager to its outline and move
        // the indicator to the top, with a dark gradient behind it.
        if (carouselRvData?.shouldScaleAnimate == true) {
            viewPager?.pageMargin = 0
            var bottomRadius = 0F
            viewPager?.context?.resources?.let { resources ->
                bottomRadius = resources.getDimension(R.dimen.dimen_0)
            }
            viewPager?.setClipToOutline(true)
            (dotsIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // A vertical bias of 0 pins the indicator to the top of its constraints; the
                // non-animated branch uses 1 for the bottom.
                verticalBias = 0f
            }
            topDotsIndicatorBg.visibility = View.VISIBLE
            // The first four corner values use radius and the last four the zero bottomRadius. The
            // colours blend from 0.75 to full alpha from top to bottom.
            GradientUtils.setGradientBackground(
                topDotsIndicatorBg,
                GradientColorData(
                    colors = arrayListOf(
                        ColorData("black", "050", "", "", 0.75),
                        ColorData("black", "050", "", "", 1.0)
                    )
                ),
                floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    bottomRadius,
                    bottomRadius,
                    bottomRadius,
                    bottomRadius
                ),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        } else {
            (dotsIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                verticalBias = 1f
            }
            topDotsIndicatorBg.visibility = View.GONE
        }

        // Optional dark gradient behind a bottom indicator, square-cornered and fading from the
        // bottom upward.
        if (data.shouldShowBottomDotsIndicatorBg) {
            bottomDotsIndicatorBg.visibility = View.VISIBLE
            var bottomStateListRadius = 0F
            viewPager?.context?.resources?.let { resources ->
                bottomStateListRadius = resources.getDimension(R.dimen.dimen_0)
            }

            GradientUtils.setGradientBackground(
                bottomDotsIndicatorBg,
                GradientColorData(
                    colors = arrayListOf(
                        ColorData("black", "050", "", "", 0.75),
                        ColorData("black", "050", "", "", 1.0)
                    )
                ),
                floatArrayOf(
                    bottomStateListRadius,
                    bottomStateListRadius,
                    bottomStateListRadius,
                    bottomStateListRadius,
                    bottomStateListRadius,
                    bottomStateListRadius,
                    bottomStateListRadius,
                    bottomStateListRadius
                ),
                GradientDrawable.Orientation.BOTTOM_TOP
            )
        } else {
            bottomDotsIndicatorBg.visibility = View.GONE
        }

        // The tag is shown or hidden from its data. When a tag colour resolves, it tints the tag's
        // background with SRC_ATOP.
        bottomRightTag.setZTagDataWithVisibility(ZTagData.create(data.bottomRightTagData))
        data.bottomRightTagData?.apply {
            // BlendModeColorFilter requires API 29 (Q), so older devices take the PorterDuff
            // overload instead.
            ViewUtils2.getColorIntFromData(context, this.tagColorData)?.let { colorSchemeInt ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    bottomRightTag.background.colorFilter = BlendModeColorFilter(colorSchemeInt, BlendMode.SRC_ATOP)
                } else {
                    bottomRightTag.background.setColorFilter(colorSchemeInt, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
        // Each overlay image is sized from dp width and height when they are given, and each
        // missing side falls back to WRAP_CONTENT.
        ViewUtils2.setImageData(bottomRightImage, ZImageData.fromImageData(data.bottomRightImageData), null)
        data.bottomRightImageData?.apply {
            ViewUtils2.setViewSize(
                bottomRightImage,
                this.width?.let { ViewUtils2.dpToPxInt(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                this.height?.let { ViewUtils2.dpToPxInt(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        data.overlayTopRightImage?.apply {
            ViewUtils2.setViewSize(
                overlayTopRightImage,
                this.width?.let { ViewUtils2.dpToPxInt(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                this.height?.let { ViewUtils2.dpToPxInt(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        ViewUtils2.setImageData(overlayTopRightImage, ZImageData.fromImageData(data.overlayTopRightImage), null)

        // A new binding clears the touch cancellation and the first-page tracking guard, so the
        // new data starts with a clean auto-scroll and tracking state.
        isScrollCancelledViaTouch = false

        isFirstItemTracked = false

        // Has to run before the indicator setup below, because it can switch dotsIndicator to
        // another view.
        updateLayoutParams(data)

        // The cross icon is clickable only when its data carries a clickAction; otherwise any old
        // listener is removed.
        ViewUtils2.setIconData(crossIcon, data.crossIconData)
        val crossClickAction = data.crossIconData?.clickAction
        if (crossClickAction != null) {
            crossIcon.setOnClickListener {
                handleCloseIconClick(data, this, crossClickAction)
            }
        } else {
            crossIcon.setOnClickListener(null)
        }

        // The adapter is rebuilt on every bind. It receives this view as both the playback and the
        // parent-child interaction, so its pages can call back here.
        viewPager?.infiniteScroll = data.isInfinitePagerEnabled
        viewPager?.let { viewPager ->
            viewPager.adapter = CarouselGalleryAdapter(
                sliderItems = data.data,
                interaction = interaction?.get(),
                carouselPlaybackInteraction = this,
                forceOverrideBgColor = data.shouldScaleAnimate,
                isInfiniteEnabled = data.isInfinitePagerEnabled,
                radiusResId = data.radiusDimenRes,
                marginPageWidthResId = data.marginPageSideDimenRes,
                shouldShowViewAsFullWidth = data.shouldShowFullWidth,
                shouldShowVideoControls = data.shouldShowVideoControls,
                shouldAutoPlayVideo = data.shouldAutoPlayVideo,
                carouselParentChildInteraction = this,
                useLazyLoadForItemVisuals = data.shouldUseLazyLoadOptimisation,
                loadPoststartAt = (initialDelay * DEFAUL_DELAY_MULTIPLIER).toLong(),
                viewPagerShadowLayoutConfigData = data.viewPagerShadowLayoutConfigData
            )
        }

        // Any old schedule is cancelled first. The fresh Timer is needed because a cancelled
        // java.util.Timer cannot schedule again, and being non-null it also stops
        // onAttachedToWindow from scheduling twice.
        killTimer()
        timer = Timer()

        // The indicator is shown only for two or more items with a position other than none. A
        // single item hides it.
        if (data.shouldShowIndicatorView && data.data.size > 1 &&
            data.indicatorPosition != IndicatorPosition.none && viewPager != null
        ) {
            dotsIndicator.setIndicatorConfig(
                IndicatorConfig(
                    type = data.indicatorType,
                    autoScrollTime = data.autoScrollTime ?: AUTO_SCROLL_TIME
                )
            )
            // Count and config are set before attachToViewPager, so the indicator is already sized
            // when it binds to the pager.
            dotsIndicator.count = data.data.size
            dotsIndicator.attachToViewPager(viewPager!!)
            dotsIndicator.setSelectedIndicatorColor(
                ViewUtils2.getColorIntFromData(
                    context,
                    data.pagingConfig?.selectedColor
                )
            )
            dotsIndicator.setDefaultIndicatorColor(
                ViewUtils2.getColorIntFromData(
                    context,
                    data.pagingConfig?.unSelectedColor
                )
            )
            dotsIndicator.setSelectedStateBorderColor(
                ViewUtils2.getColorIntFromData(
                    context,
                    data.pagingConfig?.selectedStateBorderColor
                )
            )
            (dotsIndicator.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // The indicator's bottom margin comes from the data's bottomDotsIndicatorMargin
                // resource.
                bottomMargin = ViewUtils2.getDimenPx(data.bottomDotsIndicatorMargin, context)
            }
        } else {
            dotsIndicator.visibility = GONE
        }

        // The start page can be chosen by item id. This applies only when the first item's type is
        // exactly "type_37"; the index counts within the filtered type-37 list, and the last
        // matching id wins.
        data.takeIf { it.currentItemIdBeingViewed != null }?.apply {
            val filteredData: List<ImageTextSnippetDataType37>? =
                (this.data?.takeIf { it.getOrNull(0)?.type == "type_37" }
                    ?.map { it.data }?.filterIsInstance<ImageTextSnippetDataType37>())

            var index = 0
            filteredData?.forEach {
                if (it.id == this.currentItemIdBeingViewed) {
                    this@CarouselGalleryView.currentPage = index
                }

                index++
            }
        }
        // Same lookup for "type_8_info_rail" galleries. Without a match, currentPage keeps its old
        // value.
        data.takeIf { it.currentItemIdBeingViewed != null }?.apply {
            val filteredData: List<InfoRailType8Data>? =
                (this.data?.takeIf { it.getOrNull(0)?.type == "type_8_info_rail" }
                    ?.map { it.data }?.filterIsInstance<InfoRailType8Data>())

            var index = 0
            filteredData?.forEach {
                if (it.id == this.currentItemIdBeingViewed) {
                    this@CarouselGalleryView.currentPage = index
                }

                index++
            }
        }

        // A resolved bgColor paints this view. The pager gets the same colour only when the first
        // item is "type_13"; otherwise it stays transparent.
        ViewUtils2.getColorFromData(context, data.bgColor)?.let { colorSchemeInt ->
            setBackgroundColor(colorSchemeInt)
            if (data.data?.getOrNull(0)?.type == "type_13") {
                viewPager?.setBackgroundColor(colorSchemeInt)
            } else {
                viewPager?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
            }
        } ?: run {
            // Without a bgColor, this view falls back to white and the pager to transparent.
            setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
            viewPager?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
        }

        // Only an explicit false jumps straight to currentPage. Any other value starts
        // auto-scroll.
        if (data.shouldAutoScroll == false) {
            viewPager?.setCurrentItem(currentPage, data.smoothScroll)
        } else {
            setUpAutoScroll()
            // The first page is selected by hand on the next pager frame, and only while no page
            // image has started zooming yet.
            if (currentView == null) {
                viewPager?.post { postSetData(this) }
            }
        }

        // Layout config, scroll speed and pager padding are applied last, so they override what
        // the steps above set.
        ViewUtils2.applyLayoutConfig(this, carouselRvData?.layoutConfigData)

        setCustomScrollDuration(carouselRvData?.carouselScrollSpeed ?: DEFAULT_CAROUSEL_SCROLL_SPEED)

        // The shadow layout config sets the pager's layout when present; otherwise the pager gets
        // femto padding on all four sides.
        carouselRvData?.viewPagerShadowLayoutConfigData?.let { configData ->
            viewPager?.let { ViewUtils2.applyLayoutConfig(it, configData) }
        } ?: viewPager?.let { viewPager ->
            ViewUtils2.setPaddingRes(viewPager, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
        }
    }

    /**
     * Switches to the animated dot-dash indicator and hides the other indicators and both
     * gradients. When pagingConfig alignment maps to index 2 it is centred with small margins;
     * otherwise it sits at the right edge.
     */
    fun setupAnimatedDotDashIndicator() {
        dotsIndicator = animatedDotDashIndicator
        dotsIndicatorInside.visibility = View.GONE
        dotsIndicatorOutside.visibility = View.GONE
        bottomDotsIndicatorBg.visibility = View.GONE
        topDotsIndicatorBg.visibility = View.GONE
        animatedDotDashIndicator.visibility = View.VISIBLE
        val pagingConfig = carouselRvData?.pagingConfig
        if (pagingConfig != null && PagingConfigUtils.indicatorAlignmentToIndex(pagingConfig) == 2) {
            ViewUtils2.updateMarginsRes(
                animatedDotDashIndicator,
                endRes = R.dimen.sushi_spacing_femto,
                bottomRes = R.dimen.sushi_spacing_macro
            )
            (animatedDotDashIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.horizontalBias = 0.5f
            return
        }
        // The right-aligned layout uses a size_46 end margin and a negative micro bottom margin,
        // so the indicator overlaps the bottom edge.
        ViewUtils2.updateMarginsRes(
            animatedDotDashIndicator,
            endRes = R.dimen.size_46,
            bottomRes = R.dimen.sushi_spacing_micro_negative
        )
        (animatedDotDashIndicator.layoutParams as? ConstraintLayout.LayoutParams)?.horizontalBias = 1.0f
    }

    /**
     * Sizes the gallery and pager from the first item's type. The width is the screen minus side
     * margins and the height is width divided by an aspect ratio, with a few types overriding the
     * height.
     */
    fun updateLayoutParams(data: ZCarouselGalleryRvData) {
        if (data.data.isNullOrEmpty()) {
            return
        }
        val firstItem = data.data.first()
        // Default aspect ratio used by any type not listed below, and by listed types whose own
        // ratio is missing.
        var aspectRatio = 1.75f
        val firstItemData = firstItem.data
        when (firstItem.type) {
            "timer_type_1" -> {
                (data.data.getOrNull(0)?.data as? ImageTimerSnippetType1ContainerData)?.imageData?.aspectRatio?.let {
                    aspectRatio = it
                }
            }
            "media_video_1" -> {
                aspectRatio = ((firstItemData as? MediaSnippetType1Data)?.mediaContent?.mediaData as? NetworkVideoData)?.aspectRatio
                    ?: 1.85f
            }
            "type_12" -> {
                (data.data.getOrNull(0)?.data as? ImageTextSnippetDataType12)?.image?.aspectRatio?.let {
                    aspectRatio = it
                }
            }
            "type_13" -> aspectRatio = 1.202f
            "type_16" -> aspectRatio = 3.5f
            "type_19" -> {
                (data.data?.getOrNull(0)?.data as? ImageTextSnippetDataType19)?.imageData?.aspectRatio?.let {
                    aspectRatio = it
                }
            }
            "type_8_info_rail" -> aspectRatio = 1.3f
            "crystal_header_banner_type_1" -> {
                // keeps the default aspect ratio
            }
            "media_image_1" -> {
                aspectRatio = ((firstItemData as? MediaSnippetType1Data)?.mediaContent?.mediaData as? ImageData)?.aspectRatio
                    ?: 1.85f
            }
            "crystal_type_9" -> aspectRatio = 3.0f
            "crystal_video_type_1" -> aspectRatio = 1.85f
            "v3_type_53" -> {
                aspectRatio = (data.data.getOrNull(0)?.data as? ZV3ImageTextSnippetDataType53)?.bgImage?.aspectRatio
                    ?: 2.925f
            }
        }

        var itemWidth = ViewUtils2.getScreenWidth(context) - ViewUtils2.getDimenPx(data.extraSideMargin, context) * 2
        // Example: a 1080 px screen with 24 px extra margin gives 1080 - 48 = 1032 wide and 1032 /
        // 1.75 = 589 px high.
        var itemHeight = (itemWidth / aspectRatio).toInt()
        // With a page margin, both margins are removed from each side: 16 px more gives 1080 -
        // (24+16)*2 = 1000, and 1000 / 1.75 = 571 px.
        if (ViewUtils2.getDimenPx(data.marginPageSideDimenRes, context) != 0) {
            val screenWidth = ViewUtils2.getScreenWidth(context)
            val pageMargin = ViewUtils2.getDimenPx(data.marginPageSideDimenRes, context)
            itemWidth = screenWidth - (ViewUtils2.getDimenPx(data.extraSideMargin, context) + pageMargin) * 2
            itemHeight = (itemWidth / aspectRatio).toInt()
        }
        // Children are clipped by default; type_12 turns clipping off when its data asks for a
        // shadow.
        setClipChildren(true)

        // Second pass per type. media_image_1 stores the computed size on its image data;
        // v3_type_60 and type_12 add the shadow-config padding to the height.
        when (firstItem.type) {
            "media_image_1" -> {
                ((firstItemData as? MediaSnippetType1Data)?.mediaContent?.mediaData as? ImageData)
                    ?.imageDimensionInterface = SimpleImageDimension(itemWidth, itemHeight)
            }
            "v3_type_60" -> {
                (data.data.getOrNull(0)?.data as? ZV3ImageTextSnippetDataType60)?.let {
                    val topPadding = ViewUtils2.getDimenPx(
                        carouselRvData?.viewPagerShadowLayoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_femto,
                        context
                    )
                    val bottomPadding = ViewUtils2.getDimenPx(
                        carouselRvData?.viewPagerShadowLayoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_femto,
                        context
                    )
                    // v3_type_60 ignores the aspect-ratio height and uses the snippet's own height
                    // plus top and bottom padding.
                    itemHeight = it.snippetHeight + topPadding + bottomPadding
                }
            }
            "type_12" -> {
                val topPadding = ViewUtils2.getDimenPx(
                    carouselRvData?.viewPagerShadowLayoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_femto,
                    context
                )
                val bottomPadding = ViewUtils2.getDimenPx(
                    carouselRvData?.viewPagerShadowLayoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_femto,
                    context
                )
                setClipChildren(!((firstItemData as? ImageTextSnippetDataType12)?.shouldShowShadow == true))
                itemHeight += topPadding + bottomPadding
            }
        }

        // Three layouts follow: an indicator outside the pager, the general inside-indicator case,
        // and a listed set of types that always use the outside indicator with all pages kept
        // alive.
        var params: ViewGroup.LayoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        var pagerParams: ViewGroup.MarginLayoutParams =
            ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        val firstType = data.data.first().type
        if (data.indicatorPosition == IndicatorPosition.outside) {
            dotsIndicator = dotsIndicatorOutside
            dotsIndicatorInside.visibility = View.GONE
            params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With shouldAdjustLayoutParams the pager gets the computed height; otherwise it wraps
            // its content.
            pagerParams = if (data.shouldAdjustLayoutParams) {
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            } else {
                ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } else if (firstType != "crystal_video_type_1" &&
            firstType != "crystal_header_banner_type_1" &&
            firstType != "crystal_type_9" &&
            firstType != "crystal_type_1" &&
            firstType != "type_37" &&
            firstType != "type_31" &&
            firstType != "type_32" &&
            firstType != "type_48" &&
            firstType != "type_8_info_rail" &&
            firstType != "type_12"
        ) {
            // An inside dot indicator sits at the top when the alignment maps to index 0 and at
            // the bottom otherwise. indicatorType 4 uses the animated dot-dash indicator instead.
            if (data.indicatorPosition == IndicatorPosition.inside && data.indicatorType != 4) {
                dotsIndicator = dotsIndicatorInside
                (dotsIndicatorInside.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias =
                    if (data.pagingConfig?.let { PagingConfigUtils.indicatorAlignmentToIndex(it) } == 0) 0f else 1f
                dotsIndicatorOutside.visibility = View.GONE
                animatedDotDashIndicator.visibility = View.GONE
                if (data.shouldAdjustLayoutParams) {
                    // The gallery takes the computed height and the pager fills it. The existing
                    // layout params are changed in place when present.
                    params = layoutParams?.apply { height = itemHeight }
                        ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
                    pagerParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                } else {
                    params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    pagerParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            } else if (data.indicatorType == 4 && data.indicatorPosition == IndicatorPosition.inside) {
                setupAnimatedDotDashIndicator()
            }
        } else {
            // Keeps every page alive, so children such as video views and helpers are not
            // recycled. With 5 items the limit is 4.
            viewPager?.offscreenPageLimit = data.data.size - 1
            dotsIndicator = dotsIndicatorOutside
            dotsIndicatorInside.visibility = View.GONE
            bottomDotsIndicatorBg.visibility = View.GONE
            topDotsIndicatorBg.visibility = View.GONE
            animatedDotDashIndicator.visibility = View.GONE
            params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // crystal_type_9 is the one listed type that keeps the inside indicator, aligned like
            // the general case.
            if (firstType == "crystal_type_9") {
                dotsIndicator = dotsIndicatorInside
                (dotsIndicatorInside.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias =
                    if (data.pagingConfig?.let { PagingConfigUtils.indicatorAlignmentToIndex(it) } == 0) 0f else 1f
                dotsIndicatorOutside.visibility = View.GONE
            } else if (firstType == "crystal_video_type_1") {
                // crystal_video_type_1 limits the gallery's width to the computed item width.
                params = ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else if (firstType == "type_12" && data.indicatorType == 4) {
                setupAnimatedDotDashIndicator()
            }
            // The outside indicator's top margin is size_4 for crystal_header_banner_type_1 and
            // size_8 for every other listed type.
            if (firstType == "crystal_header_banner_type_1") {
                ViewUtils2.setMargins(dotsIndicatorOutside, 0, ViewUtils2.getDimenPx(R.dimen.size_4, context), 0, 0)
            } else {
                ViewUtils2.setMargins(dotsIndicatorOutside, 0, ViewUtils2.getDimenPx(R.dimen.size_8, context), 0, 0)
            }
        }

        // Layout params are reassigned only when the size changes, because each assignment
        // requests a new layout.
        if (layoutParams?.width != params.width || layoutParams?.height != params.height) {
            layoutParams = params
        }
        if (viewPager?.layoutParams?.width == pagerParams.width &&
            viewPager?.layoutParams?.height == pagerParams.height
        ) {
            return
        }
        viewPager?.layoutParams = pagerParams
    }

    /**
     * Restyles, tracks and plays media for the newly selected page, updates child helpers and,
     * when scale-animating, zooms the page image.
     */
    fun handlePageSelected(position: Int) {
        val itemData = carouselRvData?.data?.getOrNull(position)?.data

        // Items that implement ViewPulseAnimator and supply contentConfigData get a gradient
        // background with a stroke; other items fall through to the child-background path.
        val contentConfigData = (itemData as? ViewPulseAnimator)?.contentConfigData

        if (contentConfigData != null) {

            val contentBackgroundGradient = contentConfigData.contentBgGradient ?: GradientColorData(
                colors = arrayListOf(
                    ColorData("white", "500"),
                    ColorData(
                        "white",
                        "500",
                        bucketData = BucketData(ColorToken.COLOR_SURFACE_PRIMARY)
                    )
                )
            )

            // All eight corner values (four corners, x and y each) use the same size12 radius.
            val radiusList = FloatArray(8)
            for (i in 0..7) {
                radiusList[i] = size12
            }

            // The stroke takes the first border colour, else white. Its width comes from dp when
            // set, else dimen_0.
            val strokeColor = ViewUtils2.getColorFromData(
                context,
                contentConfigData.contentBorderData?.colors?.getOrNull(0)
            ) ?: ContextCompat.getColor(context, R.color.sushi_white)

            val strokeWidth =
                contentConfigData.contentBorderData?.width?.let {
                    ViewUtils2.dpToPx(it)
                } ?: ViewUtils2.getDimenPx(
                    R.dimen.dimen_0,
                    context
                )

            BackgroundUtils.setGradientBackgroundWithStroke(
                this,
                contentBackgroundGradient,
                radiusList,
                strokeColor,
                strokeWidth
            )
        } else {
            // A child's gradient is copied onto the gallery only when the data has
            // shouldOverrideWithChildBackground and the item is SnippetData with a gradient;
            // otherwise the background is removed.
            val childBackground = (itemData as? SnippetData)
                ?.takeIf { carouselRvData?.shouldOverrideWithChildBackground == true }
            if (childBackground?.gradientColorData != null) {
                ViewUtils2.setGradientBackground(
                    this,
                    childBackground.gradientColorData
                        ?: (itemData as? PagerItemData)?.defaultGradientColorData
                        ?: GradientColorData(
                            colors = listOf(
                                ColorData(
                                    "white",
                                    "500",
                                    bucketData = BucketData(ColorToken.COLOR_SURFACE_PRIMARY)
                                )
                            )
                        ),
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    resources.getDimension(R.dimen.sushi_spacing_base)
                )
            } else {
                background = null
            }
        }

        // Tracking happens on every selection, but trackCarouselPage sends each item only once.
        trackCarouselPage(itemData)

        (itemData as? ImageTextSnippetDataType37)?.takeIf { it.id != null }?.let { item ->
            interaction?.get()?.updateCarousalGalleryCurrentItemId(
                currentItemId = item.id,
                shouldScroll = carouselRvData?.shouldAutoScroll
            )
        }
        // Plays the video of the selected item, or pauses others, as playMediaVMIfNeeded decides.
        playMediaVMIfNeeded(itemData)

        // Helper children at the selected index are told they are attached; all other helper
        // children are told they are detached.
        onChildrenAttachedToWindow(position)

        val interactiveViewsCount = viewPager?.childCount ?: 0
        // Each position-aware child learns whether its child index equals the selected position.
        for (i in 0..interactiveViewsCount) {
            (viewPager?.getChildAt(i) as? ZCarouselChildPositionHelper)?.apply {
                setCurrentlyItemState(i == position)
            }
        }

        // The selected page view is found by its "carousal" tag plus position, so the zoom is
        // applied only to pages that carry that tag.
        viewPager?.findViewWithTag<View>("carousal$position")?.let { view ->
            if (carouselRvData?.shouldScaleAnimate == true) {
                val defaultPadding = resources.getDimensionPixelSize(R.dimen.dimen_0)
                view.setPadding(
                    defaultPadding,
                    defaultPadding,
                    defaultPadding,
                    defaultPadding
                )
                // The previous page's zoom is cleared before the new one starts, so only one image
                // stays enlarged.
                currentView?.clearAnimation()
                view.findViewById<ImageView>(R.id.image)?.let {
                    currentView = it
                    val anim = ScaleAnimation(
                        SCALE_ANIMATION_START_MULTIPLIER,
                        SCALE_ANIMATION_END_MULTIPLIER,
                        SCALE_ANIMATION_START_MULTIPLIER,
                        SCALE_ANIMATION_END_MULTIPLIER,
                        Animation.RELATIVE_TO_SELF,
                        SCALE_ANIMATION_VIEW_PIVOT,
                        Animation.RELATIVE_TO_SELF,
                        SCALE_ANIMATION_VIEW_PIVOT
                    )
                    // Always the fixed 5000 ms, whatever autoScrollTime the data sets. fillAfter
                    // keeps the image enlarged after the animation ends.
                    anim.duration = AUTO_SCROLL_TIME
                    anim.fillAfter = true
                    it.startAnimation(anim)
                }
            }
        }
    }

    /**
     * Passing null, as default, detaches every NonRecyclableChildHelper child.
     */
    fun onChildrenAttachedToWindow(currentPosition: Int? = null) {
        val interactiveViewsCount = viewPager?.childCount ?: 0
        for (i in 0..interactiveViewsCount) {
            val child = viewPager?.getChildAt(i)
            if (child is NonRecyclableChildHelper) {
                if (currentPosition == null || currentPosition != i) {
                    (child as HelperViewRenderer).onDetachFromWindow()
                } else {
                    (child as HelperViewRenderer).onAttachToWindow()
                }
            }
        }
    }

    /**
     * @param data: data of the currently visible item
     * @param shouldSetSound: when true, a new video VM interaction is attached to the matching video view
     */
    fun playMediaVMIfNeeded(data: Any?, shouldSetSound: Boolean = false) {
        // Only MediaSnippetType1Data items whose media is a NetworkVideoData give a url. For
        // anything else url is null.
        val videoData = (data as? MediaSnippetType1Data)?.mediaContent?.mediaData as? NetworkVideoData
        val url = videoData?.url
        // Autoplay is on when the item's video config or the carousel asks for it with value 1.
        val autoplay = videoData?.snippetVideoConfig?.autoplay == 1 || carouselRvData?.shouldAutoPlayVideo == 1

        val childrenCount = viewPager?.childCount ?: 0

        // Children that are not video views, or whose view model data is not
        // MediaSnippetType1VideoData, are skipped.
        for (k in 0..childrenCount) {
            val videoView = viewPager?.getChildAt(k) as? MediaSnippetType1VideoView ?: continue
            val childData = videoView.videoVM?.data as? MediaSnippetType1VideoData ?: continue
            // The matching video view is found by comparing its url with the selected item's. If
            // the selected item is no video, only a video whose url is also null matches.
            if (url == videoView.videoVM?.data?.url) {
                if (shouldSetSound) {
                    // A fresh view model takes this view as its video event listener. Its touch
                    // listener reports ACTION_UP as a gallery item click and returns false, so the
                    // video still receives the touch.
                    val videoVM = MediaSnippetType1ViewModel(videoView, childData, this)
                    videoVM.touchListener = View.OnTouchListener { _, event ->
                        handleGalleryItemTouch(this, event)
                        false
                    }
                    videoView.setupVideoVMInteraction(videoVM)
                }
                // Rebinds the child's data even when the view model was not replaced.
                videoView.setData(childData)

                if (autoplay) {
                    // disable auto-scroll if playing any video at the current position
                    carouselRvData?.shouldAutoScroll = false

                    videoView.videoVM?.playVideo()
                }
                // The scan stops at the match, so pausing reaches only the video views visited
                // before it.
                return
            }
            // A non-matching video view that is playing is paused, so only the selected page's
            // video stays active.
            if (videoView.videoVM?.helper?.isPlaying() == true) {
                videoView.videoVM?.pauseVideo()
            }
        }
    }

    /**
     * Static helpers that take the gallery as a parameter. The lambdas in init, setData and
     * setUpAutoScroll call them with the view they belong to.
     */
    companion object {
        /**
         * Selects page 0 by hand and, on the indicator's next frame, tells the indicator's
         * listener that page 0 is selected, so the first dot is highlighted.
         */
        fun postSetData(currentView: CarouselGalleryView) {
            currentView.handlePageSelected(0)
            currentView.dotsIndicator.post {
                currentView.dotsIndicator.pageChangeListener?.onPageSelected(0)
            }
        }

        /**
         * Moves one page forward. A non-infinite pager sitting on its last item jumps back to 0.
         * Otherwise currentPage is increased and wraps at the item count only when infinite paging
         * is off.
         */
        fun autoScrollToNext(currentView: CarouselGalleryView) {
            val pager = currentView.viewPager
            if (pager != null &&
                pager.currentItem == ((currentView.carouselRvData?.data?.size ?: 0) - 1) &&
                currentView.carouselRvData?.isInfinitePagerEnabled == false
            ) {
                currentView.currentPage = 0
                // Before the jump back, an indicator that is in use is detached from its listeners
                // and attached to the pager again.
                if (currentView.carouselRvData?.indicatorPosition != IndicatorPosition.none && currentView.viewPager != null) {
                    currentView.dotsIndicator.removeListeners()
                    currentView.dotsIndicator.attachToViewPager(currentView.viewPager!!)
                }
                currentView.viewPager?.setCurrentItem(
                    0,
                    currentView.carouselRvData?.indicatorType != 2
                )
                return
            }

            // Counts from currentPage, not pager.currentItem. With 3 items and currentPage 2 on a
            // non-infinite pager, 3 equals the size and wraps to 0.
            currentView.currentPage++

            if (currentView.currentPage == (currentView.carouselRvData?.data?.size
                    ?: 0) &&
                currentView.carouselRvData?.isInfinitePagerEnabled == false
            ) {
                currentView.currentPage = 0
            }
            // Animated unless indicatorType is 2, like every auto-scroll move.
            currentView.viewPager?.setCurrentItem(
                currentView.currentPage,
                currentView.carouselRvData?.indicatorType != 2
            )
        }

        /**
         * Accessibility "next" action. It moves forward while currentPage is below adapter count
         * minus one. At the end it announces the "no next" string if accessibility is on.
         */
        fun scrollToNextPage(
            currentView: CarouselGalleryView
        ) {
            if (currentView.currentPage <
                (currentView.viewPager?.adapter?.count ?: 0) - 1
            ) {
                val nextPage = ++currentView.currentPage
                currentView.viewPager?.setCurrentItem(nextPage, true)
            } else {
                currentView.viewPager?.let { pager ->
                    val text = currentView.resources.getString(R.string.accessibility_no_next)
                    if (AccessibilityUtils.isAccessibilityEnabled(WeakReference(pager.context))) {
                        // Posting puts the announcement after the current event has been handled.
                        pager.post { pager.announceForAccessibility(text) }
                    }
                }
            }
        }

        /**
         * Accessibility "previous" action. It moves back while currentPage is above 0; at page 0
         * it announces the "no previous" string if accessibility is on.
         */
        private fun scrollToPreviousPage(
            currentView: CarouselGalleryView
        ) {
            if (currentView.currentPage > 0) {
                currentView.currentPage -= 1
                currentView.viewPager?.setCurrentItem(currentView.currentPage, true)
            } else {
                currentView.viewPager?.let { pager ->
                    val text = currentView.resources.getString(R.string.accessibility_no_prev)
                    if (AccessibilityUtils.isAccessibilityEnabled(WeakReference(pager.context))) {
                        pager.post { pager.announceForAccessibility(text) }
                    }
                }
            }
        }

        /**
         * Runs on every touch event the pager reports. It notifies the host, marks the
         * cancellation and turns auto-scroll off in the data, so only enableAutoScroll or a new
         * setData can turn it back on.
         */
        fun handleViewPagerTouch(currentView: CarouselGalleryView) {
            currentView.interaction?.get()?.onCarouselTouch()
            currentView.isScrollCancelledViaTouch = true
            currentView.carouselRvData?.shouldAutoScroll = false
            currentView.dotsIndicator.indicatorProvider.stopAnimation()

            // With lazy loading, every unloaded child drops its pending delayed load and builds
            // its views now, so pages reached by swiping show content at once.
            if (currentView.carouselRvData?.shouldUseLazyLoadOptimisation == true) {
                currentView.viewPager?.let { pager ->
                    val childCount = pager.childCount

                    for (i in 0 until childCount) {
                        (currentView.viewPager?.getChildAt(i) as? LazyLoadView)?.apply {
                            if (loaded.not()) {
                                removeCallbacks(runnable)
                                runnable = null
                                initViews?.invoke()
                                loaded = true
                            }
                        }
                    }
                }
            }

            // The timer is cancelled last, after the flags are set.
            currentView.killTimer()
        }

        /**
         * Only ACTION_UP counts as a click. The item comes from currentPage, falling back to the
         * first item when that index is out of range.
         */
        fun handleGalleryItemTouch(currentView: CarouselGalleryView, event: MotionEvent) {
            if (event.action == MotionEvent.ACTION_UP) {
                val clickedData: ZCarouselGalleryRvDataItem? =
                    currentView.carouselRvData?.data?.getOrNull(currentView.currentPage)
                        ?: currentView.carouselRvData?.data?.getOrNull(0)

                if (clickedData != null) {
                    currentView.interaction?.get()?.onCarouselGalleryItemClicked(
                        zCarouselGalleryRvDataItem = clickedData
                    )
                }
            }
        }

        /**
         * Used by handleVideoEnded after its delay. It turns the flag back on and schedules a new
         * timer task.
         */
        fun enableAutoScroll(currentView: CarouselGalleryView) {
            currentView.carouselRvData?.shouldAutoScroll = true
            currentView.setUpAutoScroll()
        }

        /**
         * Turns auto-scroll back on in the given data without scheduling a timer, then hands the
         * action and data to the host.
         */
        internal fun handleCloseIconClick(
            current: ZCarouselGalleryRvData,
            carouselGalleryView: CarouselGalleryView,
            actionItemData: ActionItemData?
        ) {
            current.shouldAutoScroll = true

            carouselGalleryView.interaction?.get()?.onCarouselCloseIconClicked(
                actionItemData = actionItemData,
                zCarouselGalleryRvData = current
            )
        }

        /**
         * The tag data is passed both as the source of the click action and as the tracking
         * source.
         */
        fun handleBottomRightTagClick(currentView: CarouselGalleryView) {
            currentView.carouselRvData?.bottomRightTagData?.let { tagData ->
                currentView.interaction?.get()?.onCarouselBottomRightTagClicked(
                    bottomRightTagActionData = tagData.clickAction,
                    carouselRvData = currentView.carouselRvData,
                    trackingData = tagData
                )
            }
        }
    }

    /**
     * Callbacks the gallery and its adapter make into the host screen. onVideoPlaybackEnded and
     * pushTrackingEvent have empty default bodies, so hosts only need to override them when they
     * care about those events.
     */
    interface CarouselInteraction : SnippetInteraction2 {
        fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, data: UniversalRvData?)
        fun onCarouselItemButtonClicked(actionItemData: ActionItemData?)
        fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, zCarouselGalleryRvData: ZCarouselGalleryRvData?)
        fun onCarouselType9ItemRatingClicked(position: Int, actionData: ActionItemData?)
        fun onCarouselGalleryItemClicked(zCarouselGalleryRvDataItem: ZCarouselGalleryRvDataItem)
        fun toggleCarouselAutoScroll(actionItemData: ActionItemData?)
        fun onCarouselBottomRightTagClicked(bottomRightTagActionData: ActionItemData?, carouselRvData: ZCarouselGalleryRvData?, trackingData: TrackingSource?)
        fun updateCarousalGalleryCurrentItemId(currentItemId: String?, shouldScroll: Boolean?)
        fun onCarouselGalleryViewed(zCarouselGalleryViewedRvData: ZCarouselGalleryRvData?)
        fun onVideoPlaybackEnded(url: String) {}
        fun onVideoCarouselPositionChange(itemId: String?, hasStalled: Boolean, playbackStartMillis: Long)
        fun incrementMediaRequestCount()
        fun onVideoSoundToggled(shouldMute: Boolean)
        fun pushTrackingEvent(eventName: String, impressions: List<String>?) {}
        fun onCarouselTouch()

        /**
         * The default bodies of [onVideoPlaybackEnded] and [pushTrackingEvent], for implementers
         * that call them by name: like the interface defaults, a carousel host without video or
         * tracking handling of its own ignores the ended URL and the event.
         */
        object CarouselInteractionDefaults {
            // Each helper accepts null and returns Unit without reading its argument.
            fun validateUrl(url: String?) = Unit

            fun validateEventName(eventName: String?) = Unit

            fun pushTrackingEvent(eventName: String?) = Unit
        }
    }
}
