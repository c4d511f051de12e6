/*
 * Renders a filter pill bar in one of two layouts: a single horizontally scrolling RecyclerView
 * with sticky lead and trail buttons, or two stacked rails of PillViews inside a
 * HorizontalScrollView. setData stores the data in pillData, then picks the layout by whether
 * multiRailFilterData is present. Each layout's container is inflated from its ViewStub on first
 * use, and the other layout is hidden. The single rail shows or hides pill tooltips by pushing
 * payloads from a scroll listener. The multi-rail path reuses PillView children in place and
 * reports impressions for pills that fit within the screen width, rewriting each pill's tracking
 * payload with its row and column before dispatching it.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.AnimatingPillRenderer
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer.PillData
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer.PillViewTooltipPayload
import com.zomato.android.zcommons.filters.pills.vr.TogglePillRenderer
import com.zomato.android.zcommons.filters.utils.PillDiffCallback
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.utils.ButtonViewBinder
import com.zomato.android.zcommons.utils.JsonAndActionUtils
import com.zomato.commons.concurrency.ExecutorDispatchers
import com.zomato.commons.network.BaseGsonParser
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.setRecyclerViewCustomTouchListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.utils.rv.helper.UnevenSpacingProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bindable view for HorizontalPillRvData. The constructor's listener is handed to every PillView
 * it creates and to the adapter's renderers. The renderers receive the value held when the adapter
 * is first built, so later reassignments of listener only reach PillViews created afterwards.
 */
class HorizontalPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var listener: PillView.PillListener? = null,
) : FrameLayout(context, attrs, defStyle), DataBindable<HorizontalPillRvData> {

    @JvmField val DEFAULT_SPAN = 2

    /**
     * Extra clearance the scroll listener requires on each side of a pill before counting it as
     * fully visible.
     */
    private val spacingLoose = ViewUtils2.dimenPx(R.dimen.sushi_spacing_loose, context)

    companion object {
        // Zero, used both as the start scroll coordinate and as the fallback count when a
        // container or list is absent.
        const val START_INDEX = 0

        // Runs off the main thread on IO, and the empty exception handler silently drops any
        // failure inside the coroutine. For each pill, every tracking entry's commonPayload is
        // parsed, its metadata gets row_index and column_index, and the result is serialized back
        // into commonPayload in place. The pill is then marked tracked and dispatched to the
        // tracking provider. An empty list launches nothing.
        fun trackFilterPillImpressionEvent(
            impressions: ArrayList<PillData?>,
        ) {
            if (impressions.isNotEmpty()) {
                ExecutorDispatchers.dispatcher.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                    impressions.forEach { impression ->
                        impression?.trackingDataList?.forEach { trackingData ->
                            val commonPayload: String? = trackingData.commonPayload
                            val map = JsonAndActionUtils.parseToHashMap(commonPayload)

                            // Works on a mutable copy so the parsed map itself is not modified
                            // before the payload is re-serialized.
                            val mapCopyToModify: MutableMap<String, Any?> = HashMap()
                            mapCopyToModify.putAll(map as Map<String, Any?>)

                            // Metadata may already be a map, or it may be a JSON string, which is
                            // the form this method itself writes back at the next step. The
                            // fallback re-parses that string, so a payload processed once can be
                            // processed again.
                            val metaDataFromTrackingData: MutableMap<String, Any?> = (mapCopyToModify["metadata"] as? Map<String, Any?>)?.toMutableMap()
                                ?: (JsonAndActionUtils.parseToHashMap(mapCopyToModify["metadata"]?.toString()) as MutableMap<String, Any?>)

                            // If the positional info or index is null, Kotlin's nullable toString
                            // stores the text "null" rather than omitting the key.
                            metaDataFromTrackingData["row_index"] = impression.pillDataPositionalInfo?.rowIndex.toString()
                            metaDataFromTrackingData["column_index"] = impression.pillDataPositionalInfo?.columnIndex.toString()
                            CommonsEventSender.getCommunicator()
                            mapCopyToModify["metadata"] = BaseGsonParser.toJson(metaDataFromTrackingData, "CHAT")
                            CommonsEventSender.getCommunicator()
                            trackingData.commonPayload = BaseGsonParser.toJson(mapCopyToModify, "CHAT")
                        }
                        // Also set by trackVisibleRailPillImpressions before calling here; setting
                        // it again covers other callers.
                        impression?.isTracked = true
                        AtomicLibInit.createTrackingProvider()?.dispatchTrackingData(impression)
                    }
                }
            }
        }
    }

    /**
     * Stays null until the single-rail stub is inflated.
     */
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private val recyclerStub: ViewStub
    private val multiRailStub: ViewStub
    /**
     * Together with the rail containers, stays null until the multi-rail stub is inflated by
     * setDataForMultiRailFilters.
     */
    @JvmField var multiRailScrollView: HorizontalScrollView? = null
    @JvmField var multiRailLinearLayout: LinearLayout? = null
    private var primaryRailContainer: LinearLayout? = null
    private var secondaryRailContainer: LinearLayout? = null
    /**
     * Latest bound data. The multi-rail scroll listener and impression tracking read this rather
     * than a parameter, so it must be assigned before either runs.
     */
    var pillData: HorizontalPillRvData? = null
    var adapter: UniversalAdapter? = null
    /**
     * Hash of the last single-rail data applied. It starts at 0, so the first bind applies unless
     * the data happens to hash to 0.
     */
    var previousHashCode = 0
    private val leftGradient: View
    private val rightGradient: View
    private val stickyContainer: FrameLayout
    private val leadPillView: PillView
    private val trailPillView: PillView

    init {
        // Inflates the shared layout once; the stubs and sticky buttons are looked up from it and
        // kept for the view's lifetime.
        View.inflate(context, R.layout.pill_recycler_container, this)
        leftGradient = findViewById(R.id.left_gradient)
        rightGradient = findViewById(R.id.right_gradient)
        recyclerStub = findViewById(R.id.pillRvContainer)
        multiRailStub = findViewById(R.id.multiRailFilterContainer)
        stickyContainer = findViewById(R.id.sticky_recycler_container)
        leadPillView = stickyContainer.findViewById(R.id.leadPillView)
        trailPillView = stickyContainer.findViewById(R.id.trailPillView)
    }

    /**
     * Inflates the multi-rail stub only while multiRailScrollView is null, so it happens once. Its
     * scroll listener writes scrollX into the current pillData, letting a later bind restore the
     * position.
     */
    private fun setDataForMultiRailFilters(data: HorizontalPillRvData) {
        if (multiRailScrollView == null) {
            (multiRailStub.inflate() as? HorizontalScrollView)?.let { scrollView ->
                multiRailScrollView = scrollView
                multiRailLinearLayout = scrollView.findViewById(R.id.multiRailLinearLayout)
                primaryRailContainer = scrollView.findViewById(R.id.primaryFilterRailContainer)
                secondaryRailContainer = scrollView.findViewById(R.id.secondaryFilterRailContainer)
                multiRailScrollView?.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                    pillData?.multiRailFilterData?.scrollPositionX = scrollX
                }
            }
        }
        // Multi-rail mode uses taller edge gradients than the 32-size single rail.
        setGradientHeight(ViewUtils2.dimenPx(R.dimen.size_72, context))

        data.multiRailFilterData?.let { multiRailFilterData ->
            multiRailScrollView?.visibility = View.VISIBLE
            // Only one layout is visible at a time; the RecyclerView may still be null here if
            // single-rail mode was never used.
            recyclerView?.visibility = View.GONE

            setDataForPrimaryRailFilters(data)
            setDataForSecondaryRailFilters(data)

            // Runs after both rails are bound, measuring against the full screen width and the
            // per-pill widths supplied in the data.
            trackVisibleRailPillImpressions(ViewUtils2.getScreenWidth(context))

            // scrollToStart is a one-shot request: it is cleared after use, so later binds restore
            // the saved scrollPositionX instead.
            if (multiRailFilterData.scrollToStart) {
                multiRailScrollView?.scrollTo(START_INDEX, START_INDEX)
                multiRailFilterData.scrollToStart = false
            } else {
                multiRailScrollView?.scrollTo(multiRailFilterData.scrollPositionX, START_INDEX)
            }

            return
        }

        multiRailScrollView?.visibility = View.GONE
    }

    /**
     * Reconciles the primary container's child count with the number of primary filters, then
     * binds each pill by index. Children are reused rather than recreated, so only the count
     * difference is added or removed. For example, 5 children and 3 filters removes indices 4 and
     * 3, working from the end so earlier indices stay valid; 2 children and 4 filters appends two
     * new pills.
     */
    private fun setDataForPrimaryRailFilters(data: HorizontalPillRvData) {

        val primaryRailContainerSize: Int = primaryRailContainer?.childCount ?: START_INDEX
        val multiRailFilterDataSize: Int = data.multiRailFilterData
            ?.takeIf { it.primaryRailFilters != null }
            ?.primaryRailFilters?.size ?: START_INDEX

        when {

            // An empty container gets one new PillView per filter; if there are no filters,
            // nothing is added.
            primaryRailContainerSize == START_INDEX -> {
                repeat(multiRailFilterDataSize) {
                    primaryRailContainer?.let { container ->
                        (PillView(context).apply { listener = this@HorizontalPillView.listener }).apply {
                            layoutParams = ViewGroup.MarginLayoutParams(
                                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                ViewGroup.MarginLayoutParams.WRAP_CONTENT
                            )
                            container.addView(this)
                        }
                    }
                }
            }

            primaryRailContainerSize != multiRailFilterDataSize -> {
                when {
                    primaryRailContainerSize > multiRailFilterDataSize -> {
                        for(i in primaryRailContainerSize - 1 downTo multiRailFilterDataSize) {
                            if(primaryRailContainer?.getChildAt(i) != null) {
                                primaryRailContainer?.removeViewAt(i)
                            }
                        }
                    }
                    else -> {
                        for(i in primaryRailContainerSize until multiRailFilterDataSize) {
                            primaryRailContainer?.let { container ->
                                (PillView(context).apply { listener = this@HorizontalPillView.listener }).apply {
                                    layoutParams = ViewGroup.MarginLayoutParams(
                                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                                    )
                                    container.addView(this)
                                }
                            }
                        }
                    }
                }
            }
        }

        data.multiRailFilterData?.primaryRailFilters?.forEachIndexed { index, primaryRailData ->
            val pillView = primaryRailContainer?.getChildAt(index) as? PillView

            pillView?.let {
                val hashCode = ButtonViewBinder.getDataHashCode(primaryRailData as? PillData)
                // Rebinds only when the data hash changed or the pill has never been bound (hash
                // -1), which skips redundant setData calls on repeated binds.
                if(hashCode != it.currentDataHashCode || (it.currentDataHashCode == -1)) {

                    (primaryRailData as? PillData)?.shouldEnableClickTracking = true
                    it.setData(primaryRailData as? PillData)
                }

                // The last pill gets the smaller end margin
                val adjustedMarginEnd = if (index < multiRailFilterDataSize - 1) {
                    ViewUtils2.dimenPx(R.dimen.sushi_spacing_base, context)
                } else {
                    ViewUtils2.dimenPx(R.dimen.sushi_spacing_femto, context)
                }
                ViewUtils2.updateLayoutParams(it, marginEnd = adjustedMarginEnd)
            }
        }
    }

    /**
     * Same count reconciliation as the primary rail, but every secondary pill is rebound on each
     * call without a hash check. Instead, shouldReApplyImageData tells the pill whether to reload
     * its prefix image.
     */
    private fun setDataForSecondaryRailFilters(data: HorizontalPillRvData) {
        val secondaryRailContainerSize = secondaryRailContainer?.childCount ?: START_INDEX
        val multiRailFilterDataSize: Int = data.multiRailFilterData
            ?.takeIf { it.secondaryRailFilters != null }
            ?.secondaryRailFilters?.size ?: START_INDEX
        when {
            secondaryRailContainerSize == START_INDEX -> {
                repeat(multiRailFilterDataSize) {
                    secondaryRailContainer?.let { container ->
                        (PillView(context).apply {
                            listener = this@HorizontalPillView.listener
                        }).apply {
                            layoutParams = ViewGroup.MarginLayoutParams(
                                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                ViewGroup.MarginLayoutParams.WRAP_CONTENT
                            )
                            container.addView(this)
                        }
                    }
                }
            }

            secondaryRailContainerSize != multiRailFilterDataSize -> {

                when {
                    secondaryRailContainerSize > multiRailFilterDataSize -> {

                        for (i in secondaryRailContainerSize - 1 downTo multiRailFilterDataSize) {
                            if (secondaryRailContainer?.getChildAt(i) != null) {
                                secondaryRailContainer?.removeViewAt(i)
                            }
                        }
                    }

                    else -> {
                        for (i in secondaryRailContainerSize until multiRailFilterDataSize) {
                            secondaryRailContainer?.let { container ->
                                (PillView(context).apply {
                                    listener = this@HorizontalPillView.listener
                                }).apply {
                                    layoutParams = ViewGroup.MarginLayoutParams(
                                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                                    )
                                    container.addView(this)
                                }
                            }
                        }
                    }
                }
            }
        }

        data.multiRailFilterData?.secondaryRailFilters?.forEachIndexed { index, secondaryRailItem ->
            val pillView = secondaryRailContainer?.getChildAt(index) as? PillView

            pillView?.let {
                // True when the prefix image URL differs between the pill's current data and the
                // new data, or whenever the host's optional boolean is not true.
                val shouldReApplyImageData =
                    (it.currentData?.data as? FilterObject.FilterItem)?.prefixImage?.url != (secondaryRailItem as? PillData)?.data?.let { data ->
                        (data as? FilterObject.FilterItem)?.prefixImage?.url
                    } || AtomicLibInit.host?.getOptionalBoolean() != true
                (secondaryRailItem as? PillData)?.apply {
                    shouldEnableClickTracking = true
                    this.shouldReApplyImageData = shouldReApplyImageData
                }
                it.setData(secondaryRailItem as? PillData)

                // The last pill gets the smaller end margin
                val adjustedMarginEnd = if (index < multiRailFilterDataSize - 1) {
                    ViewUtils2.dimenPx(R.dimen.sushi_spacing_base, context)
                } else {
                    ViewUtils2.dimenPx(R.dimen.sushi_spacing_femto, context)
                }
                ViewUtils2.updateLayoutParams(it, marginEnd = adjustedMarginEnd)
            }
        }
        
    }

    /**
     * Single-rail path: lazily inflates the RecyclerView, builds the adapter once, and replaces
     * its items only when the data hash changes. The lead and trail sticky buttons are rebound
     * under the same hash check, so unchanged data leaves them untouched.
     */
    private fun setDataForSingleRailFilters(data: HorizontalPillRvData) {
        if (recyclerView == null) {
            // A ViewStub detaches from its parent once inflated, so a null parent means inflation
            // already happened and must not be repeated.
            if (recyclerStub.parent != null) {
                (recyclerStub.inflate() as? ZTouchInterceptRecyclerView)?.let {
                    recyclerView = it
                    it.addOnScrollListener(scrollListener)
                }
            }
        }
        setGradientHeight(ViewUtils2.dimenPx(R.dimen.size_32, context))
        recyclerView?.visibility = View.VISIBLE
        multiRailScrollView?.visibility = View.GONE

        // One adapter serves all binds. Its renderers handle plain, toggle, animating and nested
        // horizontal pill items, and PillDiffCallback lets replaceItems update by difference.
        if (adapter == null) {
            adapter = UniversalAdapter(
                arrayListOf(
                    PillRenderer(listener),
                    TogglePillRenderer(listener),
                    AnimatingPillRenderer(listener),
                    HorizontalPillVR(listener, null)
                )
            ).apply {
                diffCallback = PillDiffCallback()
            }
        }

        // setUpRv adds an item decoration, so it runs only while no adapter is attached (the first
        // bind); otherwise the spacing would be added again on each call.
        if (recyclerView?.adapter == null) {
            setUpRv(data)
        }
        recyclerView?.swapAdapter(adapter, false)

        data
            .takeIf { it.hashCode() != previousHashCode }
            ?.let {
                previousHashCode = it.hashCode()
                // Items are replaced before the sticky buttons are bound, so the button-width
                // padding posted by bindFilterButton applies to the new content.
                adapter?.replaceItems(it.horizontalListItems)
                val addElevation = it.addElevation
                bindFilterButton(it.leadFilterButtonState, leadPillView, listener, true, addElevation)
                bindFilterButton(
                    it.trailFilterButtonState, trailPillView, listener, false, addElevation
                )
            }

        recyclerView?.let {
            // Any touch is reported as a drag, so the scroll listener hides every tooltip as soon
            // as the user touches the rail.
            it.setRecyclerViewCustomTouchListener { _ -> scrollListener.onScrollStateChanged(it, RecyclerView.SCROLL_STATE_DRAGGING) }
        }
        CommonsEventSender.getCommunicator()
    }

    private fun setGradientHeight(height: Int) {
        leftGradient.updateLayoutParams { this.height = height }
        rightGradient.updateLayoutParams { this.height = height }
    }

    /**
     * Wrap-content width with over-scroll only when content scrolls keeps a short, centered rail
     * from bouncing; otherwise the rail fills the parent width.
     */
    private fun setUpRv(data: HorizontalPillRvData?) {
        recyclerView?.apply {
            val params: ViewGroup.LayoutParams = layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (data?.shouldCenterAlign == true) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils2.setOverScroll(
                    View.OVER_SCROLL_IF_CONTENT_SCROLLS,
                    this
                )
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            layoutParams = params
            addItemDecoration(
                SpacingItemDecoration(UnevenSpacingProvider(
                    AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_base),
                    AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_macro)
                ) { false })
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Both gradients use the same background-to-transparent pair, oriented from their own edge
     * inward, so the primary background fades into the pills at each side. Null data leaves the
     * current gradient visibility unchanged.
     */
    private fun setupGradients(data: HorizontalPillRvData?) {
        data ?: return
        if (data.shouldShowGradient == true) {
            val colorsRight = intArrayOf(
                ViewUtils2.themeColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                ViewUtils2.themeColor(context, ColorToken.COLOR_BASE_TRANSPARENT),
            )
            leftGradient.background =
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsRight)
            rightGradient.background =
                GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorsRight)
            leftGradient.visibility = View.VISIBLE
            rightGradient.visibility = View.VISIBLE
        } else {
            leftGradient.visibility = View.GONE
            rightGradient.visibility = View.GONE
        }
    }

    /**
     * When scrolling stops, finds the outermost items that fit inside the rail with spacingLoose
     * clearance and shows tooltips for that range; any other scroll state hides tooltips on every
     * item. The first candidate skips the left clearance and the last skips the right clearance.
     * For example, with width 1000 and spacingLoose 16, the first completely visible item at
     * decorated left 10 and right 200 passes: 10 >= 0 and 216 <= 1000.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                this@HorizontalPillView.recyclerView?.let { pillRecyclerView ->
                    val firstVisibleItemPosition = (pillRecyclerView.layoutManager as? LinearLayoutManager)?.let {
                        val firstCompletelyVisible = it.findFirstCompletelyVisibleItemPosition()
                        (firstCompletelyVisible..it.findLastCompletelyVisibleItemPosition()).firstOrNull { pos ->
                            val view = it.findViewByPosition(pos) ?: return@firstOrNull false
                            val leftMargin = it.getDecoratedLeft(view) - if (pos == firstCompletelyVisible) START_INDEX else spacingLoose
                            val rightMargin = it.getDecoratedRight(view) + spacingLoose
                            return@firstOrNull (leftMargin >= 0 && rightMargin <= pillRecyclerView.width)
                        }
                    } ?: RecyclerView.NO_POSITION
                    val lastVisibleItemPosition = (pillRecyclerView.layoutManager as? LinearLayoutManager)?.let {
                        val lastCompletelyVisible = it.findLastCompletelyVisibleItemPosition()
                        (lastCompletelyVisible downTo it.findFirstCompletelyVisibleItemPosition()).firstOrNull { pos ->
                            val view = it.findViewByPosition(pos) ?: return@firstOrNull false
                            val leftMargin = it.getDecoratedLeft(view) - spacingLoose
                            val rightMargin = it.getDecoratedRight(view) + if (pos == lastCompletelyVisible) START_INDEX else spacingLoose
                            return@firstOrNull (leftMargin >= 0 && rightMargin <= pillRecyclerView.width)
                        }
                    } ?: RecyclerView.NO_POSITION
                    // Items outside firstVisibleItemPosition..lastVisibleItemPosition receive no
                    // payload here, so they keep whatever tooltip state the last non-idle pass
                    // set, which is hidden.
                    adapter?.items?.forEachIndexed { index, _ ->
                        if (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                            adapter?.notifyItemChanged(index, PillViewTooltipPayload(true))
                        }
                    }
                }
            } else {
                adapter?.items?.forEachIndexed { index, _ ->
                    adapter?.notifyItemChanged(index, PillViewTooltipPayload(false))
                }
            }
        }
    }

    /**
     * Sums each rail's pill widths in order and keeps indices whose running total still fits
     * within screenOccupiedWidth. For example, widths 300, 400 and 500 on a 1080 screen give
     * totals 300, 700 and 1200, so indices 0 and 1 qualify. A missing width counts as 0. Only
     * pills not already tracked are marked and sent, so each pill is reported once per data
     * object.
     */
    fun trackVisibleRailPillImpressions(screenOccupiedWidth: Int) {
        val indices = arrayListOf<Int>()

        var totalOccupiedWidthByPrimaryRailFilters = 0
        pillData?.multiRailFilterData?.primaryRailFilters?.forEachIndexed { index, primaryRailItem ->
            val width: Int =
                pillData?.multiRailFilterData?.primaryRailWidth?.let { getListItemOrNull(index, it) } ?: START_INDEX
            totalOccupiedWidthByPrimaryRailFilters += width
            if(totalOccupiedWidthByPrimaryRailFilters <= screenOccupiedWidth) {
                indices.add(index)
            }
        }

        val listOfPill: ArrayList<PillData?> = arrayListOf()

        indices.map { index ->
            val pill = pillData?.multiRailFilterData?.primaryRailFilters?.let { getListItemOrNull(index, it) } as? PillData
            if (pill?.isTracked != true) {
                pill?.isTracked = true
                listOfPill.add(pill)
            }
        }

        trackFilterPillImpressionEvent(listOfPill)

        val indicesSecondary = arrayListOf<Int>()
        var totalOccupiedWidthBySecondaryRailFilters = 0

        pillData?.multiRailFilterData?.secondaryRailFilters?.forEachIndexed { index, secondaryRailItem ->
            val width: Int =
                pillData?.multiRailFilterData?.secondaryRailWidth?.let { getListItemOrNull(index, it) } ?: START_INDEX
            totalOccupiedWidthBySecondaryRailFilters += width
            if(totalOccupiedWidthBySecondaryRailFilters <= screenOccupiedWidth) {
                indicesSecondary.add(index)
            }
        }

        val listOfSecondaryPills: ArrayList<PillData?> = arrayListOf()

        indicesSecondary.map { index ->
            val pill = pillData?.multiRailFilterData?.secondaryRailFilters?.let { getListItemOrNull(index, it) } as? PillData
            if (pill?.isTracked != true) {
                pill?.isTracked = true
                listOfSecondaryPills.add(pill)
            }
        }

        trackFilterPillImpressionEvent(listOfSecondaryPills)
    }

    /**
     * Applies only in single-rail mode, and waits for layout so the layout manager can resolve the
     * position and offset.
     */
    fun handlePayload(payload: HorizontalListVR.HorizontalVRPayload.ScrollToPosition) {
        if (pillData?.multiRailFilterData == null) {
            recyclerView?.let {
                ViewUtils2.runAfterLayout(it) {
                    (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        payload.position,
                        payload.offset
                    )
                }
            }
        }
    }

    /**
     * Null data is ignored and the previous state stays on screen. pillData is assigned before
     * dispatching because the multi-rail path reads it indirectly.
     */
    override fun setData(data: HorizontalPillRvData?) {
        data ?: return
        pillData = data

        data.multiRailFilterData?.let {
            setDataForMultiRailFilters(data)
        }?: setDataForSingleRailFilters(data)

        setupGradients(data)

        // With layout config, the start padding defaults to 0 and the other sides come from the
        // config; without config, the sticky container's padding is reset to zero so padding from
        // an earlier bind does not linger.
        data.layoutConfigData?.apply {
            (data.layoutConfigData?.paddingStart ?: 0).let {
                ViewUtils2.setPaddingCompat(
                    stickyContainer,
                    it,
                    paddingTop,
                    paddingEnd,
                    paddingBottom,
                )
            }
        } ?: stickyContainer.setPadding(0, 0, 0, 0)
        // An unparseable or missing color falls back to the theme's primary background, so a
        // reused view does not keep the previous color.
        ViewUtils2.parseColor(context, data.backgroundColor)?.let {
            stickyContainer.setBackgroundColor(it)
        } ?: stickyContainer.setBackgroundColor(
            ViewUtils2.themeColor(
                context,
                ColorToken.COLOR_BACKGROUND_PRIMARY
            )
        )
    }

    /**
     * Shows a sticky lead (isStart) or trail button built from buttonData, or hides the view when
     * buttonData is null. The pill's own corner radius, background and stroke are cleared so the
     * rounded background set below is the only one drawn. The start and end radius arrays mirror
     * each other, rounding opposite sides.
     */
    fun bindFilterButton(
        buttonData: FilterObject.FilterButtonState?,
        view: PillView?,
        listener: PillView.PillListener?,
        isStart: Boolean,
        addElevation: Int,
    ) {
        view ?: return
        if (buttonData != null) {
            val pillData = PillData(buttonData)
            view.setData(pillData)
            val defaultCornerRadius: Float = view.defaultCornerRadius.toFloat()
            val radii: FloatArray = if (isStart) {
                floatArrayOf(
                    0F, 0F, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, defaultCornerRadius, 0F, 0F
                )
            } else {
                floatArrayOf(
                    defaultCornerRadius, defaultCornerRadius, 0F, 0F, 0F, 0F, defaultCornerRadius, defaultCornerRadius
                )
            }
            view.apply {
                setPillListener(listener)
                setCornerRadius(0)
                pillButton.background = null
                pillButton.setStrokeColor(null)
                // The elevation is applied to this HorizontalPillView as a whole, not to the
                // individual button.
                ViewUtils2.setCardElevation(
                    this@HorizontalPillView,
                    addElevation,
                    ContextCompat.getColor(
                        this@HorizontalPillView.context,
                        R.color.sushi_grey_700,
                    ),
                    ContextCompat.getColor(
                        this@HorizontalPillView.context,
                        R.color.sushi_grey_700,
                    ),
                )
            }
            val bgColor = (
                    ViewUtils2.parseColor(view.context, buttonData.bgColor)
                        ?: ViewUtils2.themeColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
                    )
            ViewUtils2.setRoundedBackground(
                view,
                bgColor,
                radii,
                ViewUtils2.parseColor(view.context, buttonData.borderColor)
                    ?: ThemeUtils.getColor(context, R.color.sushi_grey_200),
                AtomicLibInit.getDimensionSize(R.dimen.dimen_point_seven),
                null,
                null
            )
            view.visibility = View.VISIBLE
            // Posted so the button has been measured. The RecyclerView is then padded at that end
            // by the button's width, so the first or last item can scroll out from under the
            // sticky button.
            view.post {
                // Keep the rail content clear of the sticky lead/trail button
                recyclerView?.let { rv ->
                    if (isStart) {
                        rv.setPaddingRelative(view.width, rv.paddingTop, rv.paddingEnd, rv.paddingBottom)
                    } else {
                        rv.setPaddingRelative(rv.paddingStart, rv.paddingTop, view.width, rv.paddingBottom)
                    }
                }
            }
        } else {
            view.visibility = View.GONE
        }
    }

}
