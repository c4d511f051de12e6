/*
 * Binds a restaurant card that shows either a swipeable media gallery or a single image, and keeps
 * a top-left overlay and its media containers in step with the page being dragged. onViewInflated
 * must run first: it inflates the media stub and fills the lateinit gallery, pager and image
 * fields that setData and the listeners use. setData chooses gallery or image, restores the stored
 * page, and applies the greyscale and corner-radius styling. Paging state (current page, next
 * page, scroll state, preload flag) is kept on cardData, so a rebound view resumes from those
 * values. Window attach and detach toggle auto-scroll and the page listener, and detach may log a
 * snippet action.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setChildrenAlpha
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setCornerRadius
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Cell
import com.zomato.ui.lib.utils.ImageDimensionHelper
import com.zomato.ui.lib.utils.hide
import com.zomato.ui.lib.utils.mapRange
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Binds ZV2ResCardCarouselData15 on top of the base type 15 cell, which supplies currentData, the
 * top-left container and the title views.
 */
class ZV2ResCardCarouselType15 @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0, override var interaction: ResCardV2Type15Cell.Interaction? = null) : ResCardV2Type15Cell(ctx, attrs, defStyleAttr,interaction), DataBindable<ZV2ResCardCarouselData15>, ViewRenderer {
    /**
     * Main-thread handler that runs the delayed PageSettleTask; onDetachedFromWindow removes all
     * of its pending work.
     */
    private val handler = Handler(Looper.getMainLooper())
    lateinit var imageView: ZRoundedImageView
    /**
     * Corner radius used when there is no top container image; spacingFemto is the smaller radius
     * used when there is one.
     */
    private val drawableSize = context.resources.getDimension(R.dimen.sushi_action_item_drawable_size)
    private val spacingFemto = context.resources.getDimension(R.dimen.sushi_spacing_femto)
    private lateinit var mediaContainerViewStub: ViewStub
    lateinit var mediaContainerView: FrameLayout
    internal lateinit var media: CarouselGalleryView
    private lateinit var viewPager: EnhancedViewPager
    /**
     * Set during a backward drag and cleared only in onPageSelected, so it changes how
     * onPageScrolled picks the reference page until a page settles.
     */
    private var scrolledBackward: Boolean = false
    // The gallery holds its interaction weakly, so this view keeps the strong reference.
    private var carouselListener: CarouselGalleryEventHandler? = null
    /**
     * A single listener instance, so the same object can be removed on detach and added again on
     * attach.
     */
    private val pageChangeListener = PageChangeListener()

    interface Callbacks : ResCardV2Type15Cell.Interaction

    /**
     * Reset to 0 on every bind; when it is non-zero at detach, one snippet action is logged and it
     * is reset again.
     */
    var actionId = 0
    var cardData: ZV2ResCardCarouselData15? = null

    override val layoutId: Int = R.layout.v2_res_carousel_layout_type_15

    /**
     * Stored page modulo carousel size; a null or empty carousel counts as size 1, so the result
     * is 0 and no division by zero occurs. Example: page 7 with 3 items gives 1, and a null page
     * gives 0.
     */
    val normalisedCurrentIndex: Int
        get() {
            val size = cardData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
            cardData?.currentSelectedPage?.let { return it % size }
            return 0
        }

    /**
     * Wraps any index into the carousel with the same size rule, e.g. 5 with 3 items gives 2;
     * Kotlin's remainder keeps the sign, so a negative index stays negative.
     */
    fun wrapIndex(i: Int): Int {
        val size = cardData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return i % size
    }

    /**
     * Reported as the swipe value in both the detach log and the tracking payload.
     */
    private val swipeType: String
        get() = if (cardData?.carouselData?.shouldAutoScroll == true) "auto" else "swipe"

    /**
     * With null data, cardData is cleared and the method returns before any view changes, so the
     * previous content stays on screen.
     */
    override fun setData(data: ZV2ResCardCarouselData15?) {
        cardData = data
        data ?: return
        setBaseData(data)
        actionId = 0
        if (!cardData?.mediaCarousel.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            mediaContainerViewStub.visibility = View.VISIBLE
            media.visibility = View.VISIBLE
            // Each bind creates a new handler; assigning it to carouselListener drops the previous
            // one.
            media.interaction = WeakReference(CarouselGalleryEventHandler(this).also { carouselListener = it })
            // The gallery's page is copied from the card so that both agree before the start index
            // and data are applied.
            cardData?.carouselData?.currentSelectedPage = cardData?.currentSelectedPage
            media.setCurrentPageValue(normalisedCurrentIndex)
            media.setOnPageChangeListener(pageChangeListener)
            media.setData(cardData?.carouselData)
        } else {
            topLeftMediaContainer.visibility = View.GONE
            mediaContainerViewStub.visibility = View.GONE
            cardData?.imageData?.let {
                ImageDimensionHelper.setDimensionsFromWidth(it, cardData?.visibleCards ?: 1f)
                loadImage(imageView, it, 2f)
            }
        }

        // Moves the pager to the wrapped page with a smooth scroll, then shows the containers for
        // the stored page; only the item lookup is wrapped, not the page passed as the first
        // argument.
        viewPager.setCurrentItem(normalisedCurrentIndex, true)
        updateMediaContainers(cardData?.currentSelectedPage,
            completion = cardData?.currentSelectedPage, item = cardData?.mediaCarousel?.let { getListItemOrNull(wrapIndex(cardData?.currentSelectedPage ?: 0), it) })

        // Inactive cards get saturation 0, which greys the image, and alpha 0.7; the else branch
        // restores saturation 1 and alpha 1, which a reused view needs after showing an inactive
        // card.
        if (cardData?.isInActive == true) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            imageView.colorFilter = ColorMatrixColorFilter(matrix)
            setChildrenAlpha(this, 0.7f, null, ratingSnippet, title, subtitle)
        } else {
            val matrix = ColorMatrix()
            matrix.setSaturation(1f)
            imageView.colorFilter = ColorMatrixColorFilter(matrix)
            setChildrenAlpha(this, 1f, null, ratingSnippet, title, subtitle)
        }

        // With top container image data, the top image, title and prefix image are loaded and all
        // four media views use the smaller spacingFemto radius; otherwise those views are hidden
        // and the larger drawableSize radius is used.
        if(currentData?.topContainerImageData!=null){
            loadImage(topBgImage, currentData?.topContainerImageData, null)
            bindTextData(topImageTitle, currentData?.topContainerTitleData)
            loadImage(topTitlePrefixImage, currentData?.topContainerTilePrefixImageData, null)
            setCornerRadius(0, spacingFemto, imageView)
            setCornerRadius(0, spacingFemto, mediaContainerView)
            setCornerRadius(0, spacingFemto, media.viewPager)
            setCornerRadius(0, spacingFemto, media)
        }else {
            topBgImage.hide()
            topImageTitle.hide()
            topTitlePrefixImage.hide()
            setCornerRadius(0, drawableSize, imageView)
            setCornerRadius(0, drawableSize, mediaContainerView)
            setCornerRadius(0, drawableSize, media.viewPager)
            setCornerRadius(0, drawableSize, media)
        }


    }

    /**
     * Looks up the media item at the wrapped current page; its clickAction is passed only when
     * withClickAction is true, while secondaryClickAction is always passed. The whole-card click
     * passes false.
     */
    fun notifyRestaurantClick(withClickAction:Boolean) {
        val resTopBot = cardData?.mediaCarousel?.let { getListItemOrNull(normalisedCurrentIndex, it) }
        interaction?.onRestaurantClick(cardData, resTopBot?.takeIf { withClickAction }?.clickAction, cardData?.secondaryClickAction)
    }

     /**
      * Inflates the media stub straight away, because a ViewStub can be inflated only once and
      * setData relies on media and viewPager existing. The stub contents are a FrameLayout holding
      * the gallery; the swipe buttons are hidden and paging uses a 300 ms scroll.
      */
     override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        imageView = findViewById(R.id.image)
        mediaContainerViewStub = findViewById<ViewStub>(R.id.media_container_view_stub)
        val inflatedContainer = mediaContainerViewStub.inflate() as? FrameLayout
        if (inflatedContainer != null) {
            mediaContainerView = inflatedContainer
            media = mediaContainerView.findViewById(R.id.media)
            setCornerRadius(0, drawableSize, mediaContainerView)
            media.setCustomScrollDuration(300)
            val leftRondelle = mediaContainerView.findViewById<StaticIconView>(R.id.left_swipe_button)
            val rightRondelle = mediaContainerView.findViewById<StaticIconView>(R.id.right_swipe_button)
            leftRondelle?.visibility = View.GONE
            rightRondelle?.visibility = View.GONE
            media.viewPager?.let { viewPager = it }
        }
        // A plain white background is set first, then replaced by a white background rounded to
        // the cell's cornerRadius.
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        setBackgroundWithRadius(ContextCompat.getColor(context, R.color.sushi_white), cornerRadius, this)
        setCornerRadius(0, drawableSize, imageView)

         setOnClickListener { notifyRestaurantClick(false) }
        media.setGradientVisibility(View.GONE)
        media.setDotsIndicatorVisibility(View.GONE)

        // Adds the scale animator that reacts to the view's state, such as pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Turns auto-scroll back on and reattaches the page listener; the isInitialized check covers
     * attach before inflation.
     */
    override fun onAttachToWindow() {
        updateAutoScroll(true)
        if (::media.isInitialized) {
            media.setOnPageChangeListener(pageChangeListener)
        }
    }

    /**
     * Clears every pending PageSettleTask so none runs after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }


    /**
     * Stops auto-scroll and removes the page listener. If actionId was set, it logs it with the
     * "DINING" category, the card id and swipeType.
     */
    override fun onDetachFromWindow() {
        super.onDetachedFromWindow()
        updateAutoScroll(false)
        if (::media.isInitialized) {
            media.viewPager?.removeOnPageChangeListener(pageChangeListener)

            if (actionId != 0) {
                UiLibBridge.delegate?.logSnippetAction(actionId, currentData?.identificationData?.id,
                    "DINING", swipeType)
                actionId = 0
            }
        }
    }

    /**
     * Example: with enableScrolling true and shouldAutoScroll false, enable true stores true and
     * rebuilds the timer; a second call with true does nothing. When enableScrolling is not true,
     * nothing changes.
     */
    fun updateAutoScroll(enable: Boolean) {
        // restart the carousel timer only when scrolling is enabled and the auto-scroll state changes
        if (cardData?.enableScrolling == true && cardData?.carouselData?.shouldAutoScroll != enable) {
            cardData?.carouselData?.shouldAutoScroll = enable
            media.killTimer()
            media.setUpAutoScroll()
        }
    }

    // fades the top-left media container out and back in while a page is dragged
    private fun applyTopLeftAlpha(offset: Float) {
        val rangeMin = 0f
        val rangeMax = 1f
        val alphaMax = 0.85f
        // Between offsets 0.2 and 0.45 the alpha falls from 1 to 0; for example, 0.325 maps to
        // 0.5 and gives alpha 0.5. Between 0.6 and 0.85 it rises from 0 to 0.85, and outside both
        // ranges it stays at 1. Between 0.45 and 0.6 the alpha is left unchanged.
        val fadeOut: Float = mapRange(offset, 0.2f, 0.45f, rangeMin, rangeMax)
        val fadeIn: Float = mapRange(offset, 0.6f, 0.85f, rangeMin, alphaMax)
        if (offset in (0.2f)..(0.45f)) {
            topLeftMediaContainer.alpha = 1 - fadeOut
        } else if (offset in (0.6f)..(0.85f)) {
            topLeftMediaContainer.alpha = fadeIn
        } else if (offset in rangeMin..( 0.2f)) {
            topLeftMediaContainer.alpha = 1f
        } else if (offset in (0.85f)..rangeMax)
            topLeftMediaContainer.alpha = 1f
    }

    /**
     * Turns pager callbacks into currentSelectedPage and nextSelectedPage on cardData and
     * refreshes the media containers for the page that is mostly visible.
     */
    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // Stored so that onPageScrolled can skip the drag logic while the pager is settling.
            cardData?.pagerScrollState = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            var page = position
            if (cardData?.pagerScrollState != ViewPager.SCROLL_STATE_SETTLING) {
                applyTopLeftAlpha(positionOffset)

                // Forward drag: the reported position equals the current page. Past half a page,
                // the next page is page + 1; below that it stays the current page. Containers
                // refresh only when nextSelectedPage changes, e.g. current 2 at offset 0.6 sets
                // next to 3 once.
                if (page == cardData?.currentSelectedPage ?: 0) { // swapping not started
                    if (positionOffset > 0.5) {
                        if (cardData?.nextSelectedPage != page + 1) {
                            cardData?.nextSelectedPage = page + 1
                            updateMediaContainers(cardData?.nextSelectedPage,
                                completion = cardData?.currentSelectedPage, item = cardData?.mediaCarousel?.let { getListItemOrNull(wrapIndex(cardData?.nextSelectedPage ?: 0), it) })
                        }

                    } else {
                        if (cardData?.nextSelectedPage != page) {
                            cardData?.nextSelectedPage = page
                            updateMediaContainers(cardData?.nextSelectedPage,
                                completion = cardData?.currentSelectedPage, item = cardData?.mediaCarousel?.let { getListItemOrNull(wrapIndex(cardData?.nextSelectedPage ?: 0), it) })
                        }
                    }
                } else { // swapping started in between
                    // On a backward drag the reported position is one below the selected page.
                    // Unless the drag has already crossed back, the reference becomes
                    // nextSelectedPage so that page - 1 names the page being revealed; after
                    // that it is the page after the reported position.
                    page = if (scrolledBackward) page + 1 else cardData?.nextSelectedPage ?: 0
                    // Example: current 3, dragged back so the position is 2 at offset 0.7. Here
                    // page becomes 3, which matches next, so containers show the current page. At
                    // offset 0.3, next becomes 2 and scrolledBackward is set; later callbacks then
                    // use position + 1 as page.
                    if (positionOffset < 0.5) {
                        if (cardData?.nextSelectedPage != page - 1) {
                            cardData?.nextSelectedPage = page - 1
                            updateMediaContainers(cardData?.nextSelectedPage,
                                completion = cardData?.currentSelectedPage,item = cardData?.mediaCarousel?.let { getListItemOrNull(wrapIndex(cardData?.nextSelectedPage ?: 0), it) })
                            // Once set, scrolledBackward keeps page as the page after the reported
                            // position for the rest of the drag; only onPageSelected clears it.
                            scrolledBackward = true
                        }
                    } else {
                        // If next already equals page, containers are redrawn for the current page
                        // and nextSelectedPage stays as it is.
                        if (cardData?.nextSelectedPage == page) {
                            updateMediaContainers(cardData?.currentSelectedPage,
                                completion = cardData?.currentSelectedPage, item = cardData?.mediaCarousel?.let { getListItemOrNull(wrapIndex(cardData?.currentSelectedPage ?: 0), it) })
                        } else {
                            cardData?.nextSelectedPage = page
                            updateMediaContainers(cardData?.nextSelectedPage,
                                completion = cardData?.currentSelectedPage, item = cardData?.mediaCarousel?.let { getListItemOrNull(wrapIndex(cardData?.nextSelectedPage ?: 0), it) })
                        }
                    }
                }

            }
            // When settling or idle, the overlay is forced back to full alpha and the containers
            // show the current page, whatever the drag branch did before.
            if (cardData?.pagerScrollState in listOf(ViewPager.SCROLL_STATE_SETTLING, ViewPager.SCROLL_STATE_IDLE)) {
                topLeftMediaContainer.alpha = 1f
                updateMediaContainers(cardData?.currentSelectedPage,
                    completion = cardData?.currentSelectedPage, item = cardData?.mediaCarousel?.let { getListItemOrNull(wrapIndex(cardData?.currentSelectedPage ?: 0), it) })
            }
        }

        /**
         * Both page fields are set to the new position and the backward flag is cleared, so the
         * next drag starts from a clean state.
         */
        override fun onPageSelected(position: Int) {
            cardData?.currentSelectedPage = position
            cardData?.nextSelectedPage = position
            scrolledBackward = false
            // Schedules the preload check only when the flag is explicitly false and the lazy-load
            // option is not true; a null flag schedules nothing.
            if (cardData?.isPreloadProcessCompleted == false && cardData?.carouselData?.shouldUseLazyLoadOptimisation != true)
                handler.postDelayed(PageSettleTask(position, this@ZV2ResCardCarouselType15), 700L)
            applyTopLeftAlpha(0f)
            updateMediaContainers(position, tagsRequestLayout = true)
            val swipe = swipeType
            val resTopBot = cardData?.mediaCarousel?.let { getListItemOrNull(wrapIndex(position), it) }
            // Each media item is tracked once: isTracked is set at the end, even when there is no
            // delegate to dispatch to.
            if (resTopBot == null || resTopBot.isTracked)
                return

            // Only the "zsearch_events_log" entry with a non-empty common payload is changed: its
            // JSON gets a "swipe" key under "metadata". If the payload cannot be parsed or has no
            // metadata object, the exception is logged and the payload is left unchanged.
            var trackingEventData = resTopBot.trackingDataList?.find { it.tableName == "zsearch_events_log" }
            val commonPayload = trackingEventData?.commonPayload
            trackingEventData = trackingEventData.takeIf { !commonPayload.isNullOrEmpty() }
            if (trackingEventData != null)
                    try {
                        val json = JSONObject(trackingEventData.commonPayload!!)
                        json.getJSONObject("metadata").put("swipe", swipe)
                        trackingEventData.commonPayload = json.toString()
                    } catch (e:Exception) {
                        UiLibBridge.delegate?.logException(e)
                    }

            if (UiLibBridge.delegate != null) {
                AnalyticsTrackingProvider().dispatchTrackingData(resTopBot)
            }
            resTopBot.isTracked = true
        }
    }

    // runs once the selected page has stayed selected for the delay
    private class PageSettleTask(private val position: Int, private val type: ZV2ResCardCarouselType15?) : Runnable {
        /**
         * Marks preloading complete only if the page scheduled 700 ms earlier is still selected;
         * if the user has moved on, the flag stays false and the next selection schedules a new
         * check.
         */
        override fun run() {
            val data = type?.cardData ?: return
            if (data.currentSelectedPage == position) {
                data.isPreloadProcessCompleted = true
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
