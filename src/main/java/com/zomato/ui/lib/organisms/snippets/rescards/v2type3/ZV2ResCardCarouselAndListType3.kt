/*
 * A card that adds a swipeable media gallery, or a single fallback image when no media is usable,
 * plus two horizontal rails of items, on top of the ZV2ResCardType3 card it extends. setData
 * stores the data object, binds the base card, chooses gallery or image, rewires the bottom
 * constraints and fills both rails. The page listener keeps currentSelectedPage, nextSelectedPage
 * and pagerScrollState on that data object in step with the pager, rebinding the top-left media
 * area as a swipe crosses halfway, and sends view tracking once per media item when a page is
 * selected. onViewInflated must run before setData, because setData uses the lateinit views it
 * assigns. Attach and detach toggle auto-scroll and the page listener, and detach also logs any
 * pending action.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.camera.camera2.internal.SwitchableRunnable
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.GrayscalePageTransformer
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4ViewRenderer
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider
import com.zomato.ui.lib.utils.RangeMapper
import com.zomato.ui.lib.utils.ImageDimensionHelper
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutVewRendererType1
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * When uiLibInteraction is null, getUniversalAdapter puts only null entries in its renderer list,
 * so both rails are built with no renderers.
 */
class ZV2ResCardCarouselAndListType3 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0,
    val uiLibInteraction: UILibBaseSnippetInteractionProvider? = null
) : ZV2ResCardType3(ctx, set, defStyle), DataBindable<ZV2ResCardCarouselAndListData3>, ViewRenderer {

    /**
     * Besides content, this object holds the paging state that the listener writes
     * (currentSelectedPage, nextSelectedPage, pagerScrollState), so binding the same object again
     * resumes from its stored page.
     */
    var currentCarouselData: ZV2ResCardCarouselAndListData3? = null
    private lateinit var mediaContainerViewStub: ViewStub
    private lateinit var mediaContainerView: FrameLayout
    /**
     * Set only in onViewInflated from the inflated media stub; the attach and detach hooks check
     * isInitialized before using it.
     */
    lateinit var media: CarouselGalleryView
    // The gallery holds its interaction weakly, so this view keeps the strong reference.
    private var carouselListener: CarouselGalleryEventListener? = null
    private lateinit var viewPager: EnhancedViewPager
    private lateinit var leftSwipeButton: StaticIconView
    private lateinit var rightSwipeButton: StaticIconView
    private lateinit var image: ZRoundedImageView
    lateinit var mediaContainer: FrameLayout
    lateinit var bottomRightTag: ZImageTagView
    /**
     * Both rails are nullable because each comes from a ViewStub whose inflated root is cast with
     * as?, leaving null if the cast fails.
     */
    private var railView: ZTouchInterceptRecyclerView? = null
    private var infoRailView: ZTouchInterceptRecyclerView? = null
    private var railAdapter: UniversalAdapter? = null
    private var infoRailAdapter: UniversalAdapter? = null
    /**
     * Carries the delayed runnables posted on page selection; onDetachedFromWindow clears every
     * callback on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Zero means nothing is pending; a non-zero value is logged once in onDetachFromWindow and
     * then reset to zero.
     */
    var pendingTrackingId: Int = 0
    /**
     * Set once a swipe back towards the previous page passes below halfway, so later offsets are
     * reckoned from position + 1 rather than nextSelectedPage; cleared when a page is selected.
     */
    private var scrollDirectionChanged = false
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // While the pager is settling, the halfway logic is skipped and only the reset block
            // below runs.
            if (currentCarouselData?.pagerScrollState != ViewPager.SCROLL_STATE_SETTLING) {
                updateTopLeftAlpha(positionOffset)
                // The pager reports the left-hand page as position, so position equal to the
                // current page means a drag towards the next page. Example: current 2, offset 0.6
                // sets next to 3 and binds 3; falling back to 0.4 sets next to 2 again.
                if (position == (currentCarouselData?.currentSelectedPage ?: defaultIndex)) {
                    // User is swiping towards next
                    if (positionOffset > 0.5) {
                        // Rebinding only when the target changes means each halfway crossing binds
                        // once, not on every scroll frame.
                        if (currentCarouselData?.nextSelectedPage != position + 1) {
                            currentCarouselData?.nextSelectedPage = position + 1
                            bindMediaCarousel(false, currentCarouselData?.nextSelectedPage)
                        }
                    } else {
                        if (currentCarouselData?.nextSelectedPage != position) {
                            currentCarouselData?.nextSelectedPage = position
                            bindMediaCarousel(false, currentCarouselData?.nextSelectedPage)
                        }
                    }
                } else {
                    // User is swiping towards current/previous
                    val stablePositionToUseForCalculation: Int = if (!scrollDirectionChanged) {
                        // Example: current 3, dragging back gives position 2 with the offset
                        // falling from near 1. Above 0.5, next equals 3, so the current page is
                        // bound; below 0.5, next becomes 2, 2 is bound and the flag is set; then
                        // stable is position + 1, which is 3, so rising above 0.5 again restores
                        // next to 3.
                        currentCarouselData?.nextSelectedPage ?: defaultIndex
                    } else {
                        position + 1
                    }

                    if (positionOffset < 0.5) {
                        if (currentCarouselData?.nextSelectedPage != stablePositionToUseForCalculation - 1) {
                            currentCarouselData?.nextSelectedPage = stablePositionToUseForCalculation - 1
                            bindMediaCarousel(false, currentCarouselData?.nextSelectedPage)
                            scrollDirectionChanged = true
                        }
                    } else {
                        if (currentCarouselData?.nextSelectedPage == stablePositionToUseForCalculation){
                            bindMediaCarousel(false, currentCarouselData?.currentSelectedPage)
                        } else {
                            currentCarouselData?.nextSelectedPage = stablePositionToUseForCalculation
                            bindMediaCarousel(false, currentCarouselData?.nextSelectedPage)
                        }
                    }
                }
            }

            // Runs even when the block above was skipped: once settling or idle, the top-left area
            // returns to full opacity and shows the current page.
            if (listOf(ViewPager.SCROLL_STATE_SETTLING, ViewPager.SCROLL_STATE_IDLE).contains(currentCarouselData?.pagerScrollState)) {
                topLeftMediaContainer.alpha = 1f
                bindMediaCarousel(false, currentCarouselData?.currentSelectedPage)
            }

        }

        override fun onPageSelected(position: Int) {
            // Both page fields and the direction flag are reset, so the next swipe starts from the
            // newly selected page.
            currentCarouselData?.currentSelectedPage = position
            currentCarouselData?.nextSelectedPage = position
            scrollDirectionChanged = false
            // A non-null shouldUseLazyLoadOptimisation posts the delayed runnable only when it is
            // false; a null one posts it whenever preloading has not completed. Either way the
            // preload must still be incomplete, and the runnable receives the position and this
            // view after 700 ms.
            if (currentCarouselData?.carouselData?.shouldUseLazyLoadOptimisation != null) {
                if (currentCarouselData?.carouselData?.shouldUseLazyLoadOptimisation == false &&
                    currentCarouselData?.isPreloadProcessCompleted == false) {
                    mainHandler.postDelayed(SwitchableRunnable(position, this@ZV2ResCardCarouselAndListType3, 21), 700)
                }
            } else if (currentCarouselData?.isPreloadProcessCompleted == false){
                mainHandler.postDelayed(SwitchableRunnable(position, this@ZV2ResCardCarouselAndListType3, 21), 700)
            }
            // An offset of 0 falls in the low branch of updateTopLeftAlpha and sets full opacity.
            updateTopLeftAlpha(0f)
            bindMediaCarousel(true, position)
            leftSwipeButton.visibility = View.GONE
            rightSwipeButton.visibility = View.GONE

            // Snapshots into locals; the local currentCarouselData shadows the property so later
            // reads see one value.
            val swipeType = swipeType
            // The pager page is wrapped into the media list before looking up that item's tracking
            // data.
            val mediaIndex = getWrappedMediaIndex(position)
            val currentCarouselData = currentCarouselData
            val mediaSnippetTrackingData: BaseTrackingData? = currentCarouselData?.mediaCarousel?.let { getSafely(mediaIndex, it) }
            // isTracked lives on the data item, so each media item is tracked once per data object
            // however often its page is reselected.
            if (mediaSnippetTrackingData != null && !mediaSnippetTrackingData.isTracked) {
                // Only the zsearch_events_log entry is annotated; an entry with a null or empty
                // payload is dropped so the JSON step is skipped.
                var trackingData = mediaSnippetTrackingData.trackingDataList?.find { it.tableName == "zsearch_events_log" }
                if (trackingData?.commonPayload.isNullOrEmpty()) {
                    trackingData = null
                }
                try {
                    trackingData?.let {
                        // The payload must parse and hold a "metadata" object, or org.json throws;
                        // the exception is logged and tracking is still dispatched, without the
                        // swipe field.
                        val jsonObject = JSONObject(it.commonPayload!!)
                        jsonObject.getJSONObject("metadata").apply {
                            if (swipeType != null) {
                                // Records "auto" or "swipe" from swipeType; a null type leaves the
                                // metadata unchanged.
                                put("swipe", swipeType)
                            }
                        }
                        // Written back onto the entry so the dispatch below carries the annotated
                        // payload.
                        it.commonPayload = jsonObject.toString()
                    }
                } catch (e: Exception) {
                    UiLibBridge.delegate?.logException(e)
                }
                // Dispatch needs a delegate, but the item is marked tracked either way, so a view
                // seen while no delegate is set is never sent later.
                if (UiLibBridge.delegate != null) {
                    AnalyticsTrackingProvider().dispatchTrackingData(mediaSnippetTrackingData)
                }
                mediaSnippetTrackingData.isTracked = true
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Stored on the data object so onPageScrolled can tell dragging from settling or idle.
            currentCarouselData?.pagerScrollState = state
        }

    }
    private val normalisedCurrentIndex: Int
        get() {
            // An empty or missing list counts as size 1, so the result is 0; with 5 items, page 12
            // gives 2, and a null page gives 0.
            val mediaCarouselSize = currentCarouselData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
            return currentCarouselData?.currentSelectedPage?.let { it % mediaCarouselSize } ?: 0
        }

    /**
     * Wraps a pager index into the media list, as [normalisedCurrentIndex] does for the selected
     * page: with 3 items, index 7 gives 1. Without a list the size falls back to 1.
     */
    fun normaliseIndex(index: Int): Int {
        val mediaCarouselSize = currentCarouselData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return index % mediaCarouselSize
    }

    private val swipeType: String?
        get() {
            // Auto-scroll wins over touch: when shouldAutoScroll is true the result is "auto" even
            // if a touch cancelled scrolling.
            val isAutoScroll = currentCarouselData?.carouselData?.shouldAutoScroll
            return if (isAutoScroll == true) {
                "auto"
            } else if (media.getIsScrollCancelledByTouch()) {
                "swipe"
            } else {
                null
            }
        }

    override val layoutId: Int = R.layout.layout_v2_res_card_carousel_list_type_3

    /**
     * Every call builds a new adapter, so the two rails never share one; the horizontal list
     * renderer wraps a tag renderer and an info-rail renderer, and a plain tag renderer handles
     * the rest.
     */
    private fun getUniversalAdapter(): UniversalAdapter {
        val replacedClickTracking = uiLibInteraction
        val viewBaseRenderers: List<BaseRenderer<*, *>?> = arrayListOf(
            replacedClickTracking?.let { HorizontalListVR(arrayListOf(TagLayoutVewRendererType1(it, 2), InfoRailType4ViewRenderer(it, 2))) }, replacedClickTracking?.let { TagLayoutVewRendererType1(it) }
        )
        return UniversalAdapter(viewBaseRenderers)
    }

    /**
     * Shows the gallery only if at least one media item is a video or an image with a non-empty
     * url; a list of url-less images falls back to the single image.
     */
    private fun setMediaCarouselData(carouselData: ZV2ResCardCarouselAndListData3?) {
        // Cleared on each bind so a value from the previous binding is not logged on detach for
        // this one.
        pendingTrackingId = 0
        val shouldShowMedia = !carouselData?.mediaCarousel.isNullOrEmpty() && carouselData?.mediaCarousel?.any {
            val mediaType = it.mediaContent?.type
            mediaType == "video" || (it.mediaContent?.mediaData as? ImageData)?.url.orEmpty().isNotEmpty()
        } == true
        if (shouldShowMedia) {
            image.visibility = View.GONE
            mediaContainerViewStub.visibility = View.VISIBLE
            media.visibility = View.VISIBLE
            // A new listener replaces the previous one on every bind, and carouselListener is
            // updated with it.
            media.interaction = WeakReference(CarouselGalleryEventListener(this@ZV2ResCardCarouselAndListType3).also { carouselListener = it })
            media.setDotsIndicatorVisibility(View.GONE)
            media.contentDescription = currentCarouselData?.contentDescription?.accessibilityTextToRead
            // Copies the stored page into the gallery's own data before setData below reads it.
            currentCarouselData?.carouselData?.currentSelectedPage = currentCarouselData?.currentSelectedPage
            media.setCurrentPageValue(normalisedCurrentIndex)
            val isAccessibilityEnabled = accessibilityManager?.isEnabled ?: false
            // With accessibility on, auto-scroll and scrolling are switched off and no page
            // listener is set here; enableScrolling false also makes updateAutoScroll do nothing,
            // though onAttachToWindow still sets the listener.
            if (isAccessibilityEnabled) {
                currentCarouselData?.carouselData?.shouldAutoScroll = false
                currentCarouselData?.enableScrolling = false
                viewPager.contentDescription =
                    currentCarouselData?.contentDescription?.accessibilityTextToRead
            } else {
                media.setOnPageChangeListener(pageChangeListener)
            }
            // Called last, after the listener, start page and scroll flags are in place.
            media.setData(currentCarouselData?.carouselData)
        } else {
            mediaContainerViewStub.visibility = View.GONE
            currentCarouselData?.imageData?.let {
                // The fallback image is sized from visibleCards, defaulting to 1, at a 1.65 ratio.
                ImageDimensionHelper.setDimensionsFromWidthAndRatio(
                    it, currentCarouselData?.visibleCards ?: 1f, 1.65f)
                ViewUtils2.setImageDataWithRatio(image, it, 1.65f)
            }
        }
    }

    /**
     * The base inflation runs first so the shared views exist before this card's own lookups.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        image = findViewById(R.id.image)
        mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        mediaContainer = findViewById(R.id.media_container)
        bottomRightTag = findViewById(R.id.bottom_right_tag)
        // A ViewStub inflates only once, and its id no longer resolves afterwards, so the rail is
        // built only on the first call.
        if (railView == null) {
            railView = ((findViewById<ViewStub>(R.id.rail_stub))?.inflate() as? ZTouchInterceptRecyclerView)
            railAdapter = getUniversalAdapter()
            railView?.run {
                adapter = railAdapter
                layoutManager = SpanLayoutConfigGridLayoutManager(context)
            }
        }
        infoRailView = (findViewById<ViewStub>(R.id.info_rail_stub))?.inflate() as? ZTouchInterceptRecyclerView
        infoRailAdapter = getUniversalAdapter()
        infoRailView?.run {
            adapter = infoRailAdapter
            layoutManager = SpanLayoutConfigGridLayoutManager(context)
        }
        // The gallery fields are assigned only when the inflated root is a FrameLayout.
        mediaContainerViewStub.inflate()?.let {
            (it as? FrameLayout)?.run {
                mediaContainerView = this
                media = this.findViewById(R.id.media)
                ViewUtils2.applyRoundedCorners(0,
                    context.resources.getDimension(R.dimen.dimen_20), this)
                leftSwipeButton = this.findViewById(R.id.left_swipe_button)
                rightSwipeButton = this.findViewById(R.id.right_swipe_button)
                viewPager = media.findViewById(R.id.viewPager)
                ViewUtils2.applyRoundedCorners(0, ViewUtils2.getDimensionValue(R.dimen.dimen_20, context),
                    mediaContainerViewStub
                )
            }
        }
        ViewUtils2.applyRoundedCorners(0, ViewUtils2.getDimensionValue(R.dimen.dimen_20, context), image)
        ViewUtils2.applyRoundedCorners(0, ViewUtils2.getDimensionValue(R.dimen.dimen_20, context), media)
        media.setDotsIndicatorVisibility(View.GONE)
        // Loads the scale animator as the state list animator, so it runs on this whole card.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun getAnimationPauserListener(): AnimationPauserListener? {
        // Kotlin requires naming the supertype when more than one supertype supplies this member;
        // the ZV2ResCardType3 version is used.
        return super<ZV2ResCardType3>.getAnimationPauserListener()
    }


    override fun handlePayload(payload: ApiRequestPayload) {
        super.handlePayload(payload)
        // Auto-scroll is paused while a request is in flight and resumed once it ends.
        val shouldScroll = !payload.isRequestOngoing
        updateAutoScroll(shouldScroll)
    }

    fun updateAutoScroll(shouldScroll: Boolean) {
        // Acts only when scrolling is enabled and the flag actually changes. Example:
        // shouldAutoScroll true and a call with false sets it to false, then the timer is stopped
        // and set up again so the new flag applies.
        if (currentCarouselData?.enableScrolling == true && currentCarouselData?.carouselData?.shouldAutoScroll != shouldScroll) {
            currentCarouselData?.carouselData?.shouldAutoScroll = shouldScroll
            media.killTimer()
            media.setUpAutoScroll()
        }
    }

    override fun setData(it: ZV2ResCardCarouselAndListData3?) {
        currentCarouselData = it
        // A null argument still clears the stored data, then returns before any view is touched.
        it ?: return
        setBaseData(it)
        // Defaults to true before setMediaCarouselData, which may turn it off under accessibility.
        if (currentCarouselData?.enableScrolling == null) {
            currentCarouselData?.enableScrolling = true
        }

        setMediaCarouselData(it)

        // Jumps to the wrapped page without animation, so rebinding shows no scroll.
        viewPager.setCurrentItem(normalisedCurrentIndex, false)
        leftSwipeButton.visibility = View.GONE
        rightSwipeButton.visibility = View.GONE

        // Set Aspect Ratio
        val aspectRatio = currentCarouselData?.imageData?.aspectRatio ?: 1.65f
        // The 1.65 default matches the ratio used for the fallback image above.
        image.aspectRatio = aspectRatio

        // Set GrayScale
        if (currentCarouselData?.isInActive == true) {
            media.viewPager?.setPageTransformer(false, GrayscalePageTransformer(0.0f))
        } else {
            media.viewPager?.setPageTransformer(false, GrayscalePageTransformer(1.0f))
        }

        // Negative margin on the media container when there is title data
        if (it.headerData?.titleData != null) {
            ViewUtils2.setMarginsWithDimens(mediaContainer,
                null, R.dimen.sushi_spacing_loose_negative, null, null)
        } else {
            ViewUtils2.setMarginsWithDimens(mediaContainer, null, R.dimen.dimen_0, null, null)
        }

        // The runnable is posted to the indicator view, so it runs after that view's pending
        // layout.
        if (currentCarouselData?.carouselData?.shouldShowIndicatorView == true) {
            (media.dotsIndicator as? AnimatedDotDashPagerIndicator)?.post(
                CarouselLayoutRunnable(
                    this@ZV2ResCardCarouselAndListType3, 0
                )
            )
        }

        // The bottom separator hangs below the info rail only when there are rail items
        val constraintSet = ConstraintSet()
        // Starts from the container's current constraints so only the two connections below
        // change.
        constraintSet.clone(container)
        // An empty list counts as no items here, while the rail below is shown for any non-null
        // list.
        if (currentCarouselData?.items.isNullOrEmpty()) {
            constraintSet.connect(
                R.id.bottom_separator, ConstraintSet.TOP,
                R.id.vertical_subtitles_barrier, ConstraintSet.BOTTOM,
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro_negative)
            )
            constraintSet.connect(
                R.id.info_rail, ConstraintSet.BOTTOM,
                R.id.container, ConstraintSet.BOTTOM,
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)
            )
        } else {
            constraintSet.connect(
                R.id.bottom_separator, ConstraintSet.TOP,
                R.id.info_rail, ConstraintSet.BOTTOM, 0
            )
            constraintSet.connect(
                R.id.info_rail, ConstraintSet.BOTTOM,
                R.id.bottom_separator, ConstraintSet.TOP, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro_negative)
            )
        }
        constraintSet.applyTo(container)

        val items = currentCarouselData?.items
        // Shows the rail for any non-null list; if no adapter exists the rail is hidden instead.
        if (items != null) {
            railView?.isVisible = true
            railAdapter?.apply {
                replaceItems(items)
            } ?: run {
                railView?.isVisible = false
            }
        } else {
            railView?.isVisible = false
        }

        val infoItems = currentCarouselData?.infoItems
        // Same rule as the rail above, for the info items.
        if (infoItems != null) {
            infoRailView?.isVisible = true
            infoRailAdapter?.apply {
                replaceItems(infoItems)
            } ?: run {
                infoRailView?.isVisible = false
            }
        } else {
            infoRailView?.isVisible = false
        }
    }

    override fun onAttachToWindow() {
        // Guarded because the hook can run before onViewInflated has assigned media; it resumes
        // auto-scroll and sets the page listener again.
        if (::media.isInitialized) {
            updateAutoScroll(true)
            media.setOnPageChangeListener(pageChangeListener)
        }
    }

    override fun onDetachFromWindow() {
        super.onDetachedFromWindow()
        // Pauses auto-scroll and removes the page listener while detached.
        if (::media.isInitialized) {
            updateAutoScroll(false)
            media.viewPager?.removeOnPageChangeListener(pageChangeListener)
            // Logs the pending action with the card id, "DELIVERY" and the current swipe type,
            // then clears it so it is logged once.
            if (pendingTrackingId != 0) {
                UiLibBridge.delegate?.logSnippetAction(
                    pendingTrackingId, currentData?.id, "DELIVERY", swipeType
                )
                pendingTrackingId = 0
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Drops every pending delayed runnable on the handler, such as those posted on page
        // selection, so none runs after detach.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    private fun updateTopLeftAlpha(positionOffset: Float) {
        val fadeInFactor = RangeMapper.mapRange(positionOffset, 0.2f, 0.45f, 0.0f, 1.0f)
        val fadeOutFactor = RangeMapper.mapRange(positionOffset, 0.6f, 0.85f, 0.0f, 0.85f)

        // Branches are tried in order, so 0.2 and 0.45 fall in the first and 0.85 in the second;
        // offsets strictly between 0.45 and 0.6, or outside 0 to 1, match none and leave the alpha
        // unchanged.
        when {
            // Fade out between 0.2 and 0.45
            positionOffset in 0.2f..0.45f -> topLeftMediaContainer.alpha = 1 - fadeInFactor
            // Fade back in between 0.6 and 0.85
            positionOffset in 0.6f..0.85f -> topLeftMediaContainer.alpha = fadeOutFactor
            // Ensure full opacity for positionOffset < 0.2
            positionOffset in 0.0f..0.2f -> topLeftMediaContainer.alpha = 1.0f
            // Ensure full opacity for positionOffset > 0.85
            positionOffset in 0.85f..1.0f -> topLeftMediaContainer.alpha = 1.0f
        }
    }

    companion object {
        /**
         * Used as the page whenever the stored current or next page is null.
         */
        const val defaultIndex = 0

        /**
         * The gallery's current page of [carousel] as an index into its media list: an infinite
         * pager's raw page is wrapped by the media count; with no media the raw page is returned.
         */
        @JvmStatic
        fun normalisedIndexOf(carousel: ZV2ResCardCarouselAndListType3): Int {
            val count = carousel.currentCarouselData?.mediaCarousel?.size ?: 0
            // Reads media, so it needs onViewInflated to have run first, or Kotlin throws for the
            // uninitialised lateinit.
            val page = carousel.media.getCurrentItem()
            return if (count > 0) page % count else page
        }
    }
}
