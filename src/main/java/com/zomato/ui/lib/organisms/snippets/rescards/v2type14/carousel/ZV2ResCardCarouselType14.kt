/*
 * Shows a restaurant card whose media area is either one static image or a swipeable, wrapping
 * image carousel with a tag overlaid in the top-left corner. Inflation finds the views and
 * inflates the media stub. setData then picks image or carousel, moves the pager to the wrapped
 * stored page and binds the tag. One page-change listener keeps currentSelectedPage,
 * nextSelectedPage and pagerScrollState on the card data in step with the pager, fades the tag
 * during a drag, swaps its content once the drag passes halfway, and dispatches each item's
 * tracking at most once. Window attach and detach add and remove that listener and switch
 * auto-scroll on or off.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.camera2.internal.SwitchableRunnable
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ResCardV2Type14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ResCardV2Type14.ResCardInteraction
import com.zomato.ui.lib.utils.RangeMapper
import org.json.JSONObject
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Extends ResCardV2Type14 with carousel behaviour, keeping the pager's selection and scroll state
 * on the bound data rather than in the view, so setData can start from the stored page.
 */
class ZV2ResCardCarouselType14 @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: ResCardInteraction? = null,
) : ResCardV2Type14(ctx, attr, defStyleAttr, interaction), DataBindable<ZV2ResCardCarouselData14>, ViewRenderer {
    /**
     * The stub is inflated here, once, so media, viewPager and the swipe buttons exist before
     * setData or the window callbacks touch them; the calls on media further down need this branch
     * to have run, since media is lateinit.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        imageView = findViewById(R.id.image)
        mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        topLeftMediaContainer = findViewById(R.id.top_left_media_container)
        topTagContainer = topLeftMediaContainer.findViewById(R.id.top_tag_container)
        topLeftContainerTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_title)
        topLeftContainerRightTitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_right_title)
        topLeftContainerSubtitle = topLeftMediaContainer.findViewById(R.id.top_tag_container_subtitle)
        val inflatedView = mediaContainerViewStub.inflate() as? FrameLayout
        if (inflatedView != null) {
            mediaContainerView = inflatedView
            media = mediaContainerView.findViewById(R.id.media)
            media.setCustomScrollDuration(300)
            leftSwipeButton = mediaContainerView.findViewById(R.id.left_swipe_button)
            rightSwipeButton = mediaContainerView.findViewById(R.id.right_swipe_button)
            // Nothing in this class makes the swipe buttons visible again.
            leftSwipeButton.visibility = GONE
            rightSwipeButton.visibility = GONE
            viewPager = media.findViewById(R.id.viewPager)
        }

        setBackgroundColor(ColorTokenResolver.getColor(context, ColorToken.COLOR_SURFACE_PRIMARY))
        val bgColor = ColorTokenResolver.getColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
        ViewUtils2.setRoundedBackground(bgColor, cornerRadius, this)
        this.setOnClickListener(PillTapHandler(this, 8))
        media.setGradientVisibility(GONE)
        media.setDotsIndicatorVisibility(GONE)
        this.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Maps an ever-growing pager index onto the carousel list, so the pager can scroll past the
     * end and wrap. With 3 items, index 7 gives 1. If the list is null it falls back to size 1,
     * which makes every index 0. An empty list is treated the same way.
     */
    fun normaliseIndex(index: Int): Int {
        val size = cardData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return index % size
    }

    /**
     * Applies the same wrap as normaliseIndex to the stored currentSelectedPage, or gives 0 when
     * there is no data or no stored page; for example, a stored 5 with 2 items gives 1. Used to
     * place the pager and to pick the clicked item.
     */
    internal fun getNormalisedCurrentIndex(): Int {
        val size = cardData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return cardData?.currentSelectedPage?.let { it % size } ?: 0
    }

    override val layoutId: Int
        get() = layoutResId

    interface CarouselInteraction : ResCardInteraction

    private val layoutResId = R.layout.v2_res_carousel_layout_type_14
    lateinit var imageView: ZRoundedImageView
    /**
     * Serves as the carousel's state store as well as its data: the page listener writes
     * currentSelectedPage, nextSelectedPage and pagerScrollState into it, and setData reads
     * currentSelectedPage back.
     */
    var cardData: ZV2ResCardCarouselData14? = null
    // The gallery holds its interaction weakly, so this view keeps the strong reference.
    private var carouselListener: CarouselGalleryEventListener? = null
    lateinit var mediaContainerViewStub: ViewStub
    lateinit var mediaContainerView: FrameLayout
    lateinit var media: CarouselGalleryView
    lateinit var viewPager: EnhancedViewPager
    lateinit var leftSwipeButton: StaticIconView
    lateinit var rightSwipeButton: StaticIconView
    lateinit var topLeftMediaContainer: View
    lateinit var topTagContainer: LinearLayout
    lateinit var topLeftContainerTitle: StaticTextView
    lateinit var topLeftContainerSubtitle: StaticTextView
    lateinit var topLeftContainerRightTitle: StaticTextView
    /**
     * Set once a backward drag has moved the pending page down. It changes how onPageScrolled
     * derives its base index, and every page selection clears it.
     */
    var isReversing = false

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * A single instance for the view's lifetime, so the object added in setData or
     * onAttachToWindow is the same one removed in onDetachFromWindow.
     */
    private val pageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(index: Int) {
                AccessibilityUtils.setImportantForAccessibilityMode(IMPORTANT_FOR_ACCESSIBILITY_NO, viewPager)
                // Both fields take the raw, ever-growing pager index; code that needs a list
                // position runs it through normaliseIndex.
                cardData?.currentSelectedPage = index
                cardData?.nextSelectedPage = index
                isReversing = false
                // Only an explicit false posts. Until preloading reports done, each selection
                // posts a runnable built from the index and this view, DELAY_MS later on the main
                // thread.
                if (cardData?.isPreloadProcessCompleted == false) {
                    mainHandler.postDelayed(SwitchableRunnable(index, this@ZV2ResCardCarouselType14, 18), DELAY_MS)
                }

                // An offset of 0 falls in the 0 to 0.2 band, so the tag becomes fully opaque again
                // after every selection.
                applyMediaAlpha(0f)
                updateTopLeftContainer(true, index)
                // The tag records whether the carousel has auto-scroll enabled, not how this
                // particular page change happened.
                val isAutoScroll = cardData?.carouselData?.shouldAutoScroll ?: false
                val swipeType = if (isAutoScroll) AUTO_SWIPE_TAG else NON_AUTO_SWIPE_TAG
                val normalisedIndex = normaliseIndex(index)
                val trackingData =
                    getListItemOrNull(normalisedIndex, cardData?.mediaCarousel)

                // isTracked is set even when no communicator exists and nothing is dispatched, so
                // each item is considered once while this data lives.
                if (trackingData?.isTracked == false) {
                    // Only the zsearch_events_log entry gets "swipe" added to its metadata. The
                    // payload must parse as a JSON object holding a metadata object; otherwise the
                    // exception is logged and commonPayload keeps its old text.
                    trackingData.trackingDataList
                        ?.find { it.tableName == "zsearch_events_log" }
                        ?.let { trackingData1 ->
                            if (!trackingData1.commonPayload.isNullOrEmpty()) {
                                try {
                                    val jsonObject = JSONObject(trackingData1.commonPayload!!)
                                    val metadata = jsonObject.getJSONObject("metadata")
                                    metadata.put("swipe", swipeType)
                                    trackingData1.commonPayload = jsonObject.toString()
                                } catch (e: Exception) {
                                    UiLibBridge.communicator?.logException(e)
                                }
                            }
                        }

                    if (UiLibBridge.communicator != null) {
                        AnalyticsTrackingProvider().dispatchTrackingData(trackingData)
                    }
                    trackingData?.isTracked = true
                }
            }

            // ViewPager reports the left page of the visible pair, with the offset running from 0
            // to 1 toward the next page. The tag logic below runs only while dragging or idle. It
            // picks, at the halfway point, which page the tag should already show, and records
            // that page in nextSelectedPage.
            override fun onPageScrolled(
                index: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                var i = index
                if (cardData?.pagerScrollState != ViewPager.SCROLL_STATE_SETTLING) {
                    applyMediaAlpha(positionOffset)

                    // An index equal to the current page means a drag toward the next one. For
                    // example, with current 4 and offset 0.6, next becomes 5 and item 5's tag is
                    // shown; falling back under 0.5 restores 4. Each branch rebinds only when the
                    // target actually changes.
                    if (i == (cardData?.currentSelectedPage ?: 0)) {
                        // will assign cardData?.nextSelectedPage appropriately after transition crosses half and reaches end of transition
                        if (positionOffset > 0.5) {
                            if (cardData?.nextSelectedPage == null || i + 1 != cardData?.nextSelectedPage) {
                                cardData?.nextSelectedPage = i + 1
                                updateTopLeftContainer(false, cardData?.nextSelectedPage)
                            }
                        } else {
                            if (cardData?.nextSelectedPage == null || i != cardData?.nextSelectedPage) {
                                cardData?.nextSelectedPage = i
                                updateTopLeftContainer(false, cardData?.nextSelectedPage)
                            }
                        }
                    } else {
                        // Once a reverse swipe has started, i is the page after the index reported
                        // by the pager. Before that, i is replaced with the pending target, so a
                        // backward drag is measured from the page the tag currently shows.
                        i = if (isReversing) i + 1 else cardData?.nextSelectedPage ?: 0
                        // Below halfway the earlier page dominates. For example, with current 4,
                        // pager index 3, next 4 and offset 0.3, i is 4, so next becomes 3, item
                        // 3's tag is shown and isReversing is set.
                        if (positionOffset < 0.5) {
                            if (cardData?.nextSelectedPage == null || i - 1 != cardData?.nextSelectedPage) {
                                cardData?.nextSelectedPage = i - 1
                                updateTopLeftContainer(false, cardData?.nextSelectedPage)
                                isReversing = true
                            }
                        } else {
                            // Past halfway the later page dominates again. For example, with
                            // isReversing set, index 3 and offset 0.7 give i 4; next is 3, not 4,
                            // so next goes back to 4 and that tag is shown.
                            if (cardData?.nextSelectedPage != null && i == cardData?.nextSelectedPage) {
                                updateTopLeftContainer(false, cardData?.currentSelectedPage)
                            } else {
                                cardData?.nextSelectedPage = i
                                updateTopLeftContainer(false, cardData?.nextSelectedPage)
                            }
                        }
                    }
                }

                // Once the user lets go and the pager settles or goes idle, the tag is forced
                // opaque and shows the committed page, whatever the drag logic chose last.
                if (listOf(ViewPager.SCROLL_STATE_SETTLING, ViewPager.SCROLL_STATE_IDLE).contains(cardData?.pagerScrollState)) {
                    topLeftMediaContainer.alpha = 1f
                    updateTopLeftContainer(false, cardData?.currentSelectedPage)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                cardData?.pagerScrollState = state
            }
        }

    /**
     * Fades the top-left tag out over offsets 0.2 to 0.45 and in over 0.6 to 0.85, and holds it
     * opaque near either page. For example, an offset of 0.325 maps to an out value of 0.5, giving
     * alpha 0.5. Offsets from 0.45 to 0.6 match no branch, so the alpha stays at whatever it was
     * last set to.
     */
    private fun applyMediaAlpha(positionOffset: Float) {
        val transtionValueOut = RangeMapper.mapRange(positionOffset, 0.2f, 0.45f, 0.0f, 1.0f)
        val transtionValueIn = RangeMapper.mapRange(positionOffset, 0.6f, 0.85f, 0.0f, 0.85f)

        if (positionOffset in 0.2f..0.45f) { // transition out
            topLeftMediaContainer.alpha = (1 - transtionValueOut)
        } else if (positionOffset in 0.6f..0.85f) { // transition in
            topLeftMediaContainer.alpha = transtionValueIn
        } else if (positionOffset in 0.0f..0.2f) {
            topLeftMediaContainer.alpha = 1f
        } else if (positionOffset in 0.85f..1f) {
            topLeftMediaContainer.alpha = 1f
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val AUTO_SWIPE_TAG = "auto"
        private const val NON_AUTO_SWIPE_TAG = "swipe"

        /**
         * Wait before the preload runnable posted from onPageSelected runs.
         */
        private const val DELAY_MS = 700L
    }

    /**
     * Acts only when scrolling is enabled and the requested state differs, so repeated attach or
     * detach calls do not restart anything. The timer is killed and set up again so the gallery
     * picks up the new shouldAutoScroll value.
     */
    fun updateAutoScroll(shouldStartAutoScroll: Boolean) {
        if (cardData?.enableScrolling == true &&
            cardData?.carouselData?.shouldAutoScroll != shouldStartAutoScroll
        ) {
            cardData?.carouselData?.shouldAutoScroll = shouldStartAutoScroll
            media.killTimer()
            media.setUpAutoScroll()
        }
    }

    /**
     * Binds the tag for the carousel item at index, or hides it. A null index counts as 0. An
     * index more than one page from currentSelectedPage is ignored, so a jump such as 2 to 5
     * leaves the tag as it was.
     */
    fun updateTopLeftContainer(
        isOnPageSelected: Boolean,
        index: Int?,
    ) {
        var i = index ?: 0
        val currentSelectedPage = cardData?.currentSelectedPage ?: 0
        if (abs(i - currentSelectedPage) > 1) {
            return
        }
        val mediaData = getListItemOrNull(normaliseIndex(i), cardData?.mediaCarousel)
        // An index with no item leaves every visibility unchanged; only the empty-carousel check
        // below hides the tag.
        if (mediaData != null) {
            topLeftMediaContainer.visibility = View.VISIBLE
            val topRightContainer = mediaData.topRightContainer
            if (topRightContainer != null) {
                topTagContainer.visibility = View.VISIBLE

                val titleData =
                    ZTextData.create(
                        11,
                        topRightContainer.titleData,
                        colorAttr = R.attr.color_base_grey_050,
                        colorRes = R.color.sushi_grey_050,
                        maxLines = topRightContainer.titleData?.maxLines ?: 1,
                        ellipsize = TextUtils.TruncateAt.END,
                    )
                val titleRightData =
                    ZTextData.create(
                        11,
                        topRightContainer.rightTitleData,
                        colorAttr = R.attr.color_base_grey_050,
                        colorRes = R.color.sushi_grey_050,
                        maxLines = topRightContainer.rightTitleData?.maxLines ?: 1,
                    )
                val subTitleData =
                    ZTextData.create(
                        1,
                        topRightContainer.subtitleData,
                        colorAttr = R.attr.color_base_grey_050,
                        colorRes = R.color.sushi_grey_050,
                        maxLines = topRightContainer.subtitleData?.maxLines ?: 1,
                    )
                val cornerRadius = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_mini, context).toFloat()

                // Colours fall back from left to right: the item's own bgColor, then a fixed black
                // ColorData, then a resource colour. The border follows the same pattern with
                // white and then grey.
                val tagBackgroundColor =
                    ViewUtils2.getColorOrNull(context, topRightContainer.bgColor)
                        ?: ViewUtils2.getColorFromColorData(
                            context,
                            ColorData("black", "500", null, null, 0.3),
                        ) ?: ContextCompat.getColor(context, R.color.color_transluecent_icon_background)

                val tagBorderColor =
                    ViewUtils2.getColorOrNull(context, topRightContainer.borderColor)
                        ?: ViewUtils2.getColorFromColorData(
                            context,
                            ColorData("white", "500", null, null, 0.8),
                        ) ?: ContextCompat.getColor(context, R.color.sushi_grey_500)

                val tagBorderWidth = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_pico, context)
                // Eight equal values give every corner the same radius on both axes.
                ViewUtils2.setBackgroundWithStroke(
                    topTagContainer,
                    tagBackgroundColor,
                    floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                    ),
                    tagBorderColor,
                    tagBorderWidth,
                    null,
                    null,
                )
                topTagContainer.setPadding(
                    ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_mini, context),
                    ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_micro, context),
                    ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_mini, context),
                    ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_micro, context),
                )
                topLeftContainerTitle.bindTextData(titleData)
                topLeftContainerTitle.compoundDrawablePadding =
                    topLeftContainerTitle.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                topLeftContainerRightTitle.bindTextData(titleRightData)
                topLeftContainerSubtitle.bindTextData(subTitleData)
            } else {
                topTagContainer.visibility = View.GONE
            }
        }
        // This check runs after binding, so a missing or empty carousel always ends with both tag
        // containers hidden.
        if (cardData?.mediaCarousel.isNullOrEmpty()) {
            topLeftMediaContainer.visibility = View.GONE
            topTagContainer.visibility = View.GONE
        }
        // Only a real selection forces a layout pass, which lets the tag resize to its new text;
        // the frequent calls from onPageScrolled skip it.
        if (isOnPageSelected) {
            topTagContainer.requestLayout()
        }
    }

    /**
     * The item's clickAction is passed only when the toggle is on and the current wrapped page has
     * an item; otherwise null is passed, alongside the card's secondaryClickAction. Nothing
     * happens without an interaction.
     */
    fun handleRestaurantClick(switchToImageBasedOnToggle: Boolean) {
        val selectedSnippetData = getListItemOrNull(getNormalisedCurrentIndex(), cardData?.mediaCarousel)
        val interaction = this.interaction
        if (interaction != null) {
            val clickAction = if (switchToImageBasedOnToggle && selectedSnippetData != null) selectedSnippetData.clickAction else null
            interaction.onRestaurantClick(cardData, clickAction, cardData?.secondaryClickAction)
        }
    }

    /**
     * Re-adds the listener that detach removes. Auto-scroll is requested first, and
     * updateAutoScroll ignores the request unless scrolling is enabled.
     */
    override fun onAttachToWindow() {
        updateAutoScroll(true)
        if (::media.isInitialized) {
            media.setOnPageChangeListener(pageChangeListener)
        }
    }

    override fun onDetachFromWindow() {
        onDetachedFromWindow()
        updateAutoScroll(false)
        if (::media.isInitialized) {
            media.viewPager?.removeOnPageChangeListener(pageChangeListener)
        }
    }

    /**
     * A null argument returns at once and keeps the previous cardData. With no carousel items, the
     * stub is hidden and the static image is loaded.
     */
    override fun setData(data: ZV2ResCardCarouselData14?) {
        cardData = data ?: return
        cardData?.let {
            setBaseData(it)
            val images = cardData?.mediaCarousel
            if (images.isNullOrEmpty()) {
                mediaContainerViewStub.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                cardData?.imageData?.let { imageData ->
                    ViewUtils2.loadImage(imageView, imageData, 2.0f)
                }
            } else {
                imageView.visibility = View.GONE
                mediaContainerViewStub.visibility = View.VISIBLE
                media.visibility = View.VISIBLE
                // Each bind gives the gallery a fresh listener and replaces the one held in
                // carouselListener.
                media.interaction = WeakReference(CarouselGalleryEventListener(this).also { carouselListener = it })
                val carouselData = cardData?.carouselData
                // Copies the stored page into the gallery's data so the gallery starts on that
                // page rather than its own default.
                carouselData?.currentSelectedPage = cardData?.currentSelectedPage
                media.setCurrentPageValue(getNormalisedCurrentIndex())
                media.setOnPageChangeListener(pageChangeListener)
                media.setData(cardData?.carouselData)
            }
            // Runs in both branches. With no carousel items, the wrapped index is always 0.
            viewPager.setCurrentItem(getNormalisedCurrentIndex(), true)
            updateTopLeftContainer(false, cardData?.currentSelectedPage)
            // The transformer is set on every bind, so a recycled card switching between inactive
            // and active gets the matching grayscale value.
            if (cardData?.isInActive == true) {
                media.viewPager?.setPageTransformer(false, GrayscalePageTransformer(0f))
            } else {
                media.viewPager?.setPageTransformer(false, GrayscalePageTransformer(1f))
            }
        }
    }
}
