package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.camera.camera2.internal.SwitchableRunnable
import androidx.viewpager.widget.ViewPager
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.GrayscalePageTransformer
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.PillTapHandler
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ResCardV2Type11View
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * The carousel form of the v2 type 11 restaurant card: the base card's texts, tags, rating and
 * expandable subtitles over a paged media gallery (or a single image when the card has no media
 * pages). The pager position is kept on the data, so a recycled view reopens on the page the user
 * last saw.
 */
class ZV2ResCardCarouselType11 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    override var interaction: ResCardInteraction? = null,
) : ResCardV2Type11View(ctx, attrs, defStyleAttr, interaction), DataBindable<ZV2ResCardCarouselData11>, ViewRenderer {

    /** The interaction the carousel's renderer hands in; a card interaction of the base view. */
    interface CarouselInteraction : ResCardInteraction

    @set:JvmName("setDataValue")
    var data: ZV2ResCardCarouselData11? = null

    lateinit var imageView: ZRoundedImageView
    lateinit var mediaContainerViewStub: ViewStub
    lateinit var mediaContainerView: FrameLayout
    lateinit var media: CarouselGalleryView
    // The gallery holds its interaction weakly, so this view keeps the strong reference.
    private var carouselListener: CarouselCallbacks? = null
    lateinit var viewPager: EnhancedViewPager

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private var isReversing = false
    private val pageChangeListener = PageChangeListener()

    override val layoutId: Int
        get() = R.layout.v2_res_carousel_layout_type_11

    /** "auto" while the gallery scrolls on its own, "swipe" once the user drives it. */
    private val swipeType: String
        get() = if (data?.carouselData?.shouldAutoScroll == true) AUTO_SWIPE_TAG else NON_AUTO_SWIPE_TAG

    /**
     * Maps an ever-growing pager index onto the media list, so the pager can scroll past the end
     * and wrap: with 3 items, index 7 gives 1. Without a list the size falls back to 1.
     */
    fun normaliseIndex(index: Int): Int {
        val size = data?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return index % size
    }

    /** The stored selected page wrapped into the media list, 0 when no page is stored. */
    val normalisedCurrentIndex: Int
        get() = data?.currentSelectedPage?.let { normaliseIndex(it) } ?: DEFAULT_INDEX

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        imageView = findViewById(R.id.image)
        mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        // A ViewStub inflates only once; the result is kept when it is the media frame.
        val inflatedView = mediaContainerViewStub.inflate() as? FrameLayout
        if (inflatedView != null) {
            mediaContainerView = inflatedView
            media = mediaContainerView.findViewById(R.id.media)
            media.setCustomScrollDuration(300)
            mediaContainerView.findViewById<StaticIconView>(R.id.left_swipe_button)?.visibility = GONE
            mediaContainerView.findViewById<StaticIconView>(R.id.right_swipe_button)?.visibility = GONE
            media.viewPager?.let { viewPager = it }
            media.setGradientVisibility(GONE)
            media.setDotsIndicatorVisibility(GONE)
        }
        ViewUtils2.setCornerRadius(0, cornerRadius, imageView)
        // Kind 7 of the pill tap handler notifies a restaurant click without the page's action.
        setOnClickListener(PillTapHandler(this, 7))
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ZV2ResCardCarouselData11?) {
        // Null data leaves the previous binding in place.
        this.data = data ?: return
        setBaseData(data)
        if (data.mediaCarousel.isNullOrEmpty()) {
            mediaContainerViewStub.visibility = GONE
            imageView.visibility = VISIBLE
            data.imageData?.let { ViewUtils2.loadImage(imageView, it, 2.0f) }
        } else {
            imageView.visibility = GONE
            mediaContainerViewStub.visibility = VISIBLE
            media.visibility = VISIBLE
            media.interaction = WeakReference(CarouselCallbacks(this).also { carouselListener = it })
            // The selected page goes to the gallery data before setData, so the gallery opens on
            // the page this card last showed.
            data.carouselData?.currentSelectedPage = data.currentSelectedPage
            media.setCurrentPageValue(normalisedCurrentIndex)
            media.setOnPageChangeListener(pageChangeListener)
            media.setData(data.carouselData)
            viewPager.setCurrentItem(normalisedCurrentIndex, true)
            // Inactive cards show their pages in grey.
            media.viewPager?.setPageTransformer(false, GrayscalePageTransformer(if (data.isInActive == true) 0f else 1f))
        }
    }

    /**
     * Reports a tap on the card; with [withClickAction] the current page's own action goes with
     * it, and the card's secondary action always.
     */
    fun notifyRestaurantClick(withClickAction: Boolean) {
        val pageData = getListItemOrNull(normalisedCurrentIndex, data?.mediaCarousel)
        interaction?.onRestaurantClick(data, pageData?.takeIf { withClickAction }?.clickAction, data?.secondaryClickAction)
    }

    /**
     * The gallery's timer restarts only when scrolling is enabled and the auto-scroll flag
     * actually changes, so repeated attach and detach calls do not reset it.
     */
    fun updateAutoScroll(shouldStartAutoScroll: Boolean) {
        if (data?.enableScrolling == true && data?.carouselData?.shouldAutoScroll != shouldStartAutoScroll) {
            data?.carouselData?.shouldAutoScroll = shouldStartAutoScroll
            if (::media.isInitialized) {
                media.killTimer()
                media.setUpAutoScroll()
            }
        }
    }

    override fun onAttachToWindow() {
        updateAutoScroll(true)
        if (::media.isInitialized) {
            media.setOnPageChangeListener(pageChangeListener)
        }
    }

    override fun onDetachFromWindow() {
        // Pending preload tasks are dropped so none runs after the view leaves the window.
        mainHandler.removeCallbacksAndMessages(null)
        updateAutoScroll(false)
        if (::media.isInitialized) {
            media.viewPager?.removeOnPageChangeListener(pageChangeListener)
        }
    }

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            data?.pagerScrollState = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Only a drag moves the pending page; settling and idle callbacks snap it back to the
            // committed page.
            if (data?.pagerScrollState == ViewPager.SCROLL_STATE_SETTLING) return
            val current = data?.currentSelectedPage ?: 0
            if (position == current) {
                data?.nextSelectedPage = if (positionOffset > 0.5f) position + 1 else position
            } else {
                val reference = if (isReversing) position + 1 else data?.nextSelectedPage ?: 0
                if (positionOffset < 0.5f) {
                    data?.nextSelectedPage = reference - 1
                    isReversing = true
                } else {
                    data?.nextSelectedPage = reference
                }
            }
        }

        override fun onPageSelected(position: Int) {
            data?.currentSelectedPage = position
            data?.nextSelectedPage = position
            isReversing = false
            // Until the neighbours have been preloaded once, they are fetched after the page has
            // settled (kind 17 loads the images on either side of the position).
            if (data?.isPreloadProcessCompleted == false) {
                mainHandler.postDelayed(SwitchableRunnable(position, this@ZV2ResCardCarouselType11, 17), PRELOAD_DELAY_MS)
            }
            trackPage(getListItemOrNull(normaliseIndex(position), data?.mediaCarousel))
        }
    }

    /**
     * Each media page is tracked once; its search-event payload is tagged with whether the page
     * came by auto-scroll or by a swipe. A payload that is not valid JSON or lacks "metadata" is
     * logged and sent unchanged.
     */
    private fun trackPage(pageData: MediaSnippetType1Data?) {
        if (pageData == null || pageData.isTracked) return
        pageData.trackingDataList?.find { it.tableName == SEARCH_EVENTS_TABLE }?.let { trackingData ->
            val payload = trackingData.commonPayload
            if (!payload.isNullOrEmpty()) {
                try {
                    val json = JSONObject(payload)
                    json.getJSONObject("metadata").put("swipe", swipeType)
                    trackingData.commonPayload = json.toString()
                } catch (e: Exception) {
                    UiLibBridge.delegate?.logException(e)
                }
            }
        }
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().dispatchTrackingData(pageData)
        }
        pageData.isTracked = true
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val AUTO_SWIPE_TAG = "auto"
        private const val NON_AUTO_SWIPE_TAG = "swipe"
        private const val SEARCH_EVENTS_TABLE = "zsearch_events_log"
        private const val PRELOAD_DELAY_MS = 700L

        /** The [carousel]'s current page wrapped into its media list. */
        fun normalisedIndexOf(carousel: ZV2ResCardCarouselType11): Int = carousel.normalisedCurrentIndex
    }
}
