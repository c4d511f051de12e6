/*
 * Shows a horizontal, optionally cyclic pager of snippet pages with a sliding overlay and keeps
 * playback, tracking and auto-scroll in step with the page on screen. setData binds new data,
 * installs a page transformer and side padding, and registers one page-change callback. That
 * callback then drives each selection: it records the position, shows the check icon, tracks
 * impressions, notifies the host and prefetches neighbouring media. The helpers that reach bound
 * pages look them up by adapter position around currentData.currentPosition, so that field must be
 * updated before they run. onPause and onResume release and restore playback and auto-scroll,
 * using flags kept between the two calls.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.calvizo.calvizoCommonsKit.init.interfaces.FormFieldListener
import com.calvizo.calvizoCommonsKit.ui.PlaybackController
import com.calvizo.calvizoCommonsKit.ui.customviews.PagerInteraction
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.AutoScrollListener
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPager
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.transformer.SwipeCarouselTransformer
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1ActionHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippet
import com.calvizo.calvizoCommonsKit.utils.extensions.runOnBoolean
import com.calvizo.calvizoCommonsKit.utils.resolveImageUrl
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.calvizo.calvizoCommonsKit.utils.resolveThumbnailUrl
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.runWhenLaidOut
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.viewpager2.AutoScrollHost
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1VH
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
class BCarouselVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    override val pagerInteraction: CarouselListener? = null
) : BViewPager(ctx, attrs, defStyleAttr), SnippetLifecycleHolder<BViewPagerData> {
    /**
     * Cleared by resetScrollState; this class never sets it to true.
     */
    var scrollStatePending = false
    override var currentData: BViewPagerData? = null
    /**
     * Set true by setData and onResume; the next qualifying selection then also tracks the item
     * before the selected one, and clears the flag.
     */
    var firstSelectionPending = false
    /**
     * Records in onPause whether auto-scroll was on, so that onResume restarts it only in that
     * case.
     */
    private var autoScrollWasEnabled = false
    /**
     * Gates the per-page visibility pass in onPageSelected; set by onResume, cleared by onPause,
     * and set after setData only when the carousel is visible enough.
     */
    private var isResumed: Boolean = false
    /**
     * True when the bound item list differs from the previous one; setData starts playback only
     * then.
     */
    var dataChanged: Boolean = true
    /**
     * One-shot gate for setupOverlayExpansionState, so the configured expansion state is applied
     * once and not on every page change.
     */
    var overlayExpansionPending = true

    /**
     * Holds the only strong reference to the callback, so pageChangeCallbackRef keeps returning it
     * for as long as this view exists.
     */
    private val pageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Falls back to INITIAL_PAGE when no expand position is configured, so the
                    // first page counts as the expand position by default.
                    val expandOnPosition =
                        currentData?.overlayHighlightData?.expandableData?.config?.expandOnPosition ?: INITIAL_PAGE
                    (expandOnPosition == position).runOnBoolean(
                        BCarouselVHAction(0, this@BCarouselVH),
                        BCarouselVHAction(1, this@BCarouselVH)
                    )

                    // Must come before the calls below, because updateCheckIcons,
                    // forEachVisibleSnippet and playVideoAt all find view holders through
                    // currentData.currentPosition.
                    currentData?.currentPosition = position
                    // Out-of-range positions give null, and then the host is not notified.
                    val item = getListItemOrNull(position, currentData?.items)
                    (item as? ItemSelectedActionsProvider)?.let {
                        pagerInteraction?.onBCarouselPageSelected(it.itemSelectedActions)
                    }

                    // Deferred until the pager's RecyclerView is laid out, so the overlay views it
                    // touches have been measured.
                    viewPagerRv?.runWhenLaidOut {
                        setupOverlayExpansionState(currentData?.overlayHighlightData?.expandableData?.isExpanded)
                    }

                    updateCheckIcons(position)

                    currentData?.items?.let {
                        // Marks only the item at the normalised index as visible and clears the
                        // flag on all others; tracking and playback happen only when the carousel
                        // is visible enough on screen.
                        for ((index, item) in it.withIndex()) {
                            val isSelected = index == normalisedPosition(position)
                            (item as? BaseViewPagerData)?.isPageVisible = isSelected
                            if (isCarouselVisibleEnough() && isSelected) {
                                if (firstSelectionPending) {
                                    trackItemImpression(index - 1)
                                    firstSelectionPending = false
                                }
                                trackItemImpression(index)
                                playVideoAt(position, false)
                                updateCheckIcons(position)
                            }
                        }
                    }

                    if (isResumed) {
                        forEachVisibleSnippet(SnippetVisibilityHandler(position, this@BCarouselVH))
                    }

                    // Warms the two neighbouring pages; normalisedPosition is applied, and a
                    // position with no item gives null and is skipped.
                    val prefetchPositions = listOf(position - 1, position + 1)
                    for (pos in prefetchPositions) {
                        val prefetchItem = currentData?.items?.let { getListItemOrNull(normalisedPosition(pos), it) }
                        (prefetchItem as? BVImageTextSnippetType68Data)?.let { item ->
                            when (val mediaData = item.mediaContent?.mediaData) {
                                is ImageData -> {
                                    // The URL is resolved first, so that mediaData.url holds the
                                    // value that is loaded next.
                                    resolveImageUrl(mediaData)
                                    ZImageLoader.loadScaled(
                                        mediaData.url,
                                        7,
                                        ImageView.ScaleType.FIT_CENTER,
                                        null
                                    )
                                }
                                is NetworkVideoData -> {
                                    // For video, only the thumbnail image is loaded here, and the
                                    // video URL, when present, is handed to the video cache.
                                    resolveThumbnailUrl(mediaData)
                                    ZImageLoader.loadScaled(
                                        mediaData.thumbnail?.url,
                                        7,
                                        ImageView.ScaleType.CENTER_CROP,
                                        null
                                    )
                                    mediaData.url?.let { ExoPlayerVideoCaching.preCacheVideo(it) }

                                }
                            }
                        }
                    }
                }
            }

    /**
     * Lets setData reach the callback through get() to unregister and re-register it, and lets
     * onResume replay a selection through it.
     */
    private val pageChangeCallbackRef = WeakReference(pageChangeCallback)

    init {
        setViewPagerOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        // With a limit of 1, forEachSnippetType68 and forEachVisibleSnippet scan three adapter
        // positions around the current page.
        setOffScreenPageLimit(1)
        viewPager2
        setClipToPadding(false)
        setClipChildren(false)
        viewPagerRv?.apply {
            setClipToPadding(false)
            itemAnimator = null
        }
        // Starts the overlay pieces shifted left; showCollapsedOverlay and collapseOverlay later
        // animate overlayImage back to translation 0.
        overlayImage?.translationX = -100f
        overlayView?.translationX = - 600f
        dismissImage?.translationX = - 600f
        overlayView?.setOnTouchListener(TouchDispatchListener(this, 9))

        fullPageOverlayView?.let {
            // The float and boolean holders are created once per view, so the same holders are
            // used for every touch event the listener gets.
            val dX = Ref.FloatRef()
            dX.element = 0f
            val dY = Ref.FloatRef()
            dY.element = 0f
            val isClick = Ref.BooleanRef()
            isClick.element = false
            it.setOnTouchListener(CarouselTouchListener(this, dX, dY, isClick))
        }

        overlayImage?.setOnClickListener(CartDeliveryClickListener(this, 28))
        setOnInterceptTouchEvent(CarouselPagerTouchListener(this))
        setClipChildren(true)
        clipToPadding = true
    }

    companion object {
        /**
         * Fallback expand position for onPageSelected when the data has no expandOnPosition.
         */
        const val INITIAL_PAGE = 0

        /** Applies the configured overlay expansion state to [vh]; posted after a page change. */
        @JvmStatic
        fun refreshOverlayExpansion(vh: BCarouselVH) {
            vh.setupOverlayExpansionState(vh.currentData?.overlayHighlightData?.expandableData?.isExpanded)
        }

        /** Starts playback at the current page once the new data's view holders are laid out. */
        @JvmStatic
        fun onDataLaidOut(vh: BCarouselVH) {
            vh.currentData?.let { vh.playVideoAt(it.currentPosition, true) }
        }
    }

    /**
     * Has an effect only on the first call while overlayExpansionPending is true; setData and
     * onPageSelected both post a call after layout, and whichever runs first applies the state.
     */
    private fun setupOverlayExpansionState(isExpanded: Boolean?) {
        if (overlayExpansionPending.not()) return
        overlayExpansionPending = false
        isExpanded.runOnBoolean(BCarouselVHAction(2, this), BCarouselVHAction(3, this))
    }

    /**
     * Auto-scroll is allowed only while more than a quarter of this view's height is on screen.
     */
    override fun shouldAutoScroll(): Boolean {
        return isCarouselVisibleEnough()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        SnippetLifecycleHolder.LifecycleDefaults.onHolderRecycled(holder)
    }

    override fun resetState() {
    }

    /** Releases the resources of the pages that can hold bound views. */
    override fun releaseResources() {
        // Reaches only pages whose view holders are currently bound, within currentPosition plus
        // or minus the offscreen page limit.
        forEachVisibleSnippet { snippet, _ -> snippet.releaseResources() }
    }

    override fun resetScrollState() {
        scrollStatePending = false
    }

    override fun resolveAutoScrollFor() {
    }

    /**
     * Example: with an offscreen limit of 1 and currentPosition 5, adapter positions 4, 5 and 6
     * are checked; positions with no bound holder, or with a view of another type, are skipped.
     */
    fun forEachSnippetType68(action: (BVImageTextSnippetType68) -> Unit) {
        val offLimit = viewPager2?.offscreenPageLimit ?: 1
        viewPagerRv?.let { rv ->
            for (offset in -offLimit..offLimit) {
                val viewHolder = currentData?.let { rv.findViewHolderForAdapterPosition(it.currentPosition + offset) }
                (viewHolder?.itemView as? BVImageTextSnippetType68)?.let(action)
            }
        }
    }

    /**
     * Same scan as forEachSnippetType68, but for any SnippetLifecycleHolder, and it passes the
     * adapter position as well; it does nothing while currentData is null.
     */
    fun forEachVisibleSnippet(action: (SnippetLifecycleHolder<*>, Int) -> Unit) {
        val offLimit = viewPager2?.offscreenPageLimit ?: 1
        viewPagerRv?.let { rv ->
            for (offset in -offLimit..offLimit) {
                currentData?.let { data ->
                    val adapterPosition = data.currentPosition + offset
                    val viewHolder = rv.findViewHolderForAdapterPosition(adapterPosition)
                    (viewHolder?.itemView as? SnippetLifecycleHolder<*>)?.let { action(it, adapterPosition) }
                }
            }
        }
    }

    /**
     * Runs [action] on each bound snippet with its adapter position once this carousel has been
     * laid out, at once when it already has been.
     */
    fun runAfterLayout(action: (SnippetLifecycleHolder<*>, Int) -> Any?) {
        ViewUtils2.runAfterLayout(this) {
            forEachVisibleSnippet { holder, position -> action(holder, position) }
        }
    }

    /**
     * Reports the current snippet's isPlaying flag, taken from
     * getCurrentVideoSnippetState.
     */
    override fun isCurrentVideoPlaying(): Boolean {
        return getCurrentVideoSnippetState().second
    }

    /**
     * Looks up the page at currentPosition, or at 0 when there is no data; the flag is false when
     * that page is not a PlaybackController or is not playing.
     */
    fun getCurrentVideoSnippetState(): Pair<PlaybackController?, Boolean> {
        val videoSnippet =
            viewPagerRv?.findViewHolderForAdapterPosition(currentData?.currentPosition ?: 0)?.itemView as? PlaybackController
        return Pair(videoSnippet, videoSnippet?.isPlaying() == true)
    }

    /**
     * While the current video plays, auto-scroll is turned off and this view is registered for the
     * video's state changes instead of scheduling a scroll; otherwise scheduling is left to the
     * base class.
     */
    override fun scheduleAutoScroll(duration: Long?) {
        val (videoSnippet, isPlaying) = getCurrentVideoSnippetState()
        if (isPlaying) {
            videoSnippet?.apply {
                setOnStateChangeListener(this@BCarouselVH)
                this@BCarouselVH.currentData?.enableAutoScroll = false
            }
        } else {
            super.scheduleAutoScroll(duration)
        }
    }

    /**
     * The page is marked hidden and type-68 snippets are released before the base class handles
     * the hide.
     */
    override fun onPageHidden() {
        currentData?.isPageVisible = false
        forEachSnippetType68 { it.releaseResources() }
        super.onPageHidden()
    }

    fun updateCheckIcons(newPosition: Int){
        // Neighbours are cleared, then the current page's
        // check icon is shown and its image URL is reported as a form field update.
        if(newPosition >= 0) {
            (currentData?.let { viewPagerRv?.findViewHolderForAdapterPosition(it.currentPosition - 1) }?.itemView as? BVImageTextSnippetType68)?.setCheckIconVisibility(false)
            (currentData?.let { viewPagerRv?.findViewHolderForAdapterPosition(it.currentPosition + 1) }?.itemView as? BVImageTextSnippetType68)?.setCheckIconVisibility(false)
        }
        // The URL is taken from the item at the normalised newPosition, while the check icon goes
        // on the view at currentData.currentPosition; onPageSelected updates currentPosition
        // first, so both point at the same page there.
        val realPosition = normalisedPosition(newPosition)
        (currentData?.let { viewPagerRv?.findViewHolderForAdapterPosition(it.currentPosition) }?.itemView as? BVImageTextSnippetType68)
            ?.apply {
                this@BCarouselVH.pagerInteraction?.onFormFieldUpdated(
                    this@BCarouselVH.currentData,
                    ((this@BCarouselVH.currentData?.items?.get(realPosition) as? BVImageTextSnippetType68Data)?.mediaContent?.mediaData as? ImageData)?.url,
                    true
                )
                setCheckIconVisibility(true)
            }
    }

    /**
     * Acts only while overlayView is visible and the page at position has media type "video". That
     * page is reset, and when checkCurrentPosition is true the page at currentData.currentPosition
     * gets its stub hidden and starts playing.
     */
    fun playVideoAt(position: Int, checkCurrentPosition: Boolean) {
        if (overlayView?.visibility == View.VISIBLE) {
            val item = viewPagerRv?.findViewHolderForAdapterPosition(position)?.itemView as? BVImageTextSnippetType68
            if (item?.media?.type == "video") {
                item.resetState()
                if (checkCurrentPosition) {
                    (currentData?.let { viewPagerRv?.findViewHolderForAdapterPosition(it.currentPosition) }
                        ?.itemView as? BVImageTextSnippetType68)
                        ?.apply {
                            setVideoStubVisibility(false)
                            playVideo()
                        }
                }
            }
        }
    }

    override fun setData(data: BViewPagerData?) {
        // Computed before the null check, so a null argument sets dataChanged to true when the
        // current data has items, and then returns without rebinding.
        dataChanged = currentData?.items != data?.items
        data ?: return
        currentData = data
        currentData?.offScreenPageLimit?.apply {
            setOffScreenPageLimit(toInt())
        }
        // Ends any fake drag in progress so that it does not continue onto the newly bound pages.
        if (viewPager2?.isFakeDragging == true) viewPager2?.endFakeDrag()
        if (currentData?.isCyclic == true) setViewPagerV2Type(1) else setViewPagerV2Type(0)

        // The overlay's old children are removed before super.setData binds the new data.
        overlayView?.removeAllViews()
        overlayView?.requestLayout()
        super.setData(currentData)
        firstSelectionPending = true
        // "swipe_carousel" uses a transformer sized by the offscreen limit; any other value uses
        // fixed margins from itemsSpacing, or the default spacing dimension when none is set.
        val transformer = when {
            currentData?.itemTransformerType == "swipe_carousel" -> {
                viewPager2?.let { SwipeCarouselTransformer(it.offscreenPageLimit) }
            }

            else -> {
                val itemsSpacing = currentData?.itemsSpacing?.toPixels()
                    ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                MarginPageTransformer(itemsSpacing)
            }
        }

        transformer?.let {
            viewPager2?.apply {
                setPageTransformer(it)
                // Posted so the transform is applied to pages after the next layout pass.
                post { requestTransform() }
            }
        }
        startAutoScroll()
        // Unregistering first means repeated setData calls leave exactly one registration of the
        // callback.
        pageChangeCallbackRef.get()?.apply {
            viewPager2?.unregisterOnPageChangeCallback(this)
        }
        pageChangeCallbackRef.get()?.let { viewPager2?.registerOnPageChangeCallback(it) }
        // A stored currentPosition wins over initialPosition, so rebinding keeps the page the user
        // was on.
        val currentPage = currentData?.currentPosition ?: initialPosition(data)
        viewPagerRv?.runWhenLaidOut{
            // Maps a possibly cyclic adapter position to an index into items; a negative offset
            // clamps to the first page, and in a non-cyclic carousel a position past the last
            // item steps back by one.
            val offset = currentPage - normalisedPosition(currentPage)
            val newPosition = if (offset < 0) {
                0
            } else if (currentData?.isCyclic != true && (currentData?.items?.size ?: 0) - 1 < currentPage) {
                currentPage - 1
            } else
                currentPage
            setCurrentItemV2(newPosition, false)
        }
        updateCheckIcons(currentData?.currentPosition ?: initialPosition(data))
        val containerWidth = DeviceDetails.getScreenWidth(DeviceDetails)
        val actImpact = 1f
        // Counts below one are ignored, and the fixed size_28 padding is used instead.
        val visibleCards = (currentData?.visibleCards).takeIf {
            (it?.toFloat() ?: 0f) >= actImpact
        }
        // Side padding shows parts of the neighbouring cards. Example: screen width 1080 and
        // visibleCards 1.5 give partWidth 720 and padding (0.5 * 720 / 2) = 180 on each side.
        val padding = visibleCards
            ?.toFloat()
            ?.let { parts ->
                val partWidth = containerWidth / parts
                ((parts - actImpact) * partWidth / 2).toInt()
            } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.size_28)
        viewPagerRv?.setPadding(padding, 0, padding, 0)
        // Posted so the view holders for the new items exist before playVideoAt looks them up.
        if(dataChanged) {
            post{
                playVideoAt(data.currentPosition, true)
            }
        }
        //disable scroll on ParentRV. The rv will not pass any scroll action to the parents
        viewPagerRv?.isNestedScrollingEnabled = false
        // apply the initial overlay expansion state once the pager is laid out
        viewPagerRv?.runWhenLaidOut{
            setupOverlayExpansionState(currentData?.overlayHighlightData?.expandableData?.isExpanded)
        }

        val overlayBadgeData = currentData?.overlayBadgeData
        if (overlayBadgeData != null) {
            overlayBadgeViewStub?.setData(BStoriesSnippetType1ActionHandler(27, overlayBadgeData, this))
        } else {
            overlayBadgeViewStub?.visibility = View.GONE
        }
        // Posted so the visibility check uses this view's laid-out position on screen.
        post{
            if (isCarouselVisibleEnough())
                isResumed = true
        }
    }

    /**
     * Visible enough means the on-screen slice, clipped to the screen height, exceeds a quarter of
     * this view's height. Example: height 400 gives a threshold of 100; with rect.top 1800,
     * rect.bottom 2200 and screen height 1920, min(2200, 1920) - max(1800, 0) = 120, which passes.
     */
    fun isCarouselVisibleEnough(): Boolean {
        val paddingAroundScreen = 0
        val heightPay = height * 0.25
        val rect = Rect()
        val isGloballyVisible = getGlobalVisibleRect(rect)
        return min(rect.bottom, DeviceDetails.getScreenHeight(DeviceDetails)) - max(
            rect.top,
            paddingAroundScreen
        ) > heightPay && isGloballyVisible
    }

    /**
     * Does nothing while there is no data; otherwise it schedules a scroll or stops it, following
     * enableAutoScroll.
     */
    fun startAutoScroll() {
        currentData?.let {
            if (it.enableAutoScroll) {
                scheduleAutoScroll(it.autoScrollDuration?.toLong())
            } else {
                AutoScrollHost.stopAutoScroll(this)
            }
        }
    }

    /**
     * Resumes the current page's media, hides the full-page overlay by alpha, and slides
     * overlayImage back to translation 0.
     */
    fun showCollapsedOverlay() {
        (viewPagerRv?.findViewHolderForAdapterPosition(
            currentData?.currentPosition ?: initialPosition(currentData)
        )?.itemView as? BVImageTextSnippetType68)?.resumePlayback()
        fullPageOverlayView?.alpha = 0f
        ObjectAnimator.ofFloat(overlayImage, View.TRANSLATION_X, 0f).apply {
            addListener(CarouselOverlayAnimatorListener(1, this@BCarouselVH))
            start()
        }
    }

    fun collapseOverlay() {
        // The overlay and the dismiss button both move left by their combined measured widths, for
        // example 600 + 48 = 648 pixels; the offset is 0 when either view is missing.
        val offset = dismissImage?.let { dismiss ->
            overlayView?.let { it.measuredWidth + dismiss.measuredWidth }?.toFloat()
        } ?: 0f
        val property = View.TRANSLATION_X
        val overlayAnimator = ObjectAnimator.ofFloat(overlayView, property, -offset)
        val dismissAnimator = ObjectAnimator.ofFloat(dismissImage, property, -offset)
        val fadeAnimator = ObjectAnimator.ofFloat(fullPageOverlayView, View.ALPHA, 0f)
        AnimatorSet().apply {
            playTogether(overlayAnimator, dismissAnimator, fadeAnimator)
            addListener(object : AnimatorListenerAdapter() {
                // After the slide, the three overlay views are removed from layout and
                // overlayImage is animated back to 0.
                override fun onAnimationEnd(animation: Animator) {
                    overlayView?.visibility = View.GONE
                    dismissImage?.visibility = View.GONE
                    fullPageOverlayView?.visibility = View.GONE
                    ObjectAnimator.ofFloat(overlayImage, View.TRANSLATION_X, 0f).apply {
                        addListener(CarouselOverlayAnimatorListener(1, this@BCarouselVH))
                        start()
                    }
                }

                // The host gets the collapsed-state actions with false as soon as the animation
                // starts, and overlayImage becomes visible at the same time.
                override fun onAnimationStart(animation: Animator) {
                    pagerInteraction?.onOverlayStateChanged(
                        currentData?.overlayHighlightData?.expandableData?.collapsedState?.actions,
                        false
                    )
                    overlayImage?.visibility = View.VISIBLE
                }
            })
            start()
        }
    }

    /**
     * Items that are not a TrackingSource are skipped; a carousel with a single item is tracked
     * even when it is not visible enough.
     */
    fun trackItemImpression(position: Int) {
        val item = currentData?.items?.let { getListItemOrNull(normalisedPosition(position), it) }
        val trackable = item as? TrackingSource ?: return
        val isVisible = isCarouselVisibleEnough() || (currentData?.items?.size ?: 0) == 1
        if (isVisible) {
            AtomicLibInit.getTrackingProvider()?.dispatchTrackingData(trackable)
        }
    }

    /**
     * Marks the page visible and resumes playback of the current page before the base class
     * attaches.
     */
    override fun onAttachedToWindow() {
        currentData?.isPageVisible = true
        (currentData?.let { viewPagerRv?.findViewHolderForAdapterPosition(it.currentPosition) }
            ?.itemView as? BVImageTextSnippetType68)?.resumePlayback()
        super.onAttachedToWindow()
    }

    /**
     * On pause the view is marked hidden, type-68 media is released, and bound snippets are
     * paused. The auto-scroll flag is saved before disableAutoScroll, and the running scroll
     * animator is paused.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isResumed=false
        setViewVisible(false)
        currentData?.isPageVisible = false
        forEachSnippetType68 { snippet ->
            snippet.releaseResources()
        }
        forEachVisibleSnippet { snippet, _ -> snippet.onPause(owner) }
        onPageHidden()
        autoScrollWasEnabled=currentData?.enableAutoScroll?:false
        currentData?.apply {
            AutoScrollHost.disableAutoScroll(this@BCarouselVH,this)
        }
        valueAnimator?.pause()
    }

    /**
     * Resumes the current snippet, then replays onPageSelected at the current position so
     * tracking, check icons and visibility are applied again. After that, firstSelectionPending is
     * set for the next selection.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResumed=true
        val item =
            currentData?.let { viewPagerRv?.findViewHolderForAdapterPosition(it.currentPosition) }?.itemView
        (item as? SnippetLifecycleHolder<*>)?.onResume(owner)
        pageChangeCallbackRef.get()?.onPageSelected(currentData?.currentPosition ?: 0)
        firstSelectionPending = true
        currentData?.isPageVisible = true
        (item as? BVImageTextSnippetType68)?.resumePlayback()
        setViewVisible(true)
        // Auto-scroll comes back only if it was on at pause; clearing the flag keeps a later
        // resume from adding a second AutoScrollListener.
        if (autoScrollWasEnabled) {
            valueAnimator?.addListener(AutoScrollListener(this))
            currentData?.enableAutoScroll = true
            valueAnimator?.resume()
            autoScrollWasEnabled=false
        }
    }

    /**
     * Host callbacks for this carousel: onPageSelected reports the selected item's actions, and
     * collapseOverlay reports the collapsed actions through onOverlayStateChanged.
     */
    interface CarouselListener : BillBoardType1VH.BillBoardInteraction, VerticalTextImageSnippet.SnippetInteraction,
        PagerInteraction, FormFieldListener {
        fun onBCarouselClicked(position: Int, data: BViewPagerData?)

        fun onBCarouselPageSelected(actions: List<ActionItemData>?)

        fun onOverlayStateChanged(actions: List<ActionItemData>?, isExpanded: Boolean?)
    }

}
