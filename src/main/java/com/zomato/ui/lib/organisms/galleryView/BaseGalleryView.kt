/*
 * Shows a horizontal ViewPager2 carousel of snippet items and keeps paging, tracking, autoplay and
 * auto-scroll in step with the host's lifecycle and visibility events. setData builds a fresh
 * adapter (InfiniteUniversalAdapter for a cyclic layout with more than one item) and then
 * setTransformation, which loads items, picks the start page and sets up the indicator,
 * decorations and page transformer. From then on the page change callback drives setViewPagerItem,
 * which fires impressions, attaches or detaches neighbours, sends visibility payloads and posts a
 * delayed resume. A self-rescheduling autoScroll loop runs on scrollHandler until a touch, pause
 * or destroy cancels it. currentData carries the mutable state these paths share (currentPosition,
 * lastSelectedIndex, shouldAutoPlay, shouldAutoScroll), so setData must run before the other calls
 * do anything.
 */
package com.zomato.ui.lib.organisms.galleryView

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.InfiniteUniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.notifyItemsWithPayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfigUtils
import com.zomato.ui.atomiclib.utils.rv.data.RvDragListener
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.video.SoundStateAware
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardType1VR
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadType1VR
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoType1VR
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigVH
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigVR
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderVR
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetVR
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetView
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.organisms.snippets.viewpager2.getRecyclerView
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2AnimatedDotDashPagerIndicator
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import com.zomato.ui.lib.organisms.snippets.viewpager2.transformers.MultiEffectPageTransformer
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Implements the list-host interfaces so a parent list can forward lifecycle, visibility, sound
 * and drag events into the carousel. The constructor's interaction is handed to each renderer when
 * setData builds the adapter, so replacing it with setBaseGalleryInteraction only reaches
 * renderers after the next setData; scroll tracking reads the field live.
 */
open class BaseGalleryView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var baseGalleryViewInteraction: GalleryScrollTrackingListener? = null
    ) : FrameLayout(ctx, attrs, defStyleAttr),
    DataBindable<BaseGalleryData>,
    LifecycleStateListenerView,
    CompletelyVisibleScrollListenerView,
    SoundStateAware,
    ViewRenderer,
    RvDragListener {

    /**
     * Replaced on every setData call; while it is null or empty, most methods below return without
     * doing anything.
     */
    var viewPagerAdapter: UniversalAdapter? = null
    /**
     * Set only by setZViewPagerV2Type and read by setData and setTransformation to choose the
     * adapter kind and the start page.
     */
    var zViewPagerType: Int = 0
    /**
     * Rebuilt on each setIndicatorView call; onInterceptTouchEvent resets it on every intercepted
     * touch.
     */
    private var indicatorView: ViewPager2OverflowIndicator? = null
    /**
     * Carries only the autoScroll chain, so clearing all its callbacks stops auto-scrolling
     * completely.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds before the first auto-scroll after ON_RESUME when layoutData gives no
     * initialAutoScrollDelay.
     */
    private val DEFAULT_INITIAL_AUTO_SCROLL_DELAY: Long = 5000
    /**
     * Delay in milliseconds between auto-scroll steps when layoutData gives no autoScrollDuration.
     */
    private val DEFAULT_AUTO_SCROLL_DELAY: Long = 5000
    /**
     * Holds the single delayed ON_RESUME posted by setViewPagerItem; the next page selection and
     * onDetachFromWindow cancel it.
     */
    private val autoPlayHandler = Handler(Looper.getMainLooper())
    /**
     * Shared by the callbacks below, which both read it and write currentPosition,
     * lastSelectedIndex, shouldAutoPlay and layoutData.shouldAutoScroll into it.
     */
    var currentData: BaseGalleryData? = null
    val viewPager: ViewPager2
    private val indicatorContainer: FrameLayout
    /**
     * Set on ACTION_DOWN and compared on ACTION_MOVE; before the first down the comparison uses 0.
     */
    private var initialTouchXCoordinate: Float? = null
    private var initialTouchYCoordinate: Float? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback

    /**
     * The layout must be inflated first so that pager and indicator_container exist before the
     * fields are assigned and the callback is registered.
     */
    init {
        View.inflate(context, R.layout.layout_base_gallery, this)
        viewPager = findViewById(R.id.pager)
        indicatorContainer = findViewById(R.id.indicator_container)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pageChangeCallback = getPageChangeCallBack()
        (viewPager.getRecyclerView())?.let {
            it.addOnChildAttachStateChangeListener(GalleryChildAttachStateChangeListener())
        }
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * While dragging starts, the normalised index of the page being left is stored and its child
     * is paused. At idle the child is resumed only when the settled page equals that stored index,
     * which means the drag came back to the same page; a real page change is resumed through
     * setViewPagerItem instead. Example: on page 2 a drag stores 2 and pauses; if the page settles
     * back on 2, then 2 == 2 and ON_RESUME is sent.
     */
    private fun getPageChangeCallBack(): ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                when(state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        currentData?.lastSelectedIndex = getNormalisedPosition(viewPager.currentItem)
                        notifyChildrenForLifecycleEvents(Lifecycle.Event.ON_PAUSE)
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        currentData?.apply {
                            val lastSelectedIndex = this.lastSelectedIndex
                            val currentSelectedIndex = getNormalisedPosition(viewPager.currentItem)
                            if (lastSelectedIndex != null && lastSelectedIndex == currentSelectedIndex) {
                                notifyChildrenForLifecycleEvents(Lifecycle.Event.ON_RESUME)
                            }
                        }
                    }
                }
                super.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stores the raw adapter position, not the normalised one; setTransformation and
                // onScrollVisibilityListener reuse it as an adapter position.
                currentData?.currentPosition = position
                setViewPagerItem(position)
            }


        }

    /**
     * Every renderer gets the same interaction. The media header renderer gets null when the
     * interaction does not implement its interface. Extra renderers from SnippetRendererFactory
     * are added, with nulls dropped, only when the interaction is a
     * UILibBaseSnippetInteractionProvider.
     */
    private fun getRendererList(): MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        val rendererList = mutableListOf<Any>()
        val listeningInteraction = baseGalleryViewInteraction
        rendererList.addAll(
            listOf(
                MastHeadVideoType1VR(listeningInteraction),
                MastHeadType1VR(listeningInteraction),
                MastHeadScratchCardType1VR(listeningInteraction),
                ResTopHeaderVR(listeningInteraction),
                MediaHeaderWithUIConfigVR(listeningInteraction as? MediaHeaderWithUIConfigVH.MediaHeaderWithUIConfigInteraction),
                ImageVideoPlayerSnippetVR(listeningInteraction),
            ))
        (baseGalleryViewInteraction as? UILibBaseSnippetInteractionProvider)?.let {
            rendererList.addAll(
                SnippetRendererFactory.buildBaseRenderers(it, ArrayList(), false).filterNotNull(),
            )
        }
        return rendererList
    }

    /**
     * Fake drags are ignored entirely. Any resume still pending from an earlier selection is
     * cancelled before the empty-adapter check, so selecting a page on an empty adapter still
     * cancels it.
     */
    private fun setViewPagerItem(position: Int) {
        if (viewPager.isFakeDragging) {
            return
        }
        autoPlayHandler.removeCallbacksAndMessages(null)
        if (viewPagerAdapter?.itemCount == null || viewPagerAdapter?.itemCount == 0) return
        val normalisedIndex = getNormalisedPosition(position)
        // The item is looked up by normalised index in the adapter items, and only
        // BaseTrackingData items are tracked.
        val data = viewPagerAdapter?.items?.let { getListItemOrNull(normalisedIndex, it) } as? BaseTrackingData

        data?.let {
            if (currentData?.shouldEnableImpressionTracking == true) {
                val trackingProvider = AtomicLibInit.createTrackingProvider()
                trackingProvider?.dispatchTrackingData(it)
                baseGalleryViewInteraction?.let { interaction ->
                    val direction = if (currentData?.lastSelectedIndex == normalisedIndex - 1) {
                        SwipeDirection.RIGHT
                    } else if (currentData?.lastSelectedIndex == normalisedIndex + 1) {
                        SwipeDirection.LEFT
                    } else {
                        null
                    }
                    interaction.handleScrollEventTracking(data, direction)
                }
            }
        }

        // Neighbours are detached before the visibility payloads below are sent.
        updateAdjacentItems(position)

        // The selected item is marked visible unless the adapter holds exactly one item, in which
        // case it gets visible = false.
        val rvItem = viewPager.getRecyclerView()?.findViewHolderForAdapterPosition(position)?.itemView
        (rvItem as? CompletelyVisibleGalleryItem)?.setCompletelyVisiblePayloadForChildren(
            CompletelyVisiblePayload(
                visible = viewPagerAdapter?.itemCount != 1
            )
        )

        // The guards at both ends keep neighbour lookups inside 0..itemCount-1; holders that are
        // not laid out come back null and are skipped.
        if (position != 0) {
            val rvPrevItem = viewPager.getRecyclerView()?.findViewHolderForAdapterPosition(position - 1)?.itemView
            (rvPrevItem as? CompletelyVisibleGalleryItem)?.setCompletelyVisiblePayloadForChildren(
                CompletelyVisiblePayload(
                    visible = false
                )
            )
        }
        if (position != viewPagerAdapter?.itemCount!! - 1) {
            val rvPrevItem = viewPager.getRecyclerView()?.findViewHolderForAdapterPosition(position + 1)?.itemView
            (rvPrevItem as? CompletelyVisibleGalleryItem)?.setCompletelyVisiblePayloadForChildren(
                CompletelyVisiblePayload(
                    visible = false
                )
            )
        }
        // A false shouldAutoPlay is used up once: it is flipped to true and this selection gets no
        // resume. Every later selection posts ON_RESUME 150 ms later on autoPlayHandler.
        if (currentData?.shouldAutoPlay == false) {
            currentData?.shouldAutoPlay = true
        } else {
            autoPlayHandler.postDelayed({ notifyChildrenForLifecycleEvents(Lifecycle.Event.ON_RESUME) }, 150)
        }
    }

    /**
     * A one-item adapter never scrolls. Otherwise the pager moves one page forward, or back to 0
     * from the last adapter position, and the method reschedules itself. The next delay is the
     * autoScrollDurationList entry at viewPager.currentItem, falling back to autoScrollDuration
     * and then to the default. Example: with three items on a non-cyclic adapter and currentItem
     * 2, the pager goes to 0.
     */
    fun autoScroll() {
        viewPagerAdapter?.itemCount?.let {
            if (viewPagerAdapter?.itemCount == 1) {
                return
            }
            currentData?.let { data ->
                data.apply {
                    currentPosition++
                }
            }
            if (viewPager.currentItem < viewPagerAdapter?.itemCount?.minus(1)!!) {
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            } else {
                viewPager.setCurrentItem(0, true)
            }
            // Clearing before posting keeps at most one pending step, even when autoScroll is
            // called from outside the loop.
            scrollHandler.removeCallbacksAndMessages(null)
            scrollHandler.postDelayed(
                { autoScroll() },
                currentData?.layoutData?.autoScrollDurationList?.let { getListItemOrNull(viewPager.currentItem, it) }
                    ?: (currentData?.layoutData?.autoScrollDuration?.toLong() ?: DEFAULT_AUTO_SCROLL_DELAY)
            )
        }
    }

    /**
     * The ACTION_DOWN point is stored. On each move, if the horizontal travel exceeds the
     * vertical, the parent is told not to intercept so that it keeps the swipe away from an
     * enclosing vertical scroller. Example: dx 30 and dy 10 means disallow. Every other action
     * hands control back to the parent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_MOVE) {
            if (abs(ev.x - (initialTouchXCoordinate ?: 0f)) > abs(
                    ev.y - (initialTouchYCoordinate ?: 0f)
                )
            ) {
                parent.requestDisallowInterceptTouchEvent(true)
            } else {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        } else if (ev?.action == MotionEvent.ACTION_DOWN) {
            initialTouchXCoordinate = ev.x
            initialTouchYCoordinate = ev.y
            parent.requestDisallowInterceptTouchEvent(false)
        } else {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        // Every touch turns auto-scroll off in the data and cancels the pending step, so a later
        // ON_RESUME does not restart it until data with shouldAutoScroll true is set again.
        currentData?.layoutData?.shouldAutoScroll = false
        scrollHandler.removeCallbacksAndMessages(null)
        indicatorView?.resetProvider()
        // The decision is left to FrameLayout; this override only adjusts the parent and
        // auto-scroll state.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Items must be loaded by setupItems before setCurrentItem, or the target index would exceed
     * the item count. A cyclic gallery at stored position 0 starts at the adapter's
     * getStartPosition; otherwise it starts at the stored currentPosition.
     */
    open fun setTransformation() {
        setupItems()
        viewPager.offscreenPageLimit = 1
        // Type 1 is the cyclic carousel
        val isCyclic = zViewPagerType == 1
        val isAtFirstPosition = currentData?.currentPosition == 0
        val normalisedItemIndex = if(isCyclic && isAtFirstPosition) {
            viewPagerAdapter?.getStartPosition() ?: 0
        } else {
            currentData?.currentPosition ?: 0
        }
        setIndicatorView()
        // The infinite adapter jumps there without animation, while ViewPager2.setCurrentItem(int)
        // scrolls smoothly.
        if(viewPagerAdapter is InfiniteUniversalAdapter) {
            viewPager.setCurrentItem(normalisedItemIndex, false)
        } else {
            viewPager.setCurrentItem(normalisedItemIndex)
        }
        // All existing decorations are removed so that repeated setData calls do not stack
        // spacing.
        val rv = viewPager.getRecyclerView()
        rv?.let {
            while (rv.itemDecorationCount > 0) {
                rv.removeItemDecorationAt(0)
            }
        }
        // A transformer is built 150 ms later, and only when both tiltAngle and translationX are
        // set; otherwise null removes any transformer set earlier.
        viewPager.postDelayed({
            val animationPageTransformer = if (
                currentData?.pageTransformerData?.tiltAngle != null &&
                currentData?.pageTransformerData?.translationX != null) {
                MultiEffectPageTransformer(
                    pageSpacing = currentData?.pageTransformerData?.translationX,
                    rotationAngle = currentData?.pageTransformerData?.tiltAngle,
                    blurRadius = currentData?.pageTransformerData?.blurRadius
                )
            } else null
            viewPager.setPageTransformer(animationPageTransformer)
        }, 150L)

        // Spacing is added only when both horizontal and vertical spacing are given. The values
        // are dimension resource ids resolved per view, and only ImageVideoPlayerSnippetView pages
        // get the offsets: equal left/right and equal top/bottom.
        if (currentData?.pageTransformerData != null && currentData?.pageTransformerData?.horizontalSpacing != null && currentData?.pageTransformerData?.verticalSpacing != null) {
            val itemDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    if (view is ImageVideoPlayerSnippetView) {
                        // Apply offsets to the view
                        val horizontalMargin = ViewUtils2.getDimensionPixelOffset(
                            currentData?.pageTransformerData?.horizontalSpacing ?: R.dimen.dimen_0,
                            view.context)

                        val verticalMargin = ViewUtils2.getDimensionPixelOffset(
                            currentData?.pageTransformerData?.verticalSpacing ?: R.dimen.dimen_0,
                            view.context)

                        outRect.apply {
                            left = horizontalMargin
                            right = horizontalMargin

                            top = verticalMargin
                            bottom = verticalMargin
                        }
                    }
                }
            }
            viewPager.getRecyclerView()?.addItemDecoration(itemDecoration)
        }


        // When shouldDisableNestedScroll is true, nested scrolling is turned off on the inner
        // RecyclerView; otherwise it is turned on.
        val shouldDisableNestedScroll
             = (currentData?.pageTransformerData?.shouldDisableNestedScroll == true)

        viewPager.getRecyclerView()?.isNestedScrollingEnabled = !shouldDisableNestedScroll
    }

    /**
     * Finds the first adapter item whose IdentifiableData id equals id, and return@run stops the
     * scan at that match. A null id also matches the first item that is not IdentifiableData. The
     * item index is used directly as the adapter position. The reference holds null when that
     * holder is not laid out, and the method returns null when no item matches.
     */
    fun getChildViewFromId(id: String?): WeakReference<View>? {
        var index = -1
        viewPagerAdapter?.run {
            items?.forEachIndexed { i, item ->
                if ((item as? IdentifiableData)?.id == id) {
                    index = i
                    return@run
                }
            }
        }
        if (index != -1) {
            val rv = viewPager.getRecyclerView()
            return WeakReference(rv?.findViewHolderForAdapterPosition(index)?.itemView)
        }
        return null
    }

    /**
     * The container is emptied on every call. If there is no indicator type, the method returns
     * leaving visibility as it was and the margins unchanged.
     */
    fun setIndicatorView() {
        indicatorContainer.removeAllViews()
        currentData?.layoutData?.pagingConfig?.indicatorType ?: return
        when (
            currentData
                ?.layoutData
                ?.pagingConfig
                ?.let { PagingConfigUtils.indicatorTypeToIndex(it) }
        ) {
            // Type index 0 gets the overflow indicator and 4 the animated dot-dash one, with at
            // most maxIndicatorVisibleCount dots (or 12). Any other index hides the container and
            // returns before the margins are applied.
            0 -> {
                indicatorView = ViewPager2OverflowIndicator(context)
                indicatorView?.attachViewPager(viewPager)

            }
            4 -> {
                indicatorView = ViewPager2AnimatedDotDashPagerIndicator(context).apply {
                    maxIndicatorShownCount =
                        currentData?.layoutData?.pagingConfig?.maxIndicatorVisibleCount
                            ?: 12
                }.apply {
                    attachViewPager(this@BaseGalleryView.viewPager)
                }
            }
            else -> {
                indicatorContainer.visibility = View.GONE
                return
            }
        }

        if (indicatorView != null) {
            indicatorView?.layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            indicatorContainer.visibility = View.VISIBLE
            indicatorView?.visibility = View.VISIBLE

            indicatorContainer.addView(indicatorView)
            // The alignment index becomes the layout gravity, and 81 is passed when pagingConfig
            // is null.
            ViewUtils2.setLayoutGravity(currentData?.layoutData?.pagingConfig?.let {
                PagingConfigUtils.indicatorAlignmentToIndex(
                    it
                )
            } ?: 81, indicatorView!!)

            indicatorView?.setIndicatorConfig(
                IndicatorConfig(
                    type = currentData?.layoutData?.pagingConfig?.let {
                        PagingConfigUtils.indicatorTypeToIndex(
                            it
                        )
                    } ?: 0,
                    currentData?.layoutData?.autoScrollDuration?.toLong() ?: DEFAULT_AUTO_SCROLL_DELAY,
                    currentData?.layoutData?.autoScrollDurationList
                ),
            )
            // An infinite adapter's real item count is used rather than its itemCount, so the
            // number of dots follows the data size.
            indicatorView?.count = viewPagerAdapter?.let {
                (it as? InfiniteUniversalAdapter)?.items?.size ?: it.itemCount
            } ?: 0
            // Selected, unselected and selected-border colours each fall back to a fixed sushi
            // grey resource when the data gives none.
            indicatorView?.let {
                it.setSelectedIndicatorColor(
                    ViewUtils2.getColorFromData(
                        it.context,
                        currentData?.layoutData?.pagingConfig?.selectedColor
                    ) ?: it.resources.getColor(R.color.sushi_grey_050)
                )
            }
            indicatorView?.let {
                it.setDefaultIndicatorColor(
                    ViewUtils2.getColorFromData(
                        it.context,
                        currentData?.layoutData?.pagingConfig?.unSelectedColor
                    ) ?: it.resources.getColor(
                        R.color.sushi_grey_400
                    )
                )
            }
            indicatorView?.let {
                it.setSelectedStateBorderColor(
                    ViewUtils2.getColorFromData(
                        it.context,
                        currentData?.layoutData?.pagingConfig?.selectedStateBorderColor
                    ) ?: it.resources.getColor(R.color.sushi_grey_500)
                )
            }

            // The indicator provider is reset unless auto-scroll is on.
            if (currentData?.layoutData?.shouldAutoScroll != true) {
                indicatorView?.resetProvider()
            }
        }
        // A configured marginBottom overrides the default page-side bottom spacing.
        if (currentData?.indicatorLayoutConfig != null) {
            ViewUtils2.updateMargins(
                indicatorContainer,
                marginTop = null,
                marginLeft = null,
                marginRight = null,
                marginBottom = currentData?.indicatorLayoutConfig?.marginBottom
            )
        } else {
            ViewUtils2.setMarginsFromDimens(indicatorContainer, bottom = R.dimen.sushi_spacing_page_side)
        }
    }

    /**
     * For the infinite adapter, raw positions 0 to 499 are each mapped through wrapPosition to an
     * item. Nested HorizontalListProvider items that match get an ItemChanged payload carrying
     * their nested index, while plain items that match get the payload as is, notified at the raw
     * position. Any other adapter delegates to notifyItemsWithPayload with the same predicate.
     */
    fun updateItem(payload: Any, predicate: (UniversalRvData) -> Boolean) {

        when (val adapter = viewPagerAdapter) {
            is InfiniteUniversalAdapter -> adapter.run {
                val conditionMatcher = { item: UniversalRvData, _: Any -> predicate(item) }
                // Scans the first 500 adapter positions
                repeat(500) { position ->
                    val positionIndex = adapter.wrapPosition(position)
                    val item = adapter.items[positionIndex]
                    if(item is HorizontalListProvider) {
                            item.horizontalListItems?.forEachIndexed { index, nestedItem ->
                                if (conditionMatcher.invoke(
                                        nestedItem,
                                        payload
                                    )
                                ) {
                                    adapter.notifyItemChanged(
                                        position,
                                        HorizontalListVR.HorizontalVRPayload.ItemChanged(
                                            index = index,
                                            payload = payload
                                        )
                                    )
                                }
                            }
                    } else if (conditionMatcher.invoke(
                            item,
                            payload
                        )
                    ) {
                        adapter.notifyItemChanged(position, payload)
                    }
                }
            }
            else ->
                adapter?.notifyItemsWithPayload(payload) { predicate(this) }
        }
    }

    fun updateViewPager(
        data: ToggleButtonData? = null,
        togglePayload: TogglePayload? = null
    ) {
        // The payload goes to every adapter item equal to the current page's data, compared with
        // ==.
        val currentItemData = getCurrentGalleryItemData()?.itemData
        // An explicit togglePayload wins; otherwise one is built from data, with state false when
        // data or isSelected is null.
        val payload = togglePayload ?: TogglePayload(
            state = data?.isSelected == true,
            id = data?.id ?: "",
        )
        updateItem(payload) { galleryData ->
            currentItemData == galleryData
        }
    }

    fun setBaseGalleryInteraction(interaction: GalleryScrollTrackingListener?) {
        baseGalleryViewInteraction = interaction
    }

    /**
     * Passing null clears currentData and returns, leaving the previous adapter in place. A cyclic
     * layout gets the infinite adapter only with more than one item. The renderer list is rebuilt
     * for each new adapter.
     */
    override fun setData(data: BaseGalleryData?) {
        currentData = data
        currentData ?: return
        setZViewPagerV2Type()
        val isCyclic = zViewPagerType == 1
        val shouldSupportInfinite = isCyclic && ((currentData?.data?.size ?: 0) > 1)
        viewPagerAdapter = if(shouldSupportInfinite) InfiniteUniversalAdapter(getRendererList())
        else UniversalAdapter(getRendererList())
        viewPager.adapter = viewPagerAdapter
        setTransformation()

        var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        // Masthead types get a height of screen width divided by mastheadAspectRatio; all other
        // types wrap content. The type is taken from the page chosen by setTransformation.
        when (getCurrentGalleryItemData()?.type) {
            "masthead_video_snippet_1", "masthead_story_snippet_1", "masthead_image_snippet_1", "masthead_scratch_card_snippet_1" -> {
                height =
                    (ViewUtils2.getScreenWidth() / MastHeadBaseVH.mastheadAspectRatio).toInt()
            }
        }
        layoutParams.apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = height
        }
        // Both this view and the pager get the same size, so the pager never outgrows the frame.
        viewPager.layoutParams.apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = height
        }
    }

    /**
     * Unlike setViewPagerItem, this ignores shouldEnableImpressionTracking and always dispatches
     * for a BaseTrackingData item.
     */
    fun fireCurrentItemImpression() {
        getCurrentGalleryItemData()?.let {
            val data = it.itemData as? BaseTrackingData
            data?.let {
                AtomicLibInit.createTrackingProvider()?.dispatchTrackingData(
                    it
                )
            }
        }
    }

    open fun setZViewPagerV2Type() {
        val layoutType = currentData?.layoutData?.layoutType
        // Any layoutType other than "cyclic_carousel", including null, gives 0.
        zViewPagerType = if (layoutType == "cyclic_carousel") 1
        else 0
    }

    /**
     * Entries with null itemData are dropped, so adapter indices can then differ from indices into
     * currentData.data, which getCurrentGalleryItemData uses.
     */
    fun setupItems() {
        val renderItems = mutableListOf<UniversalRvData>()
        currentData?.data?.forEach {
            it.itemData?.let { data -> renderItems.add(data) }
        }
        viewPagerAdapter?.replaceItems(renderItems)
    }

    // Attaches the item at the given position and detaches its neighbours, wrapping around at both ends.
    fun updateAdjacentItems(position: Int) {
        viewPager.getRecyclerView()?.findViewHolderForAdapterPosition(position)?.itemView.let {
            (it as? HelperViewRenderer)?.onAttachToWindow()
        }
        if (position != 0) {
            viewPager.getRecyclerView()?.findViewHolderForAdapterPosition(position - 1)?.itemView.let {
                (it as? HelperViewRenderer)?.onDetachFromWindow()
            }
        } else if ((viewPagerAdapter?.itemCount ?: 0) > 1) {
            // At position 0 the left neighbour is the last adapter position, and at the last
            // position the right neighbour is 0. With a single item nothing is detached.
            viewPager.getRecyclerView()?.findViewHolderForAdapterPosition(viewPagerAdapter?.itemCount!! - 1).let {
                (it?.itemView as? HelperViewRenderer)
            }?.onDetachFromWindow()
        }

        if (position != viewPagerAdapter?.itemCount!! - 1) {
            viewPager.getRecyclerView()?.findViewHolderForAdapterPosition(position + 1)?.itemView.let {
                (it as? HelperViewRenderer)
            }?.onDetachFromWindow()
        } else if ((viewPagerAdapter?.itemCount ?: 0) > 1) {
            viewPager.getRecyclerView()?.findViewHolderForAdapterPosition(0).let {
                (it?.itemView as? HelperViewRenderer)
            }?.onDetachFromWindow()
        }
    }

    /**
     * The event is logged, then forwarded to the current child before the auto-scroll timer is
     * handled.
     */
    override fun onLifecycleEventChanged(lifeCycleEvent: Lifecycle.Event) {
        UiLibBridge.trackingDelegate?.sendTrackingEvents(BASE_GALLERY_LIFECYCLE_EVENT, lifeCycleEvent.name)
        notifyChildrenForLifecycleEvents(lifeCycleEvent)
        when (lifeCycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                scrollHandler.removeCallbacksAndMessages(null)
                // When shouldAutoScroll is true, the loop restarts after the
                // autoScrollDurationList entry at the current item, else initialAutoScrollDelay,
                // else the default; when it is false the timer just stays cleared.
                val isAutoScrollingToBeStopped =
                    currentData?.layoutData?.shouldAutoScroll == true
                if (isAutoScrollingToBeStopped) {
                    scrollHandler.postDelayed(
                        { autoScroll() },
                        currentData?.layoutData?.autoScrollDurationList?.let { getListItemOrNull(viewPager.currentItem, it) } ?:
                        (currentData?.layoutData?.initialAutoScrollDelay?.toLong() ?: DEFAULT_INITIAL_AUTO_SCROLL_DELAY)
                    )
                }
            }
            // Pause and destroy only cancel auto-scroll; autoPlayHandler is not touched here.
            Lifecycle.Event.ON_PAUSE -> {
                scrollHandler.removeCallbacksAndMessages(null)
            }
            Lifecycle.Event.ON_DESTROY -> {
                scrollHandler.removeCallbacksAndMessages(null)
            }
            else -> {
                // Not Implemented
            }
        }
    }

    /**
     * On becoming visible, the current page and its neighbours are re-attached using the stored
     * raw currentPosition; hiding is passed on to the children.
     */
    override fun onScrollVisibilityListener(payload: CompletelyVisiblePayload) {
        if (payload.visible) {
            currentData?.let { updateAdjacentItems(it.currentPosition) }
        } else {
            notifyChildrenForCompletelyVisiblePayload(payload)
        }
    }

    override fun onAttachToWindow() {
        // not implemented
    }

    /**
     * The hidden payload goes to all children, and a pending delayed resume is dropped so it
     * cannot play after detach.
     */
    override fun onDetachFromWindow() {
        notifyChildrenForCompletelyVisiblePayload(CompletelyVisiblePayload(visible = false))
        autoPlayHandler.removeCallbacksAndMessages(null)
    }

    override fun onRvDragStarted() {
        // not implemented
    }

    override fun setSoundState(isSoundOn: Boolean) {
        // The predicate accepts every item, so each item, or each scanned position for the
        // infinite adapter, gets the sound payload.
        updateItem(SoundChangedPayload(isSoundOn)) { true }
    }

    /**
     * Every adapter position is visited, but only holders that are laid out exist. Of those, only
     * LifecycleStateListenerView children whose normalised position equals the current page's get
     * the event.
     */
    open fun notifyChildrenForLifecycleEvents(lifeCycleEvent: Lifecycle.Event) {
        if (viewPagerAdapter?.itemCount != 0 && viewPagerAdapter?.itemCount != null) {
            for (pos in 0..viewPagerAdapter?.itemCount!! - 1) {
                viewPager.getRecyclerView()?.findViewHolderForAdapterPosition(pos)?.itemView?.let { it ->
                     if (it is LifecycleStateListenerView &&
                        getNormalisedPosition(viewPager.currentItem) ==
                        getNormalisedPosition(pos)) {
                        it.onLifecycleEventChanged(lifeCycleEvent)
                    }
                }
            }
        }
    }

    /**
     * Every laid-out child gets the payload for its own children, and only the current page also
     * gets it through onScrollVisibilityListener.
     */
    fun notifyChildrenForCompletelyVisiblePayload(payload: CompletelyVisiblePayload) {
        if (viewPagerAdapter?.itemCount != 0 && viewPagerAdapter?.itemCount != null) {
            for (pos in 0..viewPagerAdapter?.itemCount!! - 1) {
                viewPager.getRecyclerView()?.findViewHolderForAdapterPosition(pos)?.itemView?.let { it ->
                    (it as? CompletelyVisibleGalleryItem)
                        ?.setCompletelyVisiblePayloadForChildren(payload)
                    // Need to post completely visible payload to the current view too
                    if (getNormalisedPosition(viewPager.currentItem) ==
                        getNormalisedPosition(pos)) {
                        (it as? CompletelyVisibleScrollListenerView)
                            ?.onScrollVisibilityListener(payload)
                    }
                }
            }
        }
    }

    /**
     * Tells every laid-out child that implements RvDraggingStartedListener; onRvDragStarted does
     * not call this.
     */
    fun notifyChildrenForRvDraggingPayload() {
        if (viewPagerAdapter?.itemCount != 0 && viewPagerAdapter?.itemCount != null) {
            for (pos in 0..viewPagerAdapter?.itemCount!! - 1) {
                viewPager.getRecyclerView()?.findViewHolderForAdapterPosition(pos)?.itemView?.let { it ->
                    (it as? RvDraggingStartedListener)?.onRvDraggingStarted()
                }
            }
        }
    }

    /**
     * Indexes currentData.data by the normalised current item; returns null when there is no data
     * or the index is out of range.
     */
    fun getCurrentGalleryItemData(): BaseGalleryItemData? {
        var item: BaseGalleryItemData? = null
        currentData?.let {
            currentData?.data?.let {
                item = getListItemOrNull(
                    getNormalisedPosition(
                        viewPager.currentItem
                    ),
                    it
                )
            }
        }
        return item
    }

    fun getNormalisedPosition(position: Int): Int {
        // For a non-infinite adapter the position is returned unchanged.
        return (viewPagerAdapter as? InfiniteUniversalAdapter)?.wrapPosition(position) ?: position
    }

    fun removeAllItems() {
        // Only the adapter's items are cleared; currentData keeps its list.
        viewPagerAdapter?.clear()
    }

    fun enableImpressionTracking(shouldTrack: Boolean) {
        // Has no effect until setData has stored data.
        currentData?.let { it.shouldEnableImpressionTracking = shouldTrack }
    }

    /**
     * position is a raw adapter position. A null itemData does nothing beyond the log. The current
     * page is detached before it is rebound, and positions at or past itemCount are ignored.
     */
    fun updateItem(item: BaseGalleryItemData, position: Int) {
        UiLibBridge.trackingDelegate?.sendTrackingEvents(BASE_GALLERY_LIFECYCLE_EVENT, "updateItem", position.toString())
        item.itemData?.let { itemData ->
            if (position == viewPager.currentItem) {
                (viewPager.getRecyclerView()?.findViewHolderForAdapterPosition(position)?.itemView as? HelperViewRenderer)
                    ?.onDetachFromWindow()
            }
            if (position < (viewPagerAdapter?.itemCount ?: 0)) {
                viewPagerAdapter?.updateItem(position, itemData)
            }
        }
    }

    companion object {
        const val BASE_GALLERY_LIFECYCLE_EVENT = "base_gallery_lifecycle_event"
    }
}
