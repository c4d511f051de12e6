/*
 * Renders a restaurant card whose media area is either a swipeable carousel gallery or a single
 * image, with a top-left tag overlay that follows the carousel page and two lists (rail items and
 * info items) below. The data object passed to setData also holds mutable pager state (current and
 * next selected page, scroll state, preload flag), and the page-change listener reads and writes
 * that same state. While the user drags, the listener fades the overlay and switches it to
 * whichever page is more than half visible; on selection it dispatches tracking for each media
 * item at most once. onViewInflated must run before setData, because it assigns the lateinit views
 * that setData and the listener use. Attach and detach toggle auto-scroll and the listener and
 * flush any pending snippet action.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4ViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Cell
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Cell.Interaction
import com.zomato.ui.lib.utils.RangeMapper
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider
import com.zomato.ui.lib.utils.ImageDimensionHelper
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutVewRendererType1
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Builds on ResCardV2Type15Cell for the shared card parts; the optional provider is used in this
 * class only to build renderers for the two lists.
 */
class ZV2ResCardCarouselAndListType15 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null,
    provider: UILibBaseSnippetInteractionProvider? = null
) : ResCardV2Type15Cell(ctx, set, defStyleAttr, interaction),
    DataBindable<ZV2ResCardCarouselAndListData15>,
    ViewRenderer {

    /**
     * Runs on the main looper, so the delayed preload check runs on the UI thread;
     * onDetachedFromWindow drops its pending callbacks.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    override val layoutId: Int = R.layout.v2_res_carousel_layout_type_15
    val uiLibInteraction: UILibBaseSnippetInteractionProvider? = provider

    /**
     * These five overrides are assigned in onViewInflated, with the tag views looked up inside
     * topLeftMediaContainer.
     */
    override lateinit var topTagContainer: LinearLayout
    override lateinit var topLeftContainerTitle: StaticTextView
    override lateinit var topLeftContainerRightTitle: StaticTextView
    override lateinit var topLeftContainerSubtitle: StaticTextView
    override lateinit var topLeftMediaContainer: View

    lateinit var imageView: ZRoundedImageView
    lateinit var mediaContainerViewStub: ViewStub
    lateinit var mediaContainerView: FrameLayout
    lateinit var media: CarouselGalleryView
    // The gallery holds its interaction weakly, so this view keeps the strong reference.
    private var carouselListener: CarouselGalleryCallbacks? = null
    /**
     * Assigned only when the inflated gallery exposes a pager; setData scrolls it to the
     * normalised index.
     */
    lateinit var viewPager: EnhancedViewPager
    /**
     * Both recyclers stay null if their stub is missing or does not inflate to a
     * ZTouchInterceptRecyclerView.
     */
    var railRecycler: ZTouchInterceptRecyclerView? = null
    var infoRecycler: ZTouchInterceptRecyclerView? = null

    var railAdapter: UniversalAdapter? = null
    var infoAdapter: UniversalAdapter? = null

    override var interaction: Interaction? = interaction
    /**
     * Set when a backward drag switches the overlay, and cleared in onPageSelected.
     */
    private var isPageResetPending: Boolean = false
    /**
     * A non-zero value is logged and reset to 0 on detach, but only once the gallery is
     * initialised; setData also resets it.
     */
    var pendingSnippetAction: Int = 0
    // store the data from setdata
    var carouselAndListData: ZV2ResCardCarouselAndListData15? = null

    /**
     * Maps a possibly unbounded page index onto the carousel. With 5 media items and
     * currentSelectedPage 12 the result is 2. A null or empty carousel uses size 1, so the result
     * is 0, and without data it is also 0.
     */
    val normalisedCurrentIndex: Int
        get() = carouselAndListData?.run {
            val size = mediaCarousel?.size?.takeIf { it > 0 } ?: 1
            val pageIndex = currentSelectedPage ?: 0
            pageIndex % size
        } ?: 0

    /**
     * Gives "auto" only when shouldAutoScroll is true; null or false gives "swipe". It feeds both
     * the tracking payload and the detach log.
     */
    private val swipeType: String
        get() = if (carouselAndListData?.carouselData?.shouldAutoScroll?.takeIf { it } == true)
            "auto" else "swipe"

    /**
     * Fades the top-left overlay out while the page is dragged and back in near the end. Offsets
     * 0.20 to 0.45 map alpha from 1 down to 0: at 0.325 the mapped value is 0.5, so alpha is 0.5.
     * Offsets 0.60 to 0.85 map alpha from 0 up to 0.85. Between 0.45 and 0.60 no branch matches,
     * so alpha keeps its last value.
     */
    private fun applyTopLeftAlpha(type: ZV2ResCardCarouselAndListType15, positionOffset: Float) {
        val actionThreshold = RangeMapper.mapRange(positionOffset, 0.2f, 0.45f, 0f, 1f)
        val actionThreshold2 = RangeMapper.mapRange(positionOffset, 0.6f, 0.85f, 0.00f, 0.85f)
        // The ranges share their end points, and when takes the first match. So 0.20 and 0.45 fall
        // in the fade-out branch and 0.85 in the fade-in branch, and an offset of 0 lands in the
        // third branch with alpha 1.
        when (positionOffset) {
            in 0.20f..0.45f -> type.topLeftMediaContainer.alpha = (1 - actionThreshold)
            in 0.60f..0.85f -> type.topLeftMediaContainer.alpha = (actionThreshold2)
            in 0.00f..0.20f -> type.topLeftMediaContainer.alpha = 1.0f
            in 0.85f..1.00f -> type.topLeftMediaContainer.alpha = 1.0f
        }
    }

    /**
     * Every access builds a new adapter, so the rail and the info list each get their own
     * instance. Each adapter pairs a horizontal list of tag and info-rail renderers with a
     * standalone tag renderer. Without a provider it is built with two null entries.
     */
    private val universalAdapter: UniversalAdapter
        get() = uiLibInteraction?.let { uiLibInteraction ->
            val infoRailVr = HorizontalListVR(
                arrayListOf(
                    TagLayoutVewRendererType1(uiLibInteraction, 2),
                    InfoRailType4ViewRenderer(uiLibInteraction, 2)
                )
            )
            val tagVr = TagLayoutVewRendererType1(uiLibInteraction)

            UniversalAdapter(arrayListOf(infoRailVr, tagVr))
        } ?: UniversalAdapter(arrayListOf(null, null))

    /**
     * A single shared instance, so detach can remove the same listener that setData and attach
     * registered.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // Lets onPageScrolled skip the drag logic while the pager is settling, and reset the
            // overlay once it is settling or idle.
            carouselAndListData?.pagerScrollState = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Runs while dragging and also while idle; in the idle case the reset block below runs
            // afterwards and overrides it.
            if (carouselAndListData?.pagerScrollState != ViewPager.SCROLL_STATE_SETTLING) {
                applyTopLeftAlpha(this@ZV2ResCardCarouselAndListType15, positionOffset)

                // Decide which page the top-left container reflects while the pager is dragged
                when {
                    // The pager reports the left-hand page as position, so a match with the
                    // selected page means the user is dragging toward the next page.
                    position == (carouselAndListData?.currentSelectedPage ?: 0) -> {
                        when {
                            // Past halfway the overlay shows the next page. For example, with page
                            // 3 selected an offset of 0.6 sets the target to 4, and dropping back
                            // below 0.5 sets it to 3 again. The guards rebind only when the target
                            // changes, not on every frame.
                            positionOffset > 0.5 -> {
                                if (carouselAndListData?.nextSelectedPage == null || position + 1 != carouselAndListData?.nextSelectedPage) {
                                    carouselAndListData?.nextSelectedPage = position + 1
                                    updateTopLeftContainer(false, carouselAndListData?.nextSelectedPage)
                                }
                            }

                            else -> {
                                if (carouselAndListData?.nextSelectedPage == null || position != carouselAndListData?.nextSelectedPage) {
                                    carouselAndListData?.nextSelectedPage = position
                                    updateTopLeftContainer(false, carouselAndListData?.nextSelectedPage)
                                }
                            }
                        }
                    }

                    else -> {
                        // Dragging backwards: position is the page to the left of the selected
                        // one. Once a backward switch has happened, isPageResetPending makes later
                        // frames count from position + 1, not from a stale nextSelectedPage. It is
                        // cleared again in onPageSelected.
                        val nextSelectedPage = if (isPageResetPending) position + 1
                        else carouselAndListData?.nextSelectedPage ?: 0
                        // With page 4 selected and a backward drag, position is 3. At an offset of
                        // 0.4 the stored next page of 4 becomes 3 and the flag is set. Later
                        // frames compute 3 + 1 = 4, and 4 - 1 matches the stored 3, so nothing is
                        // rebound.
                        when {
                            positionOffset < 0.5 -> {
                                if (carouselAndListData?.nextSelectedPage == null || nextSelectedPage - 1 != carouselAndListData?.nextSelectedPage) {
                                    carouselAndListData?.nextSelectedPage = nextSelectedPage - 1
                                    updateTopLeftContainer(false, carouselAndListData?.nextSelectedPage)
                                    isPageResetPending = true
                                }
                            }
                            else -> {
                                // When the computed page already equals the stored target, the
                                // overlay falls back to the selected page. Otherwise, after the
                                // earlier example, an offset above 0.5 stores 4 again and shows
                                // it.
                                if (carouselAndListData != null && carouselAndListData?.nextSelectedPage != null && nextSelectedPage == carouselAndListData?.nextSelectedPage) {
                                    updateTopLeftContainer(false, carouselAndListData?.currentSelectedPage)
                                } else {
                                    carouselAndListData?.nextSelectedPage = nextSelectedPage
                                    updateTopLeftContainer(false, carouselAndListData?.nextSelectedPage)
                                }
                            }
                        }
                    }
                }
            }
            // Once the pager is settling or idle, full alpha and the selected page are restored,
            // dropping any drag state. A null state matches neither, so nothing changes.
            if (listOf(
                    ViewPager.SCROLL_STATE_SETTLING,
                    ViewPager.SCROLL_STATE_IDLE
                ).contains(carouselAndListData?.pagerScrollState)
            ) {
                topLeftMediaContainer.alpha = 1f
                updateTopLeftContainer(false, carouselAndListData?.currentSelectedPage)
            }
        }

        override fun onPageSelected(position: Int) {
            // Both fields are set to the settled page, so the next drag compares against it.
            carouselAndListData?.currentSelectedPage = position
            carouselAndListData?.nextSelectedPage = position
            isPageResetPending = false
            // Runs only while the preload is incomplete and the lazy-load optimisation is not
            // explicitly on. After 700 ms the preload is marked complete if the card still shows
            // the same item: with 5 items, page 7 and a current index of 2, both normalise to 2.
            if (carouselAndListData != null && carouselAndListData?.isPreloadProcessCompleted == false && carouselAndListData?.carouselData?.shouldUseLazyLoadOptimisation != true) {
                handler.postDelayed({
                    if (carouselAndListData?.isPreloadProcessCompleted == false && normalisePosition(position) == normalisedCurrentIndex) {
                        carouselAndListData?.isPreloadProcessCompleted = true
                    }
                }, 700)
            }
            // An offset of 0 falls in the 0 to 0.20 branch, so the overlay returns to alpha 1.
            applyTopLeftAlpha(this@ZV2ResCardCarouselAndListType15, 0.0f)
            // Passes true so the tag container re-measures for the new page's text.
            updateTopLeftContainer(true, position)
            val swipe = swipeType
            val pos = normalisePosition(position)
            val mediaData = carouselAndListData?.mediaCarousel?.let { getListItemOrNull(pos, it) }
            if (mediaData != null && !mediaData.isTracked) {
                // Only the entry for that table is edited: its payload's metadata object gets a
                // swipe field. If parsing fails or there is no metadata, getJSONObject throws; the
                // exception is logged and dispatch still goes ahead.
                val tracking = mediaData.trackingDataList?.find { it.tableName == "zsearch_events_log" }
                if (tracking?.commonPayload?.isNotEmpty() == true) {
                    try {
                        val commonJsonObject = JSONObject(tracking.commonPayload!!)
                        val analyticsJsonObject = commonJsonObject.getJSONObject("metadata")
                        analyticsJsonObject.put("swipe", swipe)
                        tracking.commonPayload = commonJsonObject.toString()
                    } catch (e: Exception) {
                        UiLibBridge.delegate?.logException(e)
                    }
                }
                // Dispatch happens only when a delegate is set, but isTracked is set either way,
                // so the item is not tracked again.
                UiLibBridge.delegate?.let {
                    AnalyticsTrackingProvider().dispatchTrackingData(mediaData)
                }
                mediaData.isTracked = true
            }
        }
    }

    /**
     * Works the same way as normalisedCurrentIndex. With 3 media items, position 7 gives 1; an
     * empty or null carousel divides by 1, not 0.
     */
    fun normalisePosition(position: Int): Int {
        return position % (carouselAndListData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1)
    }

    override fun onViewInflated(view: View) {
        // Super runs first so the base card's views exist before the overlay lookups below.
        super.onViewInflated(view)
        this.imageView = findViewById(R.id.image)
        this.mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        this.topLeftMediaContainer = findViewById(R.id.top_left_media_container)
        val abstractTopTagContainer: LinearLayout = topLeftMediaContainer.findViewById(R.id.top_tag_container)
        this.topTagContainer = abstractTopTagContainer
        val abstractTopLeftContainerTitle: StaticTextView = topLeftMediaContainer.findViewById(R.id.top_tag_container_title)
        this.topLeftContainerTitle = abstractTopLeftContainerTitle
        val abstractTopLeftContainerRightTitle: StaticTextView = topLeftMediaContainer.findViewById(R.id.top_tag_container_right_title)
        this.topLeftContainerRightTitle = abstractTopLeftContainerRightTitle
        val abstractTopLeftContainerSubtitle: StaticTextView = topLeftMediaContainer.findViewById(R.id.top_tag_container_subtitle)
        this.topLeftContainerSubtitle = abstractTopLeftContainerSubtitle

        // The rail is inflated and given an adapter and grid manager only while railRecycler is
        // still null.
        if (railRecycler == null) {
            val railView = (findViewById<View>(R.id.rail_stub) as? ViewStub)?.inflate()
            railRecycler = railView as? ZTouchInterceptRecyclerView
            railAdapter = universalAdapter
            railRecycler?.adapter = railAdapter
            railRecycler?.layoutManager =
                SpanLayoutConfigGridLayoutManager(context)
        }

        val infoView = (findViewById<View>(R.id.info_stub) as? ViewStub)?.inflate()
        infoRecycler = infoView as? ZTouchInterceptRecyclerView
        infoAdapter = universalAdapter
        infoRecycler?.adapter = infoAdapter
        infoRecycler?.layoutManager =
            SpanLayoutConfigGridLayoutManager(context)

        // The gallery is configured only when the stub inflates to a FrameLayout: rounded corners,
        // a 300 scroll duration and hidden swipe buttons.
        val inflatedMediaContainer = mediaContainerViewStub.inflate() as? FrameLayout
        if (inflatedMediaContainer != null) {
            mediaContainerView = inflatedMediaContainer
            media = mediaContainerView.findViewById(R.id.media)
            ViewUtils2.clipToRoundedCorners(0, context.resources.getDimension(R.dimen.dimen_20), this.mediaContainerView)
            media.setCustomScrollDuration(300)
            val leftSwipeButton = mediaContainerView.findViewById<StaticIconView>(R.id.left_swipe_button)
            val rightSwipeButton = mediaContainerView.findViewById<StaticIconView>(R.id.right_swipe_button)
            leftSwipeButton?.visibility = GONE
            rightSwipeButton?.visibility = GONE
            val initPager = media.viewPager

            if (initPager != null) {
                viewPager = initPager
            }
        }

        // The same surface colour is set as a plain background and then as a rounded background
        // using the base cornerRadius.
        this.setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.color_surface_primary, this.context))
        ViewUtils2.setRoundedBackground(
            ThemeUtils.getColorFromAttr(R.attr.color_surface_primary, this.context),
            cornerRadius,
            this
        )
        ViewUtils2.clipToRoundedCorners(0, context.resources.getDimension(R.dimen.sushi_action_item_drawable_size), this.imageView)

        // A tap on the card passes the current page's click action along with the secondary
        // action.
        setOnClickListener {
            notifyRestaurantClick(true)
        }
        media.setGradientVisibility(GONE)
        media.setDotsIndicatorVisibility(GONE)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Binds and shows the view only for a non-empty list; null or empty hides it. If the adapter
     * is null, the block yields null, so the view is hidden as well.
     */
    private fun <T : UniversalRvData> setListOrHide(list: List<T>?, view: ZTouchInterceptRecyclerView?, adapter: UniversalAdapter?) {
        if (list?.takeIf {
                it.isNotEmpty()
            }?.let {
                view?.visibility = View.VISIBLE

                adapter?.setItems(it)
            } == null) {
            view?.visibility = View.GONE
        }
    }

    /**
     * With useClickAction false the primary action is null; the secondary action is always passed,
     * and the media item is taken at the normalised current index.
     */
    fun notifyRestaurantClick(useClickAction: Boolean) {
        val mediaData = carouselAndListData?.mediaCarousel?.let { getListItemOrNull(normalisedCurrentIndex, it) }
        interaction?.onRestaurantClick(carouselAndListData,
            mediaData?.takeIf { useClickAction }?.clickAction,
            carouselAndListData?.secondaryClickAction)
    }

    /**
     * Acts only when scrolling is enabled and the flag actually changes. The timer is then killed
     * and set up again so the gallery picks up the new value; calling it with true while already
     * true does nothing.
     */
    fun updateAutoScroll(enable: Boolean) {
        if (carouselAndListData?.enableScrolling == true) {
            if (carouselAndListData?.run { carouselData?.shouldAutoScroll == enable } != true) {
                carouselAndListData?.carouselData?.shouldAutoScroll = enable
                media.killTimer()
                media.setUpAutoScroll()
            }
        }
    }

    /**
     * Ignores pages more than one away from the selected page: with page 4 selected, 3 and 5 are
     * bound but 6 is skipped. A null page counts as 0.
     */
    fun updateTopLeftContainer(requestLayout: Boolean, page: Int?) {
        val currentPage = page ?: 0
        val requestedPage = carouselAndListData?.currentSelectedPage ?: 0
        val distance = kotlin.math.abs(currentPage - requestedPage)
        if (distance > 1) {
            return
        }

        // The overlay shows whenever the normalised page has media, while the tag shows only when
        // that item has a topRightContainer.
        val mediaData = carouselAndListData?.mediaCarousel?.let { getListItemOrNull(normalisePosition(currentPage), it) }
        if (mediaData != null) {
            topLeftMediaContainer.visibility = View.VISIBLE
            val topRightContainer = mediaData.topRightContainer
            if (topRightContainer != null) {
                topTagContainer.visibility = View.VISIBLE
                // Each text keeps its own maxLines and defaults to one line; only the title
                // ellipsizes at the end.
                val titleText = ZTextData.Companion.create(
                    type = 11,
                    textData = topRightContainer.titleData,
                    maxLines = topRightContainer.titleData?.maxLines ?: 1,
                    ellipsize = TextUtils.TruncateAt.END,
                )
                val rightText = ZTextData.Companion.create(
                    type = 11,
                    textData = topRightContainer.rightTitleData,
                    maxLines = topRightContainer.rightTitleData?.maxLines ?: 1,
                )
                val subtitleText = ZTextData.Companion.create(
                    type = 1,
                    textData = topRightContainer.subtitleData,
                    maxLines = topRightContainer.subtitleData?.maxLines ?: 1,
                )

                val cornerRadius = ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_mini, context).toFloat()
                // Each colour takes the first value available: the item's own colour, then a
                // ColorData fallback (black at 0.3 opacity for the fill, white at 0.8 for the
                // border), then a theme colour.
                ViewUtils2.setBackgroundWithBorder(
                    topTagContainer,
                    ViewUtils2.getColorOrNull(
                        context,
                        topRightContainer.bgColor
                    ) ?: ViewUtils2.resolveColor(
                        context,
                        ColorData(
                            "black",
                            "500",
                            opacity = 0.3
                        )
                    ) ?: ThemeUtils.getColorFromAttr(R.attr.color_base_black, context),
                    floatArrayOf(
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius
                    ),
                    ViewUtils2.getColorOrNull(
                        context,
                        topRightContainer.borderColor
                    ) ?: ViewUtils2.resolveColor(
                        context,
                        ColorData(
                            "white",
                            "500",
                            opacity = 0.8
                        )
                    ) ?: ThemeUtils.getColorFromAttr(R.attr.color_base_grey_500, context),
                    ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_pico, context),
                    null,
                    null
                )

                val plalmostZero = ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_mini, context)
                topTagContainer.setPadding(
                    plalmostZero,
                    ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_micro, context),
                    plalmostZero,
                    ViewUtils2.getDimenPixelOffset(R.dimen.sushi_spacing_micro, context)
                )
                topLeftContainerTitle.bindTextData(titleText)
                topLeftContainerRightTitle.bindTextData(rightText)
                topLeftContainerSubtitle.bindTextData(subtitleText)
            } else {
                topTagContainer.visibility = View.GONE
            }
        }

        // A null or empty carousel always hides the overlay and tag, whatever the page check above
        // allowed.
        if (carouselAndListData?.mediaCarousel.isNullOrEmpty()) {
                topLeftMediaContainer.visibility = View.GONE
                topTagContainer.visibility = View.GONE
        }

        if (requestLayout) {
            topTagContainer.requestLayout()
        }
    }

    /**
     * Re-enables auto-scroll and, once the gallery is initialised, re-registers the shared
     * listener.
     */
    override fun onAttachToWindow() {
        updateAutoScroll(true)
        if (::media.isInitialized) {
            media.setOnPageChangeListener(pageChangeListener)
        }
    }

    /**
     * Pauses auto-scroll. If the gallery was set up, it also removes the listener and logs any
     * pending snippet action with the card's id and current swipeType before clearing it.
     */
    override fun onDetachFromWindow() {
        super.onDetachedFromWindow()
        updateAutoScroll(false)
        kotlin.run {
            if (::media.isInitialized) {
                media.viewPager?.removeOnPageChangeListener(pageChangeListener)
                pendingSnippetAction.takeIf { it != 0 }?.let {
                    UiLibBridge.delegate?.logSnippetAction(it, currentData?.identificationData?.id, "DINING", swipeType)
                    pendingSnippetAction = 0
                }
            }
        }
    }

    /**
     * Drops the pending preload check so it cannot run after detach.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Null data is stored before returning, so the pager state is cleared, but the views keep
     * their last binding.
     */
    override fun setData(data: ZV2ResCardCarouselAndListData15?) {
        carouselAndListData = data
        if (data == null) return
        this.setBaseData(data)
        pendingSnippetAction = 0

        if (carouselAndListData?.mediaCarousel != null && carouselAndListData?.mediaCarousel!!.isNotEmpty()) {
            this.imageView.visibility = View.GONE
            mediaContainerViewStub.visibility = View.VISIBLE
            media.visibility = View.VISIBLE
            // The gallery gets a weak reference, and carouselListener keeps the callback object
            // alive.
            media.interaction = WeakReference(CarouselGalleryCallbacks(this).also { carouselListener = it })
            // Copies the card's selected page into the carousel data, and sets the normalised page
            // before the listener and data are attached, so the gallery opens on the remembered
            // page.
            carouselAndListData?.carouselData?.currentSelectedPage = carouselAndListData?.currentSelectedPage
            media.setCurrentPageValue(normalisedCurrentIndex)
            media.setOnPageChangeListener(pageChangeListener)
            media.setData(carouselAndListData?.carouselData)
        } else {
            topLeftMediaContainer.visibility = View.GONE
            mediaContainerViewStub.visibility = View.GONE
            carouselAndListData?.imageData?.let {
                ImageDimensionHelper.setDimensionsFromWidth(it, carouselAndListData?.visibleCards ?: 1f)
                ViewUtils2.setImageData(imageView, it, 2f)
            }
        }
        // Scrolls the pager to the normalised index, then binds the overlay for the selected page.
        viewPager.setCurrentItem(normalisedCurrentIndex, true)
        updateTopLeftContainer(false, carouselAndListData?.currentSelectedPage)
        // An inactive card gets a greyscale image (saturation 0) and 0.7 child alpha. The active
        // branch restores saturation 1 and alpha 1, so a card rebound from inactive to active data
        // loses the grey look.
        if (carouselAndListData?.isInActive == true) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(matrix)
            imageView.colorFilter = filter
            ViewUtils2.setChildrenAlpha(this, 0.7f, null, ratingSnippet, title, subtitle)
        } else {
            val matrix = ColorMatrix()
            matrix.setSaturation(1f)
            val filter = ColorMatrixColorFilter(matrix)
            imageView.colorFilter = filter
            ViewUtils2.setChildrenAlpha(this, 1f, null, ratingSnippet, title, subtitle)
        }
        // With rail items, the separator's top and info_rail's bottom are linked to each other.
        // Without them, the separator's top is cleared and info_rail is pinned to the container
        // bottom with a negative base spacing.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this.container)
        if (!carouselAndListData?.items.isNullOrEmpty()) {
            constraintSet.connect(
                R.id.rail_top_separator,
                ConstraintSet.TOP,
                R.id.info_rail,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                R.id.info_rail,
                ConstraintSet.BOTTOM,
                R.id.rail_top_separator,
                ConstraintSet.TOP,
                0
            )
        } else {
            constraintSet.clear(R.id.rail_top_separator, ConstraintSet.TOP)
            constraintSet.connect(
                R.id.info_rail,
                ConstraintSet.BOTTOM,
                R.id.container,
                ConstraintSet.BOTTOM,
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)
            )
        }
        constraintSet.applyTo(container)
        // The lists are bound last; each is hidden when its data is null or empty.
        setListOrHide(carouselAndListData?.items, railRecycler, railAdapter)
        setListOrHide(carouselAndListData?.infoitems, infoRecycler, infoAdapter)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
