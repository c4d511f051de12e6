/*
 * Shows a horizontally scrolling list inside a container view. setData takes a
 * BHorizontalContainerData, picks a layout manager (staggered, grid, flexbox or the default
 * self-measuring span manager), applies padding, edge gradients, background, corners, spacing
 * decoration and item animator, then loads the items and schedules a post-layout scroll and
 * impression polls. One ScrollListener instance does the per-scroll work: child scroll progress,
 * snap-change callbacks, visible fractions and impression polls. It is registered in setData and
 * onAttachToWindow and removed on detach. The main-thread handler is shared state: it runs the
 * periodic item refresh started on attach, and detach clears it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider

import androidx.core.view.children
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.calvizo.base.utility.extensions.ActionFunction
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.MediaContainerBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerView
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.ContainerDataProvider
import com.calvizo.calvizoCommonsKit.utils.ChildVisibilityListener
import com.calvizo.calvizoCommonsKit.utils.ScrollProgressView
import com.calvizo.calvizoCommonsKit.utils.applyCornerRadius
import com.calvizo.calvizoCommonsKit.utils.extensions.doOnLayoutReady
import com.calvizo.calvizoCommonsKit.utils.extensions.getFirstCompletelyVisiblePosition
import com.calvizo.calvizoCommonsKit.utils.extensions.getLastCompletelyVisiblePosition
import com.calvizo.calvizoCommonsKit.utils.extensions.orZero
import com.calvizo.calvizoCommonsKit.utils.extensions.scrollToPositionWithCenterAlignment
import com.calvizo.calvizoCommonsKit.utils.extensions.scrollToPositionWithLeftAlignment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.view.SushiViewUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ScrollAlignment
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollStateHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.lib.snippets.Orientation

import timber.log.Timber

/**
 * The lint check for a missing standard view constructor is suppressed because rendererList has no
 * default value, so this view cannot be inflated from XML and must be built in code.
 */
@SuppressLint("ViewConstructor")
class BHorizontalContainerView : BaseContainerView<BHorizontalContainerData> {
    /**
     * Bound to the inflated layout and gives access to the recycler, the two edge gradient views
     * and the background image.
     */
    val binding: MediaContainerBinding
    /**
     * Built once in the constructor and reused as the fallback decoration. setData always removes
     * it before adding it again, so it is never attached twice.
     */
    private val defaultSpacingDecoration: SpacingItemDecoration
    /**
     * Holds the decoration from the current data, or null when the default or no decoration is
     * attached. setData removes "spacingDecoration ?: defaultSpacingDecoration", so this field
     * must always match what is actually attached.
     */
    private var spacingDecoration: SpacingItemDecoration? = null
    /**
     * Kept so the previous helper can be detached before the next data's helper is attached.
     */
    private var snapHelper: SnapHelper? = null
    /**
     * The last adapter position reported as snapped, with -1 meaning none. setData resets it, so
     * the first snap found afterwards is reported with oldPos -1.
     */
    private var snapPosition: Int = -1
    val listener: OnHorizontalContainerEventListener?

    var refreshScheduled: Boolean = false
    /**
     * Created on first use and bound to the main looper, so runnables posted here run on the UI
     * thread where views may be touched.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The main-thread handler that schedules this view's impression refreshes, so that pollers
     * post to the same handler whose callbacks the view clears.
     */
    internal fun handlerOf(): Handler = mainHandler
    /**
     * A single instance for the view's lifetime, so removeOnScrollListener finds and removes the
     * same object that was registered earlier.
     */
    private val scrollListener: RecyclerView.OnScrollListener by lazy {
        ScrollListener(this)
    }

    /**
     * JvmOverloads generates Java overloads that drop the trailing defaulted parameters.
     * rendererList has no default, so every overload still requires it.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        rendererList: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
        listener: OnHorizontalContainerEventListener? = null,
        containerDataProvider: ContainerDataProvider<BHorizontalContainerData>? = null,
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes,
        rendererList
    ) {
        this.listener = listener
        // Inflated without attaching and then added explicitly, so the binding below is made from
        // the exact child that sits in this container.
        val view =
            LayoutInflater.from(context).inflate(R.layout.calvizo_layout_horizontal_container, this, false)
        addView(view)
        // Must be assigned before recyclerView is first read, because that getter goes through
        // binding.
        binding = MediaContainerBinding.bind(view)
        // The fallback decoration combines a fixed between-item spacing rule with edge-spacing and
        // bottom-offset rules that are given this view.
        defaultSpacingDecoration = SpacingItemDecoration(
            BaseSpacingConfigurationProvider(
                betweenSpacing = ActionFunction(28) as (Int) -> Int,
                bottomOffsetFilter = HorizontalSpacingFunction(this@BHorizontalContainerView, 0) as (Int) -> Boolean,
                edgeSpacing = HorizontalSpacingFunction(this@BHorizontalContainerView, 1) as (Int) -> Int,
            )
        )

        // Initial setup: a fresh default span manager, the adapter shared from the base class, the
        // default decoration, and the default video cache and player selection.
        recyclerView.run {
            // Turned off so items can scroll into the padding set in setData instead of being
            // clipped at it.
            clipToPadding = false
            // Each read of spanLayoutConfigGridLayoutManager builds a new manager, so this
            // installs a fresh instance.
            layoutManager = spanLayoutConfigGridLayoutManager
            adapter = this@BHorizontalContainerView.adapter
            addItemDecoration(defaultSpacingDecoration)
            cacheManager = CacheManager.DEFAULT
            playerSelector = PlayerSelector.DEFAULT
        }

        // Clicks on the background image reach the listener only after setData has stored data;
        // before that currentData is null and the click does nothing.
        binding.bgLottieImageView.setOnClickListener {
            currentData?.let { data ->
                listener?.onHorizontalContainerBgClicked(data)
            }
        }
    }

    /**
     * Builds a new row-direction, wrapping FlexboxLayoutManager on every read. setData reads it
     * only when the current manager is not already a flexbox one.
     */
    private val flexBoxLayoutManager: FlexboxLayoutManager
        get() = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)

    /**
     * Reads the live manager from the recycler, so the type checks in setData see whatever was
     * installed last.
     */
    private val layoutManager: RecyclerView.LayoutManager?
        get() = recyclerView.layoutManager

    /**
     * Builds a new horizontal manager on every access; orientation 0 equals
     * RecyclerView.HORIZONTAL. spanCount takes the default of the overridden declaration.
     */
    private val spanLayoutConfigGridLayoutManager: SpanLayoutConfigGridLayoutManager
        get() = getLayoutManager(
            orientation = 0,
            supportsPredictiveItemAnimations = true,
            recycleChildrenOnDetach = true,
        )

    /**
     * Builds the default manager. AdapterItemProvider lets the span config look up adapter items
     * by index. The anonymous subclass returns the given predictive-animation flag and replaces
     * measurement so the height fits the content.
     */
    override fun getLayoutManager(
        spanCount: Int,
        orientation: Int,
        supportsPredictiveItemAnimations: Boolean,
        recycleChildrenOnDetach: Boolean,
    ): SpanLayoutConfigGridLayoutManager {
        return object : SpanLayoutConfigGridLayoutManager(
            context,
            spanCount,
            orientation,
            AdapterItemProvider(this@BHorizontalContainerView)
        ) {
            override fun supportsPredictiveItemAnimations(): Boolean =
                supportsPredictiveItemAnimations

            // Height follows the tallest attached child plus decorations and padding
            override fun onMeasure(
                recycler: RecyclerView.Recycler,
                state: RecyclerView.State,
                widthSpec: Int,
                heightSpec: Int,
            ) {
                // Only children currently attached to the recycler count, not every adapter item,
                // so before the first layout childCount is 0 and the height is just the padding.
                // Example: padding 8 and 8, children 100 and 120 high with 4 px top and bottom
                // decorations gives 16 + 128 = 144. AT_MOST 130 yields 130, EXACTLY 200 yields
                // 200, and UNSPECIFIED yields 144.
                val view = this@BHorizontalContainerView
                val totalPadding = view.recyclerView.paddingTop + view.recyclerView.paddingBottom
                val childHeights = (0 until view.recyclerView.childCount).mapNotNull { i ->
                    val child = view.recyclerView.getChildAt(i) ?: return@mapNotNull null
                    val height = child.height
                    // Decoration heights are read through the recycler's current layout manager,
                    // and a missing manager counts as zero.
                    val topMargin = view.recyclerView.layoutManager?.getTopDecorationHeight(child).orZero()
                    val bottomMargin =
                        view.recyclerView.layoutManager?.getBottomDecorationHeight(child).orZero()

                    height + topMargin + bottomMargin
                }
                val maxViewSpan = childHeights.maxOrNull() ?: 0
                val prescribedHeight = totalPadding + maxViewSpan
                val adjustedHeight = when (View.MeasureSpec.getMode(heightSpec)) {
                    View.MeasureSpec.AT_MOST -> if (prescribedHeight > View.MeasureSpec.getSize(heightSpec)) View.MeasureSpec.getSize(
                        heightSpec
                    ) else prescribedHeight

                    View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(heightSpec)
                    else -> prescribedHeight
                }
                // The width is taken from the spec size as given; only the height is computed
                // here.
                setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), adjustedHeight)
            }

        }.apply {
            // With this set, children are recycled into the pool when the RecyclerView detaches
            // from the window, so they can be reused.
            setRecycleChildrenOnDetach(recycleChildrenOnDetach)
        }
    }

    override val recyclerView: BContainer
        get() = binding.horizontalRecyclerView

    /**
     * Null data is ignored and all current state is kept. Otherwise the data is stored first,
     * because the scroll, snap, refresh and click paths all read currentData.
     */
    override fun setData(data: BHorizontalContainerData?) {
        data ?: return
        this@BHorizontalContainerView.currentData = data
        with(binding) {
            // Resetting the minimum height means the content measure alone decides the height.
            horizontalRecyclerView.minimumHeight = 0
            // Any earlier registration is removed first so the listener is registered only once.
            recyclerView.removeOnScrollListener(scrollListener)
            recyclerView.addOnScrollListener(scrollListener)
            // The old helper is detached before the next one is attached.
            snapHelper?.attachToRecyclerView(null)
            snapHelper = data.snapHelper
            // SnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener
            // is already set, so it is cleared first.
            recyclerView.onFlingListener = null
            snapHelper?.attachToRecyclerView(recyclerView)
            snapPosition = -1

            // Carries the load-more request state from the data into the adapter.
            adapter.loadMoreState = data.lastRequestLoadMoreRequestState

            // Without a padding config, start, top and bottom are 0 and end falls back to the
            // dimen_12 dimension, which leaves trailing space after the last item.
            horizontalRecyclerView.setPadding(
                data.rvPaddingConfig?.start ?: 0,
                data.rvPaddingConfig?.top ?: 0,
                data.rvPaddingConfig?.end ?: ResourceUtils.getDimensionPixelSize(R.dimen.dimen_12),
                data.rvPaddingConfig?.bottom ?: 0
            )

            val rightGradientView = rightGradient
            val leftGradientView = leftGradient

            // When a border gradient config exists, both edge views are shown. Each uses its
            // configured drawable or a default fading toward the list, the configured dp width or
            // the extra-spacing dimension, and the shared margins. Without a config, both edge
            // views are hidden.
            val borderGradient = data.snippetBorderGradientConfigData
            if (borderGradient != null) {
                leftGradientView.background =
                    borderGradient.leftGradient?.getLinearGradientColorDrawable(
                        leftGradientView.context
                    )
                            ?: ViewUtils2.getGradientDrawable(
                                GradientDrawable.Orientation.LEFT_RIGHT,
                                leftGradientView.context
                            )
                ViewUtils2.setWidth(
                    borderGradient.gradientWidth?.let { ViewUtils2.dpToPx(it) }
                        ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                    leftGradientView
                )
                ViewUtils2.applyMargins(leftGradientView,
                    borderGradient.marginConfigData)
                leftGradientView.visibility = View.VISIBLE
                rightGradientView.background =
                    borderGradient.rightGradient?.getLinearGradientColorDrawable(
                        rightGradientView.context
                    )
                            ?: ViewUtils2.getGradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT,
                                rightGradientView.context
                            )
                ViewUtils2.setWidth(
                    borderGradient.gradientWidth?.let { ViewUtils2.dpToPx(it) }
                        ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                    rightGradientView
                )
                ViewUtils2.applyMargins(rightGradientView,
                    borderGradient.marginConfigData)
                rightGradientView.visibility = View.VISIBLE
            } else {
                leftGradientView.visibility = View.GONE
                rightGradientView.visibility = View.GONE
            }

            // A manager is replaced only when its class or span count differs from the data, so
            // rebinding with the same layout keeps the existing manager and its state.
            when (data.layoutData?.layoutType) {
                "staggered" -> {
                    // The "?: return" only fires when layoutData is missing, and it ends the whole
                    // setData call, not just this branch.
                    if (layoutManager !is StaggeredGridLayoutManager || (layoutManager as? StaggeredGridLayoutManager)?.spanCount != data.layoutData?.spanCount) {
                        data.layoutData?.let {
                            recyclerView.layoutManager =
                                object : StaggeredGridLayoutManager(
                                    it.spanCount,
                                    StaggeredGridLayoutManager.HORIZONTAL
                                ) {
                                    // A new layout is requested once the manager is attached, so
                                    // the recycler lays out again with it.
                                    override fun onAttachedToWindow(view: RecyclerView?) {
                                        super.onAttachedToWindow(view)
                                        view?.requestLayout()
                                    }
                                }
                        } ?: return
                    }
                }

                "grid" -> {
                    if (layoutManager !is GridLayoutManager || (layoutManager as? GridLayoutManager)?.spanCount != data.layoutData?.spanCount) {
                        data.layoutData?.let {
                            // Marks this container as a scroll container, which the window uses to
                            // decide between resizing and panning when a soft input area opens.
                            setScrollContainer(true)
                            recyclerView.layoutManager =
                                object : GridLayoutManager(
                                    context,
                                    it.spanCount,
                                    GridLayoutManager.HORIZONTAL,
                                    false
                                ) {
                                    override fun onAttachedToWindow(view: RecyclerView?) {
                                        super.onAttachedToWindow(view)
                                        view?.requestLayout()
                                    }
                                }.apply {
                                    // The span size for each position comes from a lookup that is
                                    // given this view.
                                    spanSizeLookup = HorizontalSpanSizeLookup(this@BHorizontalContainerView)
                                }
                        }
                    }
                }

                else -> {
                    // Any other layout type uses flexbox when the data asks for it, and the
                    // default span manager otherwise. Each is installed only if the current
                    // manager is not already of that class.
                    if (data.shouldUseFlexBoxLayoutManager) {
                        if (layoutManager !is FlexboxLayoutManager) recyclerView.layoutManager =
                            flexBoxLayoutManager
                    } else if (layoutManager !is SpanLayoutConfigGridLayoutManager) {
                        recyclerView.layoutManager = spanLayoutConfigGridLayoutManager
                    }
                }
            }
            // Background precedence: a vertical gradient, then a colored background with top and
            // bottom radii, then a hex color, and otherwise the background is cleared.
            if (data.bgGradient != null) {
                background =
                    data.bgGradient?.getLinearGradientColorDrawable(
                        context,
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
            } else if (data.snippetBackgroundConfigData != null) {
                val snippetBgData = data.snippetBackgroundConfigData
                // The eight radii are four values for the two top corners followed by four for the
                // two bottom corners, in the x/y pair layout used by GradientDrawable corner
                // radii. A missing radius means square corners.
                val radiusTLTR = data.snippetBackgroundConfigData?.topRadius ?: 0.0f
                val radiusBLBR = data.snippetBackgroundConfigData?.bottomRadius ?: 0.0f
                ViewUtils2.setBackgroundWithRadii(
                    this@BHorizontalContainerView,
                    ViewUtils2.getColor(
                        context,
                        snippetBgData?.bgColor
                    ) ?: AtomicLibInit.getColor(R.color.sushi_white),
                    floatArrayOf(
                        radiusTLTR,
                        radiusTLTR,
                        radiusTLTR,
                        radiusTLTR,
                        radiusBLBR,
                        radiusBLBR,
                        radiusBLBR,
                        radiusBLBR
                    )
                )
            } else {
                // The hex is parsed with white as the fallback color. A null hex clears the
                // background, so the previous data's color does not persist.
                data.bgColorHex?.let { bgColorHex ->
                    ViewUtils2.parseColor(
                        AtomicLibInit.getColor(R.color.sushi_white),
                        bgColorHex
                    ).let { bgCol ->
                        setBackgroundColor(
                            bgCol
                        )
                    }
                } ?: setBackground(null)
            }

            when {
                // Explicit radii go through applyCornerRadius. Otherwise the outline comes from
                // the background without clipping children to it.
                data.topRadius != null || data.bottomRadius != null -> {
                    applyCornerRadius(this@BHorizontalContainerView, data)
                }

                else -> {
                    outlineProvider = ViewOutlineProvider.BACKGROUND
                    clipToOutline = false
                }
            }

            recyclerView.run {
                when {
                    // true swaps in the data's decoration, or the default when that is null. false
                    // removes all decoration. null restores the default. Each branch removes the
                    // tracked decoration first, so at most one is attached.
                    data.shouldAddDecoration == true -> {
                        removeItemDecoration(spacingDecoration ?: defaultSpacingDecoration)
                        spacingDecoration = data.spacingDecoration
                        addItemDecoration(spacingDecoration ?: defaultSpacingDecoration)
                    }

                    data.shouldAddDecoration == false -> {
                        removeItemDecoration(spacingDecoration ?: defaultSpacingDecoration)
                        spacingDecoration = null
                    }

                    else -> {
                        removeItemDecoration(spacingDecoration ?: defaultSpacingDecoration)
                        spacingDecoration = null
                        addItemDecoration(defaultSpacingDecoration)
                    }
                }

                overScrollMode =
                    if (data.isOverScrollModeEnabled) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
            }

            recyclerView.shouldCacheViews = true

            // The squeeze animator is used only for the "squeeze_add_remove" key. Any other value
            // falls back to a DefaultItemAnimator, and an existing one is kept instead of being
            // replaced.
            when (data.itemAnimatorType) {
                "squeeze_add_remove" -> SqueezeItemAnimator()
                else -> null
            }?.let {
                recyclerView.itemAnimator = it
            } ?: run {
                if (recyclerView.itemAnimator !is DefaultItemAnimator) {
                    recyclerView.itemAnimator = DefaultItemAnimator()
                }
            }

            bgLottieImageView.bindImage(data.bgImage, height = -1)
            ViewUtils2.setLayoutConfig(rootView, data.layoutConfigData)
            setMarginOnRvFromContainerLayoutConfig(data.layoutConfig)
            // Items are loaded before the posted scroll runs, so postSetDataScroll sees the new
            // adapter contents.
            setItems(data.items)
            // Posted to the root so it runs after setData returns and the new items can be laid
            // out.
            root.post { postSetDataScroll() }
            // Impressions are polled both when the recycler's layout is ready and after its next
            // layout pass, each poller getting this view and its own mode value.
            recyclerView.doOnLayoutReady(HorizontalImpressionPoller(this@BHorizontalContainerView, 1))
            SushiViewUtils.runAfterLayout(horizontalRecyclerView) { HorizontalImpressionPoller(this@BHorizontalContainerView, 2).run() }
        }
    }

    /**
     * Restores the saved scroll, registers the scroll listener again, starts or stops the periodic
     * refresh, and refreshes child visibility.
     */
    override fun onAttachToWindow() {
        super.onAttachToWindow()
        ScrollStateHelper.restoreScrollState(recyclerView, currentData?.scrollData)
        binding.horizontalRecyclerView.removeOnScrollListener(scrollListener)
        binding.horizontalRecyclerView.addOnScrollListener(scrollListener)
        // With a duration, every child is rebound after that many milliseconds, and again after
        // each interval while attached. Example: 3000 rebinds all items every 3 s. The loop stops
        // itself once the current data has no duration.
        val refreshDuration = currentData?.itemRefreshDuration
        if (refreshDuration != null) {
            val duration = refreshDuration.toLong()
            if (!refreshScheduled) {
                refreshScheduled = true
                mainHandler.postDelayed(object : Runnable {
                    override fun run() {
                        if (currentData?.itemRefreshDuration == null) {
                            refreshScheduled = false
                            return
                        }
                        adapter.notifyItemRangeChanged(0, adapter.itemCount)
                        mainHandler.postDelayed(this, duration)
                    }
                }, duration)
            }
        } else {
            // Clears every callback and message on this handler, including impression polls posted
            // through handlerOf, not just the refresh loop.
            mainHandler.removeCallbacksAndMessages(null)
            refreshScheduled = false
        }
        if (adapter.itemCount > 0) {
            // Posted so child bounds are read after the pending layout.
            binding.horizontalRecyclerView.post { updateChildVisibility() }
        }
    }

    /**
     * Order mirrors attach: unregister, save the scroll state, drop all pending handler work, and
     * clear the flag so the next attach can restart the refresh.
     */
    override fun onDetachFromWindow() {
        super.onDetachFromWindow()
        binding.horizontalRecyclerView.removeOnScrollListener(scrollListener)
        ScrollStateHelper.saveScrollState(recyclerView, currentData?.scrollData)
        mainHandler.removeCallbacksAndMessages(null)
        refreshScheduled = false
    }

    /**
     * Reports each visibility-aware child's horizontally visible fraction. Example: recycler width
     * 300, child from -100 to 200 gives 200/300 ≈ 0.67; child from 250 to 550 gives 50/300 ≈ 0.17.
     * A zero-width child reports 0.
     */
    fun updateChildVisibility() {
        recyclerView.children.forEach { child ->
            (child as? ChildVisibilityListener)?.let {
                val fraction = (child.right - child.left).takeIf { width -> width > 0 }?.let { width ->
                    val visibleWidth = when {
                        0 <= child.left && child.right <= recyclerView.width -> width
                        0 > child.left && child.right <= recyclerView.width -> child.right
                        recyclerView.width < child.right && child.left >= 0 -> recyclerView.width - child.left
                        else -> 0
                    }
                    visibleWidth.toFloat() / width
                } ?: 0f
                it.onVisibleFractionChanged(fraction)
            }
        }
    }

    /**
     * Matches the alignment string against ScrollAlignment values. Null or unknown values use a
     * plain scrollToPosition.
     */
    fun scrollToPositionAligned(pos: Int, align: String?) {
        when (align) {
            ScrollAlignment.LEFT.alignment -> recyclerView.scrollToPositionWithLeftAlignment(
                pos,
                Orientation.horizontal
            )

            ScrollAlignment.CENTER.alignment -> recyclerView.scrollToPositionWithCenterAlignment(
                pos,
                Orientation.horizontal
            )

            else -> recyclerView.scrollToPosition(pos)
        }
    }

    /**
     * A pending target is ignored while shouldResetScroll is set. Example: target 7 with items 2–5
     * fully visible scrolls to 7; target 3 does nothing. After scrolling, the target is cleared
     * only when shouldSaveScrollState is true. With no target, a requested reset scrolls to 0 once
     * and clears its flag.
     */
    private fun postSetDataScroll() {
        val scrollData = currentData?.scrollData
        val pos = scrollData?.scrollToPos?.takeIf { !scrollData.shouldResetScroll }
        if (pos != null) {
            val index = pos.toInt()
            // Negative positions are skipped.
            if (index > -1 && index != Int.MIN_VALUE) {
                try {
                    val firstCompletelyVisibleItemPos =
                        recyclerView.layoutManager?.getFirstCompletelyVisiblePosition() ?: 0
                    val lastCompletelyVisibleItemPos =
                        recyclerView.layoutManager?.getLastCompletelyVisiblePosition() ?: 0
                    if (index >= firstCompletelyVisibleItemPos && index <= lastCompletelyVisibleItemPos) {
                        return
                    } else {
                        scrollToPositionAligned(index, scrollData?.scrollAlignment)
                        if (currentData?.scrollData?.shouldSaveScrollState == true) {
                            currentData?.scrollData?.scrollToPos =
                                null
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the visibility lookups or the scroll is logged at debug
                    // level and swallowed.
                    Timber.d(e)
                }
            }
            return
        }
        if (scrollData?.shouldResetScroll == true) {
            recyclerView.scrollToPosition(0)
            scrollData?.shouldResetScroll = false
        }
    }

    /**
     * Reports a change only when the snapped adapter position is valid and differs from the last
     * one. Example: -1 then 3 reports (-1, 3); 3 then 3 reports nothing. 3 then -1 reports nothing
     * but stores -1, so a later 3 reports (-1, 3).
     */
    private fun updateSnapPosition() {
        snapHelper?.let { snapHelper ->
            val position = layoutManager
                ?.let {
                    snapHelper.findSnapView(it)?.let(it::getPosition)
                } ?: -1
            snapPosition
                .takeIf { old -> old != position && position != -1 }
                ?.let { old ->
                    listener?.onHorizontalContainerSnapPositionChange(old, position, currentData)
                }
            snapPosition = position
        }
    }

    /**
     * Runs only when the data has a snap animation. Progress applies to LinearLayoutManager and
     * its subclasses such as GridLayoutManager; other managers give 1. Example: width 1000,
     * decorated left 200 gives 1 − 0.2 = 0.8. Once the last item is fully visible, the right edge
     * is used: 900 gives 1 − 0.1 = 0.9. The flag is true only below 1 and in the first half of
     * attached children.
     */
    private fun updateChildScrollProgress() {
        currentData?.takeIf { data -> data.itemSnapAnimation != null }?.let {
            recyclerView.children.forEachIndexed { i, child ->
                if (child is ScrollProgressView) {
                    val scrollProgress = when (val manager = layoutManager) {
                        is LinearLayoutManager ->
                            (if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) {  // last item is completely visible
                                1 - (recyclerView.width - ((child.layoutParams as RecyclerView.LayoutParams).rightMargin + manager.getDecoratedRight(
                                    child
                                ))).toFloat() / recyclerView.width
                            } else {
                                1 - kotlin.math.abs((manager.getDecoratedLeft(child) - (child.layoutParams as RecyclerView.LayoutParams).leftMargin).toFloat() / recyclerView.width)
                            }).coerceIn(
                                0F,
                                1F
                            )

                        else -> null
                    } ?: 1F
                    child.onScrollProgressChanged(scrollProgress, scrollProgress < 1F && i < recyclerView.childCount / 2)
                }
            }
        }
    }

    /**
     * Lets the span manager read adapter items by index.
     */
    class AdapterItemProvider(
        val view: BHorizontalContainerView
    ) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {

        override fun getItemAt(index: Int): Any? {
            return view.adapter.getItem(index)
        }
    }

    class ScrollListener(
        val view: BHorizontalContainerView
    ) : RecyclerView.OnScrollListener() {
        /**
         * On every scroll, updates run in this order: scroll progress, snap change, visibility,
         * then an impression poll after the next layout.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            with(view) {
                updateChildScrollProgress()
                updateSnapPosition()
                updateChildVisibility()
                SushiViewUtils.runAfterLayout(binding.horizontalRecyclerView) { HorizontalImpressionPoller(this, 2).run() }
            }
        }
    }

    /**
     * Receives background clicks and snap changes. oldPos is -1 when no earlier snap was recorded.
     */
    interface OnHorizontalContainerEventListener {
        fun onHorizontalContainerBgClicked(data: BHorizontalContainerData?)
        fun onHorizontalContainerSnapPositionChange(oldPos: Int, newPos: Int, data: BHorizontalContainerData?)
    }
}
