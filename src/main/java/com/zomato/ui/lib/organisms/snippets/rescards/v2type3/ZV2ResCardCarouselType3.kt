/*
 * Binds a card that shows either a swipeable media gallery or a single static image, depending on
 * whether any carousel item is a video or has an image URL. onViewInflated inflates the media stub
 * and caches its views. setData then stores the data, binds the base card and chooses gallery or
 * image. A page listener keeps selected page, next page and scroll state on the data object, fades
 * the top-left container during drags, rebinds media for the page coming into view and dispatches
 * tracking at most once per item. Window attach and detach switch auto-scroll, add or remove that
 * listener, and log the tracked position.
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
import androidx.viewpager.widget.ViewPager
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.setImageDataWithAspectRatio
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.GrayscalePageTransformer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResCardViewSwitcherHost
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ImageDimensionHelper
import com.zomato.ui.lib.utils.mapRange
import org.json.JSONObject
import java.lang.ref.WeakReference
import com.zomato.ui.atomiclib.utils.getDimen

class ZV2ResCardCarouselType3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ZV2ResCardType3(ctx, attrs, defStyle), DataBindable<ZV2ResCardCarouselData3>, ViewRenderer {

    /**
     * Assigned before setData's null check, so passing null clears it; the page listener writes
     * selection and scroll state back into this object.
     */
    var currentCarouselData: ZV2ResCardCarouselData3? = null

    private lateinit var mediaContainerViewStub: ViewStub
    private lateinit var mediaContainerView: FrameLayout
    /**
     * Assigned only when the inflated stub is a FrameLayout; the attach and detach handlers check
     * isInitialized before touching it.
     */
    lateinit var media: CarouselGalleryView
    // The gallery holds its interaction weakly, so this view keeps the strong reference.
    private var carouselListener: CarouselGalleryListener? = null
    private lateinit var viewPager: EnhancedViewPager
    private lateinit var leftSwipeButton: StaticIconView
    private lateinit var rightSwipeButton: StaticIconView
    private lateinit var image: ZRoundedImageView
    private lateinit var mediaContainer: FrameLayout
    lateinit var bottomRightTag: ZImageTagView
    /**
     * Runs the delayed page-select work on the main thread; its queue is cleared in
     * onDetachedFromWindow.
     */
    private val handler = Handler(Looper.getMainLooper())
    override val layoutId: Int = R.layout.layout_v2_res_cart_type_3

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        image = findViewById(R.id.image)
        mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        mediaContainer = findViewById(R.id.media_container)
        bottomRightTag = findViewById(R.id.bottom_right_tag)
        (mediaContainerViewStub.inflate() as? FrameLayout)?.let { mediaContainerView = it
            media = mediaContainerView.findViewById(R.id.media)
            ViewUtils2.applyRoundedCorners(
                0,
                context.resources.getDimension(R.dimen.dimen_20),
                mediaContainerView
            )
            leftSwipeButton = mediaContainerView.findViewById(R.id.left_swipe_button)
            rightSwipeButton = mediaContainerView.findViewById(R.id.right_swipe_button)
            viewPager = media.findViewById(R.id.viewPager)
            ViewUtils2.applyRoundedCorners(
                0,
                getDimen(R.dimen.dimen_20, context),
                mediaContainerViewStub
            )
        }
        ViewUtils2.applyRoundedCorners(
            0,
            getDimen(R.dimen.dimen_20, context),
            image
        )
        ViewUtils2.applyRoundedCorners(
            0,
            getDimen(R.dimen.dimen_20, context),
            media
        )
        media.setDotsIndicatorVisibility(View.GONE)
        // Applies a state-list animator to the whole card so it animates with view state changes.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun handlePayload(payload: ApiRequestPayload) {
        super.handlePayload(payload)
        // Auto-scroll is turned on when no request is ongoing and off while one is.
        refreshAutoScroll(!payload.isRequestOngoing)
    }

    override fun getAnimationPauserListener(): AnimationPauserListener? {
        // The qualified super call picks ZV2ResCardType3's implementation among the supertypes
        // that offer this method.
        return super<ZV2ResCardType3>.getAnimationPauserListener()
    }

    fun getWindowAwareVHImpl(): ViewRenderer {
        return helper.viewSwitcher.value.getRenderer()
    }

    fun refreshAutoScroll(startApi: Boolean) {
        // Acts only when scrolling is enabled and the stored flag differs from startApi; for
        // example, a stored false with startApi true stores true and restarts the gallery timer,
        // while repeating the same value does nothing.
        if (currentCarouselData?.enableScrolling == true &&
            (currentCarouselData != null && currentCarouselData?.carouselData?.shouldAutoScroll != startApi)
        ) {
            currentCarouselData?.carouselData?.shouldAutoScroll = startApi
            media.killTimer()
            media.setUpAutoScroll()
        }
    }
    /**
     * Re-adds the shared listener on every attach; auto-scroll starts only if scrolling is
     * enabled.
     */
    override fun onAttachToWindow() {
        if (::media.isInitialized) {
            refreshAutoScroll(true)
            media.setOnPageChangeListener(pageChangeListener)
        }
    }

    override fun onDetachFromWindow() {
        super.onDetachedFromWindow()
        if (::media.isInitialized) {
            // Auto-scroll is switched off before swipeType is read below, so the logged swipe type
            // reflects that new state.
            refreshAutoScroll(startApi = false)
            media.viewPager?.removeOnPageChangeListener(pageChangeListener)
            // Zero means nothing to log; after logging, the reset keeps a second detach from
            // logging it again.
            if (trackedPosition != 0) {
                UiLibBridge.delegate?.logSnippetAction(
                    trackedPosition,
                    currentData?.id,
                    "DELIVERY",
                    swipeType
                )
                trackedPosition = 0
            }
        }
    }

    /**
     * Public; reset to 0 on every bind and after it is logged on detach.
     */
    var trackedPosition: Int = 0
    /**
     * Set in the backward-drag branch of onPageScrolled and cleared when a page is selected.
     */
    private var isSwipingBack: Boolean = false

    override fun onDetachedFromWindow() {
        // Drops pending PageSelectRunnable posts so none run after the card leaves the window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    private fun setMediaCarouselData(data: ZV2ResCardCarouselData3?) {
        trackedPosition = 0
        // For example, a list with one "video" item counts as media, while items whose image URLs
        // are all empty do not; a null list yields false through the == true check.
        val hasMedia = data?.mediaCarousel
            ?.any { mediaData ->
                when {
                    mediaData.mediaContent?.type == "video" -> true
                    !(mediaData.mediaContent?.mediaData as? ImageData)?.url.isNullOrEmpty() -> true
                    else -> false
                }
            } == true
        if (hasMedia) {
            image.visibility = View.GONE
            // After inflation, ViewStub forwards visibility changes to the inflated layout.
            mediaContainerViewStub.visibility = View.VISIBLE
            media.visibility = View.VISIBLE
            // Each bind creates a new listener and replaces the previous strong reference.
            media.interaction = WeakReference(CarouselGalleryListener(this).also { carouselListener = it })
            media.setDotsIndicatorVisibility(View.GONE)
            media.contentDescription =
                currentCarouselData?.contentDescription?.accessibilityTextToRead
            // Copies the card-level page into the gallery data before the gallery's setData is
            // called.
            currentCarouselData?.carouselData?.currentSelectedPage =
                currentCarouselData?.currentSelectedPage
            media.setCurrentPageValue(normalisedCurrentIndex)
            val accessibilityManager = accessibilityManager
            // With accessibility on, both auto-scroll and scrolling are disabled and the page
            // listener is not attached here; since enableScrolling becomes false, later
            // refreshAutoScroll calls do nothing.
            if (accessibilityManager != null && accessibilityManager.isEnabled) {
                currentCarouselData?.carouselData?.shouldAutoScroll = false
                currentCarouselData?.enableScrolling = false
                viewPager.contentDescription =
                    currentCarouselData?.contentDescription?.accessibilityTextToRead
            } else {
                media.setOnPageChangeListener(pageChangeListener)
            }
            media.setData(currentCarouselData?.carouselData)
        } else {
            mediaContainerViewStub.visibility = View.GONE
            // Without media, the static image is sized from visibleCards, defaulting to 1, at a
            // fixed 1.65 ratio.
            currentCarouselData?.imageData?.let { imageData ->
                ImageDimensionHelper
                    .setDimensionsFromWidthAndRatio(
                        imageData,
                        currentCarouselData?.visibleCards ?: 1f,
                        1.65f
                    )
                image.setImageDataWithAspectRatio(imageData, 1.65f)
            }
        }
    }

    // Fades the top-left media container out and back in while a page is being scrolled.
    private fun applyScrollAlpha(positionOffset: Float) {
        val alphaLeft = mapRange(positionOffset, 0.2f, 0.45f, 0f, 1f)
        val alphaRight = mapRange(positionOffset, 0.6f, 0.85f, 0f, 0.85f)
        // Branches are checked in order, so 0.2 falls into the first range and 0.85 into the
        // second; offsets strictly between 0.45 and 0.6 match nothing and leave alpha unchanged.
        when {
            positionOffset in 0.2f..0.45f -> {
                topLeftMediaContainer.alpha = 1 - alphaLeft
            }

            positionOffset in 0.6f..0.85f -> {
                topLeftMediaContainer.alpha = alphaRight
            }

            positionOffset in 0f..0.2f -> {
                topLeftMediaContainer.alpha = 1f
            }

            positionOffset in 0.85f..1f -> {
                topLeftMediaContainer.alpha = 1f
            }
        }
    }

    override fun setData(data: ZV2ResCardCarouselData3?) {
        currentCarouselData = data
        data ?: return
        setBaseData(data)
        // Defaults only a null flag, so a false set for accessibility stays false across rebinds.
        if (currentCarouselData?.enableScrolling == null) currentCarouselData?.enableScrolling = true
        setMediaCarouselData(data)
        // Runs after setMediaCarouselData, so the pager moves to the wrapped stored page without
        // animation.
        viewPager.setCurrentItem(normalisedCurrentIndex, false)
        leftSwipeButton.visibility = View.GONE
        rightSwipeButton.visibility = View.GONE
        val aspectRatio = currentCarouselData?.imageData?.aspectRatio ?: 1.65f
        image.aspectRatio = aspectRatio
        if (currentCarouselData?.isInActive == true) {
            // Inactive cards get a transformer built with 0f, all others one built with 1f.
            media.viewPager?.setPageTransformer(false, GrayscalePageTransformer(0f))
        } else {
            media.viewPager?.setPageTransformer(false, GrayscalePageTransformer(1f))
        }
        // With a header title, the media container gets a negative loose spacing as its second
        // margin argument, and zero otherwise.
        if (data.headerData?.titleData != null) {
            ViewUtils2.setMarginsWithDimens(
                mediaContainer, null, R.dimen.sushi_spacing_loose_negative, null, null
            )
        } else {
            ViewUtils2.setMarginsWithDimens(mediaContainer, null, R.dimen.dimen_0, null, null)
        }
        if (currentCarouselData?.carouselData?.shouldShowIndicatorView == true) {
            (media.dotsIndicator as? AnimatedDotDashPagerIndicator)?.post {
                (media.dotsIndicator as? AnimatedDotDashPagerIndicator)
                    ?.viewPager
                    ?.let { it.adapter?.notifyDataSetChanged() }
            }
        }
    }

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // Both pages start at the selected position so onPageScrolled can compare drags
            // against it.
            currentCarouselData?.currentSelectedPage = position
            currentCarouselData?.nextSelectedPage = position
            isSwipingBack = false
            // A null preload flag skips the delayed runnable; it is posted after 700 ms only when
            // lazy-load optimisation is not enabled and preload is explicitly unfinished.
            if (currentCarouselData?.carouselData?.shouldUseLazyLoadOptimisation != true &&
                currentCarouselData?.isPreloadProcessCompleted == false
            ) {
                handler.postDelayed(PageSelectRunnable(position, this@ZV2ResCardCarouselType3), 700)
            }
            // Offset 0 resets the top-left container to full alpha.
            applyScrollAlpha(0f)
            bindMediaCarousel(true, position)
            leftSwipeButton.visibility = View.GONE
            rightSwipeButton.visibility = View.GONE
            val swipeType = swipeType
            val index = getWrappedMediaIndex(position)
            val mediaData = getListItemOrNull(index, currentCarouselData?.mediaCarousel)
            // A null isTracked skips tracking; once dispatched, the item is marked so later
            // selections of it send nothing.
            if (mediaData?.isTracked == false) {
                mediaData.trackingDataList?.firstOrNull {
                    it.tableName == "zsearch_events_log"
                }?.takeIf { !it.commonPayload.isNullOrEmpty() }?.let {
                    try {
                        // Adds the swipe type to the payload's metadata object; a payload without
                        // metadata throws, the exception is logged and tracking still proceeds
                        // with the unchanged payload.
                        JSONObject(it.commonPayload!!).let { json ->
                            json.getJSONObject("metadata").let { metaData ->
                                swipeType?.let { swipe ->
                                    metaData.put("swipe", swipe)
                                }
                            }
                            it.commonPayload = json.toString()
                        }
                    } catch (e: Exception) {
                        UiLibBridge.delegate?.logException(e)
                    }
                }
                if (UiLibBridge.delegate != null) {
                    AnalyticsTrackingProvider().dispatchTrackingData(mediaData)
                }
                // Marked tracked even when no delegate was present to dispatch.
                mediaData.isTracked = true
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Drag handling is skipped while the pager settles; the settle and idle case is
            // handled below.
            if (currentCarouselData?.pagerScrollState != ViewPager.SCROLL_STATE_SETTLING) {
                applyScrollAlpha(positionOffset)
                if (position == (currentCarouselData?.currentSelectedPage ?: 0)) {
                    // Forward drag: with selected page 2, an offset of 0.6 makes page 3 the target
                    // and binds it, and dropping back under 0.5 returns to 2; binding happens only
                    // when the target changes.
                    if (positionOffset > 0.5) {
                        if (currentCarouselData?.nextSelectedPage != position + 1) {
                            currentCarouselData?.nextSelectedPage = position + 1
                            bindMediaCarousel(
                                false,
                                currentCarouselData?.nextSelectedPage
                            )
                        }
                    } else {
                        if (currentCarouselData?.nextSelectedPage != position) {
                            currentCarouselData?.nextSelectedPage = position
                            bindMediaCarousel(
                                false,
                                currentCarouselData?.nextSelectedPage
                            )
                        }
                    }
                } else {
                    // Here position differs from the selected page, so the user is dragging
                    // backwards. After the first backward step, isSwipingBack makes the page after
                    // position the reference instead of nextSelectedPage, so the target is not
                    // decremented twice.
                    val prev = if (isSwipingBack) {
                        position + 1
                    } else {
                        (currentCarouselData?.nextSelectedPage ?: 0)
                    }
                    // Backward example: selected 2, the pager reports position 1. The first step
                    // uses prev = nextSelectedPage = 2, so offset 0.4 targets 1 and sets
                    // isSwipingBack. After that, prev = position + 1 = 2, so offset 0.4 keeps
                    // target 1 without rebinding.
                    if (positionOffset < 0.5) {
                        if (currentCarouselData?.nextSelectedPage != prev - 1) {
                            currentCarouselData?.nextSelectedPage = prev - 1
                            bindMediaCarousel(
                                false,
                                currentCarouselData?.nextSelectedPage
                            )
                            isSwipingBack = true
                        }
                    } else {
                        // When the target already equals prev, the dragged-back page is released
                        // and the selected page is rebound instead.
                        if (currentCarouselData?.nextSelectedPage == prev) {
                            bindMediaCarousel(
                                false,
                                currentCarouselData?.currentSelectedPage
                            )
                        } else {
                            currentCarouselData?.nextSelectedPage = prev
                            bindMediaCarousel(
                                false,
                                currentCarouselData?.nextSelectedPage
                            )
                        }
                    }
                }
            }
            // In settling or idle state every scroll callback restores full alpha and rebinds the
            // selected page.
            if (listOf(
                    ViewPager.SCROLL_STATE_SETTLING,
                    ViewPager.SCROLL_STATE_IDLE
                ).contains(currentCarouselData?.pagerScrollState)
            ) {
                topLeftMediaContainer.alpha = 1f
                bindMediaCarousel(
                    false,
                    currentCarouselData?.currentSelectedPage
                )
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Stored on the data object so onPageScrolled can tell drags from settling.
            currentCarouselData?.pagerScrollState = state
        }
    }

    /**
     * One instance, so the listener removed on detach is the same one added on bind and attach.
     */
    private val pageChangeListener = PageChangeListener()

    /**
     * Wraps the stored page into the media list. For example, with 4 items and page 9 this gives
     * 1. A null or empty list or a null page falls back to DEFAULT_INDEX.
     */
    private val normalisedCurrentIndex: Int
        get() = currentCarouselData?.mediaCarousel?.size?.takeIf { it > 0 }?.let {
            currentCarouselData?.currentSelectedPage?.rem(it)
        } ?: DEFAULT_INDEX

    /**
     * Wraps a pager index into the media list: with 4 items, index 9 gives 1. Without a list the
     * size falls back to 1.
     */
    fun normaliseIndex(index: Int): Int {
        // A negative index gives a negative result, because % keeps the sign of the dividend.
        val mediaCarouselSize = currentCarouselData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return index % mediaCarouselSize
    }

    private val swipeType: String?
        get() = if (currentCarouselData?.carouselData?.shouldAutoScroll == true) {
            "auto"
        } else if (media.getIsScrollCancelledByTouch()) "swipe" else null

    /**
     * The gallery's current page as an index into the card's media list: an infinite pager's raw
     * page is wrapped by the media count (e.g. page 7 of 3 items is index 1); with no media the
     * raw page is returned.
     */
    fun normalisedIndexOf(): Int {
        val count = currentCarouselData?.mediaCarousel?.size ?: 0
        val page = media.getCurrentItem()
        return if (count > 0) page % count else page
    }

    companion object {
        /**
         * Fallback page when there is no media list or no stored page.
         */
        const val DEFAULT_INDEX = 0
    }
}
