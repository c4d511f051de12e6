/*
 * Connects a list page's view model to a RecyclerView, its adapter, the sticky header and footer
 * overlays and the loading/error overlay. The page callbacks for visible, resume and load more all
 * go through executeWhenPageReadyForSetup. It holds them while setLoading(true) is in force and
 * runs each one once the flag is back to false. Setting the list up installs the adapter, grid
 * layout manager, decorations and recycled pool sizes. Resuming subscribes to the view model,
 * whose list updates pass through setAdapterUpdater into the adapter and both sticky overlays.
 * Every adapter data change rebuilds the item-level sticky maps, and the lifecycle observer passes
 * pause and resume on to the adapter.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calvizo.base.core.domain.util.DataResult
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.HasBgColorInt
import com.calvizo.calvizoCommonsKit.base.LoadingStateListener
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollByOffsetActionData
import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceMultipliers
import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceTier
import com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration.CornerBackgroundProviderImpl
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.RvAdapterHost
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.RvScreenInitializer
import com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces.ListPageViewModel
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.base.PageLayoutConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.adapterupdater.AdapterUpdater
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.StickyAdapterCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils.StickyHelper
import com.calvizo.calvizoCommonsKit.ui.spacing.ParentSpacingConfigProviderHelper
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.apprefresh.models.AppRefreshPayload
import com.calvizo.calvizoCommonsKit.utils.extensions.collectWithLifecycle
import com.calvizo.calvizoCommonsKit.utils.extensions.isActivityDestroyed
import com.calvizo.calvizoCommonsKit.utils.extensions.scrollToItemPosition
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setViewPadding
import com.zomato.ui.lib.data.interfaces.AdapterListUpdateProcessor
import com.zomato.ui.lib.utils.ViewVisibilityProvider
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Takes the list, its view model and optional overlay, spacing, colour, decoration and pool hooks;
 * the shared ones go to the base initializer. Nothing is set up until the page callbacks or
 * initialize() run.
 */
class BaseScreenWithRvInitializerImpl<T>(
    activity: FragmentActivity,
    owner: LifecycleOwner,
    val recyclerView: RecyclerView,
    viewModel: ListPageViewModel<T>,
    verticalRenders: MutableList<Any>,
    val loadingErrorOverlay: LoadingErrorOverlay? = null,
    private val primaryStickyOverlay: StickyAdapterCallback? = null,
    private val secondaryStickyOverlay: StickyAdapterCallback? = null,
    stickyHelper: StickyHelper? = null,
    private val parentSpacingConfigProviderHelper: ParentSpacingConfigProviderHelper? = null,
    private val spacingConfigProvider: ((UniversalAdapter) -> SpacingItemDecoration.SpacingProvider?)? = null,
    private val backgroundColorProvider: HasBgColorInt? = null,
    private val decorationFactory: ((UniversalAdapter, () -> Int) -> RecyclerView.ItemDecoration?)? = null,
    private val maxRecycledPoolSizeProvider: (() -> List<MaxRecycledSnippetPoolSizeData>?)? = null,
    overlayScrollCallback: OverlayScrollCallback? = null,
    private val overrideRvView: RvAdapterHost? = null
) : BaseScreenInitializerImpl<T>(
    activity, owner,
    recyclerView, viewModel,
    verticalRenders, primaryStickyOverlay,
    secondaryStickyOverlay, stickyHelper,
    overlayScrollCallback
), RvScreenInitializer {
    /**
     * Holds true while loading: setLoading writes its argument here, and
     * executeWhenPageReadyForSetup holds tasks until it is false. It starts false, so callbacks
     * that arrive before any setLoading call run at once.
     */
    private val pageReadyFlow = MutableStateFlow(false)
    /**
     * Built on first access, which is when overrideRvView is consulted; every later use sees the
     * same adapter.
     */
    private val universalAdapter by lazy(this::initAdapter)
    /**
     * Renames the JVM getter of this delegated property so it does not clash with the
     * getScreenState() override below.
     */
    @get:JvmName("getScreenStateValue")
    private val screenState: ScreenLifecycleCallbacks by lazy { ScreenLifecycleObserver(activity) }
    /**
     * Holds the last config from the view model. The decorations read it through
     * getBackgroundColor each time they need a colour, so replacing it and invalidating the
     * decorations recolours the page.
     */
    var pageLayoutConfig: PageLayoutConfig? = null
    protected val viewModelObserver = LoadingErrorObserver(
        this,
        activity,
        viewModel
    )

    /**
     * Runs the base onPageResume first, then subscribes, with each subscription bound to the
     * owner's lifecycle. It is reached through onPageResume, so it waits while the page is
     * loading.
     */
    fun observeViewModel() {
        super.onPageResume()
        with(viewModel) {
            loadingErrorOverlayDataType.observe(owner, viewModelObserver)
            isSwipeRefreshLayoutTriggered.observe(
                owner,
                Observer(::handleSwipeRefreshLayoutTriggered)
            )
            // Each emitted update processor is applied through setAdapterUpdater, which also hands
            // it to the sticky overlays.
            universalListUpdateFlow.collectWithLifecycle(owner, ::setAdapterUpdater)
            isDataTransformationOrErrorComplete.observe(
                owner,
                Observer(::handleDataTransformationOrErrorComplete)
            )
            // From here on, every change to the adapter's items recomputes the sticky maps, and a
            // removal that empties the list is reported to the view model.
            universalAdapter.registerAdapterDataObserver(AdapterDataChangeObserver())
            preTransformationData.observe(owner, Observer(::handlePreTransformationData))
            pageLayoutConfig.observe(owner, Observer(::handlePageLayoutConfig))
        }
    }

    /**
     * Mirrors the view model's pull-to-refresh state on the swipe refresh layout that holds the
     * list, when the list sits in one; a null value stops the spinner.
     */
    private fun handleSwipeRefreshLayoutTriggered(isTriggered: Boolean?) {
        (recyclerView.parent as? SwipeRefreshLayout)?.isRefreshing = isTriggered == true
    }

    /**
     * A new response arrived: the page-level headers the view model holds for it are pushed to
     * the header overlay, with the page's header config. Without headers or an overlay nothing
     * changes.
     */
    private fun handlePreTransformationData(data: Pair<ApiRequestType, T>) {
        val headers = viewModel.pageLevelHeaders
        if (primaryStickyOverlay != null && headers != null) {
            primaryStickyOverlay.updateStickyData(headers, null, viewModel.stickyContainerConfig?.header)
        }
    }

    /**
     * Rebuilds the footer overlay's item-level sticky map from the current items, so footers that
     * come with the list itself (not the page-level ones) follow it; needs both the footer overlay
     * and the sticky helper.
     */
    fun setupDynamicStickyFooter() {
        secondaryStickyOverlay?.let { stickyView ->
            stickyHelper?.let { helper ->
                helper.groupItems(universalAdapter.items)?.let(stickyView::setItemLevelStickyMap)
            }
        }
    }

    /**
     * Keeps the page's layout config, whose background colour the decorations read lazily, and
     * redraws the decorations with it.
     */
    private fun handlePageLayoutConfig(config: PageLayoutConfig?) {
        pageLayoutConfig = config
        recyclerView.invalidateItemDecorations()
    }

    /**
     * Hands the finished transformation, or its error, to the view model as the rendered page.
     */
    private fun handleDataTransformationOrErrorComplete(result: DataResult<T>) {
        viewModel.onPageRenderComplete(result)
    }

    /**
     * Kotlin has no function references to super members, so this wrapper lets onLoadMore defer
     * the base version through executeWhenPageReadyForSetup. observeViewModel and
     * setUpRecyclerView do the same for onPageResume and onPageVisible.
     */
    fun callSuperOnLoadMore() {
        super.onLoadMore()
    }

    /**
     * Runs the base onPageVisible, then configures the list; it is reached through onPageVisible,
     * so it is deferred while loading.
     */
    fun setUpRecyclerView() {
        super.onPageVisible()
        // A screen that hosts its list itself sets it up with its own adapter, which this
        // initializer then updates.
        overrideRvView?.let { rvView ->
            rvView.setup()
            // The return skips everything below, leaving the layout manager, decorations, pool
            // sizes and item animator to the host.
            return
        }
        with(recyclerView) {
            this.adapter = this@BaseScreenWithRvInitializerImpl.universalAdapter
            layoutManager = SpanLayoutConfigGridLayoutManager(activity, spanItemProvider = ScreenSpanItemProvider(this@BaseScreenWithRvInitializerImpl))
            // A spacing decoration is added only when the provider returns one for this adapter.
            spacingConfigProvider?.invoke(this@BaseScreenWithRvInitializerImpl.universalAdapter)?.let { spacingProvider ->
                addItemDecoration(SpacingItemDecoration(spacingProvider))
            }
            parentSpacingConfigProviderHelper?.let { recyclerView.setViewPadding(top = null, bottom = null) }
            // The factory's decoration is used when it returns one; with no factory or a null
            // result, a SnippetHelper with corner backgrounds is added instead. Both receive a
            // lambda, so the colour is read from pageLayoutConfig at draw time rather than fixed
            // here.
            addItemDecoration(
                decorationFactory?.invoke(
                    this@BaseScreenWithRvInitializerImpl.universalAdapter,
                    { getBackgroundColor(pageLayoutConfig) }
                ) ?: SnippetHelper(
                    CornerBackgroundProviderImpl(
                        activity,
                        this@BaseScreenWithRvInitializerImpl.universalAdapter,
                        { getBackgroundColor(pageLayoutConfig) }
                    ),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_action_item_drawable_size),
                    ResourceUtils.getColor(R.color.sushi_grey_100), activity
                )
            )
            (this as? Container)?.setPerformanceLimit(
                DevicePerformanceMultipliers.getWeightedMultiplier(
                    DevicePerformanceTier.BasicPerformanceTier
                ).toInt()
            )
            // Pool sizes change only when the kit's callback enables it; otherwise the pool keeps
            // the limits it already has.
            val shouldChangeRVPoolSizeRemoteConfig = CommonsKitConfig
                .getCalvizoCommonsKitCallback()
                .isRVPoolSizeChangesEnabled()
            if (shouldChangeRVPoolSizeRemoteConfig) {
                // Scale each snippet's recycled view count by the device performance multiplier, capped at its max
                maxRecycledPoolSizeProvider?.invoke()?.forEach { config ->
                    val newMaxCount =
                        ceil(
                            config.count *
                                DevicePerformanceMultipliers.getBaseMultiplier(
                                    DevicePerformanceTier.EntryPerformanceTier
                                )
                        )
                            .roundToInt()
                            .coerceAtMost(config.maxCount)
                    // The size is ceil(count × multiplier), capped at maxCount. For count 4 and a
                    // multiplier of 1.6, ceil(6.4) gives 7, and a maxCount of 6 caps it at 6;
                    // roundToInt only converts the already whole value. The view type is looked up
                    // by class in the adapter's renderer factory.
                    recycledViewPool.setMaxRecycledViews(
                        this@BaseScreenWithRvInitializerImpl.universalAdapter.getRendererFactory().getViewType(config.viewClazz),
                        newMaxCount
                    )
                }
            }
            // The adapter keeps the list's own pool, the one whose limits were just set, as both
            // its shared and its recycled pool.
            this@BaseScreenWithRvInitializerImpl.universalAdapter.sharedViewPool = recycledViewPool
            this@BaseScreenWithRvInitializerImpl.universalAdapter.recycledViewPool =
                this@BaseScreenWithRvInitializerImpl.universalAdapter.sharedViewPool
            // With no item animator, adapter updates show up without change, move or removal
            // animations.
            itemAnimator = null
        }
    }

    /**
     * The page-level sticky snippets changed: the header and footer overlays get the view model's
     * current page-level headers and footers, each with its side of the page's sticky config, and
     * the item-level sticky maps are rebuilt. An overlay without data keeps what it shows.
     */
    fun refreshStickyViews() {
        val headers = viewModel.pageLevelHeaders
        if (primaryStickyOverlay != null && headers != null) {
            primaryStickyOverlay.updateStickyData(headers, null, viewModel.stickyContainerConfig?.header)
        }
        val footers = viewModel.pageLevelFooters
        if (secondaryStickyOverlay != null && footers != null) {
            secondaryStickyOverlay.updateStickyData(footers, null, viewModel.stickyContainerConfig?.footer)
        }
        updateStickyMaps()
    }

    /**
     * The header overlay gets positions from computeStickyPositions and the footer overlay from
     * groupItems. Each needs the sticky helper, and a null result leaves that overlay's map as it
     * was.
     */
    private fun updateStickyMaps() {
        primaryStickyOverlay?.let { stickyView ->
            stickyHelper?.let { helper ->
                helper.computeStickyPositions(universalAdapter.items)?.let(stickyView::setItemLevelStickyMap)
            }
        }
        secondaryStickyOverlay?.let { stickyView ->
            stickyHelper?.let { helper ->
                helper.groupItems(universalAdapter.items)?.let(stickyView::setItemLevelStickyMap)
            }
        }
    }

    /**
     * The screen-level colour provider wins when it is present and gives a colour. Otherwise the
     * colour is resolved from the config's bgColor and bgColorData, with R.color.sushi_white
     * passed as the fallback resource; a null config passes null for both fields.
     */
    fun getBackgroundColor(config: PageLayoutConfig?): Int {
        return backgroundColorProvider?.getBgColorInt() ?: ColorUtils.resolveAnyColor(
            activity,
            config?.bgColor,
            config?.bgColorData,
            R.color.sushi_white
        )
    }

    /**
     * True holds every page callback routed through executeWhenPageReadyForSetup; false releases
     * the ones that are waiting.
     */
    override fun setLoading(loading: Boolean) {
        this.pageReadyFlow.value = loading
    }

    override fun getAdapter() = universalAdapter
    /**
     * Each page callback goes through the ready gate, so while loading none of them runs until
     * setLoading(false).
     */
    override fun onLoadMore() = executeWhenPageReadyForSetup(::callSuperOnLoadMore)
    override fun onPageResume() = executeWhenPageReadyForSetup(::observeViewModel)
    override fun onPageVisible() = executeWhenPageReadyForSetup(::setUpRecyclerView)

    override fun scrollToPosition(position: Int) {
        recyclerView.scrollToItemPosition(position)
    }

    /**
     * Direction 1 scrolls vertically and 0 horizontally by offset pixels, smoothly when
     * isSmoothScroll is set; any other direction does nothing. For example, direction 0 with
     * offset 120 and no smooth scroll gives scrollBy(120, 0).
     */
    override fun scrollByOffset(data: ScrollByOffsetActionData) {
        when {
            data.isSmoothScroll && data.direction == 1 -> {
                recyclerView.smoothScrollBy(0, data.offset)
            }
            data.isSmoothScroll && data.direction == 0 -> {
                recyclerView.smoothScrollBy(data.offset, 0)
            }
            data.direction == 1 -> {
                recyclerView.scrollBy(0, data.offset)
            }
            data.direction == 0 -> {
                recyclerView.scrollBy(data.offset, 0)
            }
        }
    }

    override fun setAdapterUpdater(adapterListUpdateProcessor: AdapterListUpdateProcessor) {
        // RecyclerView rejects adapter changes while it is computing a layout, so in that state
        // this update is not applied here at all.
        if (!recyclerView.isComputingLayout) {
            adapterListUpdateProcessor.updateAdapter(universalAdapter)
            if (adapterListUpdateProcessor is AdapterUpdater) {
                // Only AdapterUpdater updates reach the overlays. The header overlay takes the
                // helper's sticky offset and the footer overlay a visible size; a missing helper
                // passes null.
                primaryStickyOverlay?.applyAdapterUpdate(
                    adapterListUpdateProcessor,
                    stickyHelper?.getStickyOffset()
                )
                // True when there are no fragments or the last one is not a DialogFragment, and
                // false only when the last fragment is a dialog. It goes, with the sticky index,
                // into the footer overlay's visible-size calculation.
                val isDialogFragment = if (activity.supportFragmentManager.fragments.size > 0) {
                    activity.supportFragmentManager.fragments.lastOrNull() !is DialogFragment
                } else true
                secondaryStickyOverlay?.applyAdapterUpdate(
                    adapterListUpdateProcessor,
                    CommonUtils.resolveVisibleSize(
                        activity as? ViewVisibilityProvider, isDialogFragment,
                        stickyHelper?.getStickyIndex()
                    )
                )
            }
        }
    }

    /**
     * Renderers are added in the order of verticalRenders; a screen hosting its own list brings
     * its adapter instead.
     */
    private fun initAdapter() = overrideRvView?.adapter ?: CalvizoUniversalAdapter(verticalRenders)

    override fun getScreenState(): ScreenLifecycleCallbacks = screenState

    /**
     * When there is a loading overlay and the view model asks for it, the overlay is cleared
     * before the refresh: the list is shown, the overlay hidden, the activity told NONE and the
     * overlay data reset. The base onAppRefresh runs in every case.
     */
    override fun onAppRefresh(appRefreshPayload: AppRefreshPayload) {
        loadingErrorOverlay?.let { overlay ->
            if (viewModel.shouldRemoveLoadingOverlayOnLocationTriggered()) {
                recyclerView.visibility = View.VISIBLE
                overlay.visibility = View.GONE
                (activity as? LoadingStateListener)?.notifyLoadingState(
                    LoadingErrorState.NONE,
                    viewModel.primaryRequestApiParams
                )
                overlay.setData(LoadingErrorOverlayDataType.none(viewModel.screenType))
            }
        }
        super.onAppRefresh(appRefreshPayload)
    }

    /**
     * Sets the screen up in one call, for screens that do not drive the page callbacks
     * themselves: the lifecycle and app refresh observers, then the list, then the view model
     * observers, then the sticky overlays. Call it once; a second call registers every observer
     * again.
     */
    fun initialize() {
        setObservers()
        onPageVisible()
        onPageResume()
        // Runs at once, even when the two calls above are still waiting for loading to end.
        initStickyOverlays()
    }

    // While loading, defer the task until the loading flag turns false
    fun executeWhenPageReadyForSetup(task: () -> Unit) {
        // A true flag means loading: the task waits in a coroutine on the owner's lifecycle scope
        // and runs once on the next emission of false; with false it runs at once, synchronously.
        if (pageReadyFlow.value) {
            // lifecycleScope is cancelled when the owner is destroyed, so a task still waiting at
            // that point never runs.
            owner.lifecycleScope.launch {
                // The task runs once, on the first false value; later transitions back to false
                // do not run it again.
                pageReadyFlow.first { !it }
                task()
            }
        } else {
            task()
        }
    }

    /**
     * Passes the host's pause and resume on to the adapter, unless the activity is already
     * destroyed.
     */
    inner class ScreenLifecycleObserver(private val activity: FragmentActivity) : ScreenLifecycleCallbacks() {
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            if (!activity.isActivityDestroyed) {
                universalAdapter.onHostPause(recyclerView, owner)
            }
            // Every pause stops the list's scroll, whether or not the activity is destroyed.
            recyclerView.stopScroll()
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            if (!activity.isActivityDestroyed) {
                universalAdapter.onHostResume(recyclerView, owner)
            }
        }
    }

    /**
     * Every notification rebuilds both sticky maps from the adapter's current items.
     */
    private inner class AdapterDataChangeObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            updateStickyMaps()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            updateStickyMaps()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            updateStickyMaps()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            updateStickyMaps()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            updateStickyMaps()
            // Only a removal reports an empty list; onChanged or other events that end with zero
            // items do not call onAdapterListEmpty.
            if (universalAdapter.getItemCount() == 0) {
                viewModel.onAdapterListEmpty()
            }
        }
    }
}
