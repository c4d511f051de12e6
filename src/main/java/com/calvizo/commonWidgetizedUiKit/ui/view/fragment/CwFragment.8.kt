/*
 * Shows a page of snippets in a RecyclerView whose adapter and binding come from vRvm, and adds
 * page-level behaviour around it. setupFragment prepares the layout, can schedule a delayed
 * refresh for loader pages, and creates ScrollTracker. ScrollTracker then fires the page's
 * scrollDataList actions as snippet positions scroll into view. setupBinding may inflate a
 * shared-element transition overlay. That overlay is taken down by its own end callback, by back
 * press, by the first content inflation while isWaitingForData is set, or by the
 * "remove_transition_overlay" action. scrollOffset is shared by scrollTo and isSelected.
 * CwSnippetListUpdater moves some list edits until after the next layout pass.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewOutlineProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.ViewCallback
import com.calvizo.calvizoCommonsKit.base.ChevronTooltipHolder
import com.calvizo.calvizoCommonsKit.base.DialogLifecycleListener
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollData
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.data.rules.FunctionDispatcher
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.SharedElementTransitionOverlayView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.SearchBarFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Action
import com.calvizo.calvizoCommonsKit.utils.extensions.LayoutManagerProvider
import com.calvizo.calvizoCommonsKit.utils.extensions.addScrollIdleListener
import com.calvizo.calvizoCommonsKit.utils.extensions.addScrollListener
import com.calvizo.calvizoCommonsKit.utils.extensions.findPositionById
import com.calvizo.calvizoCommonsKit.utils.extensions.getRvDataId
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddRecommendationsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.BaseAddSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveRecommendationsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateSnippetPayload
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.helpers.SnippetUpdateHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.models.SnippetListUpdaterData
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.ChildViewProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.HeaderContainerProvider
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.interfaces.SelectionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class CwFragment :
    BaseCwFragment<PageLayoutBinding>(),
    SelectionState,
    BackPressHandler,
    OverlayScrollCallback,
    DialogLifecycleListener,
    ChildViewProvider,
    HeaderContainerProvider {

    private var pendingPostAnimation: Boolean? = null
    /**
     * Read from the arguments at most once. It stays null when no transition data was passed, and
     * every overlay path checks it before acting.
     */
    private val screenTransitionData: Lazy<ScreenTransitionData?> =
        lazy {
            arguments?.getSerializable(
                ScreenTransitionData.SCREEN_TRANSITION_DATA_KEY,
            ) as ScreenTransitionData?
        }
    /**
     * Set true once the overlay has been set up, and false by its end callback or by
     * "remove_transition_overlay". onBackPressed consumes back only while this is true.
     */
    private var isOverlayShown = false
    /**
     * Holds the retry count and delay that setupFragment fills in for loader pages.
     */
    private val lazyState by lazy { CwFragmentLazyState() }
    private val cartLifecycleAnimationHandler: Lazy<CartOverlayAnimationHandler> =
        lazy { CartOverlayAnimationHandler() }
    /**
     * The ScrollTracker init block registers listeners on binding.cwRecyclerView, so it must not
     * be created before the binding exists. setupFragment forces creation at its end.
     */
    private val scrollTracker: Lazy<ScrollTracker> = lazy { ScrollTracker() }
    /**
     * Pixel offset for scrollToPositionWithOffset. scrollTo sets it only while it is 0, and
     * isSelected uses it once and then resets it to 0.
     */
    private var scrollOffset = 0
    private val decorationState: Lazy<SpacingState?> = lazy { SpacingState() }
    private var outlineProvider: ViewOutlineProvider? = null
    /**
     * When true, the next endContentViewsInflationOnce call removes the overlay. removeOverlay and
     * the overlay end callback clear it.
     */
    private var isWaitingForData: Boolean = false
    /**
     * Added to the first offset that scrollTo computes.
     */
    private var cartStripOffset = 0

    override val cartCallback: CartCallback?
        get() = cartLifecycleAnimationHandler.value.cartCallback

    override fun getHeaderOffset(): Int = 0

    override val headerCallback: OverlayScrollCallback
        get() = this

    override fun getView(): Int = R.layout.page_layout

    override fun setupFragment() {
        // A fragment hosted in a view pager drops its layout config wrapper before the layout
        // manager is handed to configManager.
        if (arguments?.getBoolean(ViewPagerFragment.FRAGMENT_VIEW_PAGER_FRAGMENT) == true) {
            uiConfig = uiConfig.copy(layoutConfigWrapper = null)
        }
        binding.cwRecyclerView.layoutManager?.let {
            configManager.setLayoutManager(it)
        }

        // The trigger map is registered only when it has at least one entry, so pages without
        // triggers leave snippetUpdater untouched.
        if ((getData() as FetchedPage).updateTriggerMap?.isNotEmpty() == true) {
            snippetUpdater.setUpdateTriggerMap(
                (getData() as FetchedPage).updateTriggerMap,
                DataPublisher.getPublisher(),
            )
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vrvm = vRvm
        // vrvm and lifecycleOwner are bound before super.setupFragment runs.
        super.setupFragment()
        // The refresh is scheduled only for a loader page with a nonzero maxRetryCount while an
        // activity is attached.
        if ((
                getData() as FetchedPage
            ).isLoaderPage &&
            ((getData() as FetchedPage).maxRetryCount != 0) &&
            getActivity() != null
        ) {
            lazyState.retryCount = (getData() as FetchedPage).maxRetryCount
            lazyState.delayMillis = ((getData() as FetchedPage).delay)
            // The coroutine is scoped to the view lifecycle, so it is cancelled if the view is
            // destroyed during the delay. The isActive check also skips the refresh when the
            // fragment is no longer active.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(lazyState.delayMillis)
                if (isActive()) {
                    vRvm.paginate(UserAction(null, "refresh"))
                }
            }
        }

        addLifeCycleObserver(
            cartLifecycleAnimationHandler.value.lifecycleObserver,
        )
        // Reading the lazy value is what creates ScrollTracker and attaches its scroll listeners.
        scrollTracker.value
    }

    override fun getContentView(): View {
        // The page layout root is wrapped in a ProductDetailPopupOverlayLayout, which becomes the
        // fragment's content view.
        return ProductDetailPopupOverlayLayout(requireContext())
            .apply {
                setContentView(binding.root)
            }
    }

    override fun setupToolBar() {
        // The toolbar is attached again on every emission of the items flow, for as long as the
        // view lifecycle lasts.
        viewLifecycleOwner.lifecycleScope.launch {
            getProductDetailPopupItemsFlow()
                .collect { items ->
                    attachToolBar(
                        ExtraToolbarItems(
                            toolbarItems = items,
                            onActionClicked = onActionClicked,
                        ),
                    )
                }
        }
    }

    override fun setupBinding() {
        super.setupBinding()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vrvm = vRvm
        arguments?.getBoolean(FRAGMENT_VIEW_PAGER_FRAGMENT)?.let {
            if (it) {
                uiConfig = uiConfig.copy(layoutConfigWrapper = null)
            }
        }
        inflateOverlayViewStub()
        // Adds a 10dp start margin to rightContainer when the tablet check passes and the
        // landscape check does not.
        if (ViewUtils.isTablet(context) &&
            !ViewUtils.isLandscape(R.integer.recycler_view_column_count_tablet)
        ) {
            binding.rightContainer?.updateMarginsRelative(start = ViewUtils.convertDpToPx(10))
        }
    }

    /**
     * The provider is built once and cached in outlineProvider. If nothing is cached and the
     * radius value is null, the root gets a null provider while clipToOutline is still set.
     */
    override fun setRootContainerOutline() {
        binding.root.outlineProvider =
            outlineProvider ?: ViewCompat.LEVEL_WALKER_ROOT_CORNER_RADIUS?.let {
                outlineProvider =
                    RoundedOutlineProvider(SnippetUtilsKit.getRootSnippetRadius(it.toFloat()))
                outlineProvider
            }
        binding.root.clipToOutline = true
    }

    /**
     * Inflates the overlay only when the page has a screenTransitionConfig, screenTransitionData
     * was passed, and itemOverlayConfig is non-null.
     */
    private fun inflateOverlayViewStub() {
        (getData() as FetchedPage).screenTransitionConfig?.takeIf {
            screenTransitionData.value != null &&
                itemOverlayConfig != null
        }?.let { config ->
            itemOverlayConfig?.also {
                binding.sharedElementOverlayStub.layoutResource =
                    R.layout.layout_base_shared_element_transition_overlay_view
                binding.sharedElementOverlayStub.inflate()
                binding.sharedElementOverlayStub.inflatedView?.findViewByBaseClass<SharedElementTransitionOverlayView>()
                    ?.let { containerView ->
                        if (getPage() !== emptyState && getPage() !== errorState) {
                            // Empty and error pages never wait. Other pages wait if the config
                            // asks to defer removal or no snippets have arrived yet.
                            isWaitingForData = config.deferOverlayRemovalUntilData ||
                                getData()?.snippetsList.isNullOrEmpty()
                        }
                        // The third argument is the delay plus the duration. For example, delay
                        // 100 and duration 400 give 500.
                        containerView.setup(
                            config.duration / DefaultDuration.INWARD_CONTENT_REVEAL_DENOMINATOR,
                            config.config,
                            config.delay + config.duration,
                        ) {
                            // End callback: hides the inflated overlay and clears both overlay
                            // flags.
                            binding.sharedElementOverlayStub.inflatedView?.visibility = GONE
                            isWaitingForData = false
                            isOverlayShown = false
                        }
                        isOverlayShown = true
                    }
            }
        }
    }

    /**
     * Runs on the first content inflation.
     */
    override fun endContentViewsInflationOnce() {
        super.endContentViewsInflationOnce()
        pageActionOnUpdate?.let {
            // The field is cleared before the action is handled, so the action runs only once.
            pageActionOnUpdate = null
            actionManager.handleAction(it)
        }
        // An overlay held back waiting for data is animated out once content is inflated.
        if (isWaitingForData) {
            removeOverlay()
        }
    }

    override fun getRvListener(): RvListener = vRvm
    override fun getBaseSnippetInteractionProvider(): BaseCwSnippetInteractionProvider =
        snippetInteractionProvider

    override fun getTrackingData(): Map<String, Any>? = null

    /**
     * Scrolls to the top and returns true only when the RecyclerView and its adapter exist and the
     * layout manager is a LinearLayoutManager. It also marks vRvm as initially selected whenever
     * the adapter exists.
     */
    override fun isSelected(): Boolean {
        return if (binding != null &&
            binding.cwRecyclerView !=
            null &&
            binding.cwRecyclerView.adapter != null
        ) {
            vRvm.isStickyHeaderAttached()
            val layoutManager =
                binding.cwRecyclerView
                    .layoutManager
            vRvm.setInitialSelected(true)
            if (layoutManager is LinearLayoutManager) {
                // A negative offset moves item 0 up. With scrollOffset 120, item 0 sits 120px
                // above the top edge, and the offset is then spent.
                layoutManager.scrollToPositionWithOffset(0, -scrollOffset)
                scrollOffset = 0
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Reports true while a scrollTo offset is still pending, that is, while it is nonzero.
     */
    override fun isStateAccessed(): Boolean {
        return scrollOffset != 0
    }

    /**
     * Each read creates a new provider object. Action ids are taken from the adapter item at the
     * given position.
     */
    override val snippetActionProvider: SnippetActionProvider
        get() =
            object : BaseSnippetActionProvider {
                override fun getSnippetActionId(position: Int): String? =
                    getRvDataId(
                        vRvm
                            .adapter
                            .getItem(position),
                    )
            }
    override val snippetUpdater: SnippetListUpdater by lazy {
        CwSnippetListUpdater(this)
    }
    override val snippetInteractionProvider: BaseCwSnippetInteractionProvider by lazy {
        CwSnippetInteractionProvider()
    }

    override fun getActionManager(): BaseCwActionManager = CwActionManager()

    /**
     * Consumes back only while the transition overlay is showing, and animates it out instead of
     * leaving the screen.
     */
    override fun onBackPressed(): Boolean {
        if (screenTransitionData.value != null && itemOverlayConfig != null && isOverlayShown) {
            removeOverlay()
            return true
        }
        return false
    }

    /**
     * Animates the overlay out only if it is visible. isOverlayShown is left for the end callback
     * set in inflateOverlayViewStub to clear.
     */
    private fun removeOverlay() {
        binding.sharedElementOverlayStub.inflatedView?.findViewByBaseClass<SharedElementTransitionOverlayView>()
            ?.takeIf {
                it.visibility == VISIBLE
            }?.also {
                it.removeAnimationFromEnd()
            }
        isWaitingForData = false
    }

    override fun scrollTo(
        scrollData: ScrollEvent?,
    ) {
        // Nothing happens without identification data, even if a response page is attached.
        if (scrollData?.identificationData == null) {
            return
        }

        var scrollPosition = 0
        val scrollDataPages = scrollData.getResponseData()?.page
        // Snippets from the response page are appended to the adapter and counted in
        // itemsFetchedWithApi before the target is looked up.
        if (scrollDataPages != null) {
            addAllSnippets(
                vRvm.getAdapter(),
                scrollDataPages.snippetsList,
                false,
                null,
                null,
            )
            itemsFetchedWithApi += scrollDataPages.snippetsList.size
        }

        val combinedSnippetsList = vRvm.getAdapter().getItems()
        if (combinedSnippetsList.isNotEmpty()) {
            // Falls back to position 0 when the id is not found or the adapter is empty.
            scrollPosition =
                findPositionById(
                    vRvm.adapter,
                    scrollData.identificationData?.id,
                ) ?: 0
        }

        // The offset is computed only while it is 0. For example, position 8 with paddingRatio
        // 12.5 and cartStripOffset 0 gives 100. Later calls reuse that value until isSelected
        // resets it.
        scrollOffset =
            if (scrollOffset == 0) {
                cartStripOffset + (scrollPosition * (scrollData.paddingRatio ?: 0f)).toInt()
            } else {
                scrollOffset
            }

        binding.cwRecyclerView.startPostponedEnterTransition()

        (binding.cwRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            scrollPosition,
            -scrollOffset,
        )
    }

    /**
     * Fires scroll-triggered actions in three ways. One idle listener handles upward moves, one
     * handles downward moves, and one covers the whole range seen since the last idle.
     */
    open inner class ScrollTracker {
        private val visibleSnippetIds = LinkedHashSet<Any?>()
        /**
         * The MIN/MAX sentinels mean no scroll has been recorded since the last reset.
         */
        private var maxVisibleIndex = Int.MIN_VALUE
        private var minVisibleIndex = Int.MAX_VALUE
        /**
         * Both last positions start at Int.MIN_VALUE.
         */
        private var lastScrollPosition = Int.MIN_VALUE
        private var lastFinalScrollPosition = Int.MIN_VALUE
        private val pendingActions = mutableListOf<ActionItemData>()

        init {
            // Widens the seen range [minVisibleIndex, maxVisibleIndex] on every scroll callback.
            binding.cwRecyclerView.addScrollListener(
                { firstVisible, lastVisible ->
                    if (firstVisible < minVisibleIndex) {
                        minVisibleIndex = firstVisible
                    }
                    if (lastVisible > maxVisibleIndex) {
                        maxVisibleIndex = lastVisible
                    }
                },
                FunctionDispatcher(10),
            )
            binding.cwRecyclerView.let { recyclerView ->
                recyclerView.addScrollIdleListener(
                    { visibleIndex ->
                        if (lastScrollPosition > visibleIndex && visibleIndex != -1 && lastScrollPosition != -1) {
                            processScrollData(
                                getData()?.scrollDataList.orEmpty(),
                                processScrollData = { position ->
                                    position in visibleIndex..lastScrollPosition
                                },
                            )
                        }
                        lastScrollPosition = visibleIndex
                    },
                    LayoutManagerProvider(recyclerView, 1),
                )
            }
            binding.cwRecyclerView.let { recyclerView ->
                recyclerView.addScrollIdleListener(
                    { finalVisibleIndex ->
                        if (finalVisibleIndex > lastFinalScrollPosition &&
                            lastFinalScrollPosition != -1 &&
                            finalVisibleIndex != -1
                        ) {
                            processScrollData(
                                getData()?.scrollDataList.orEmpty(),
                                processScrollData = { position ->
                                    position in lastFinalScrollPosition..finalVisibleIndex
                                },
                            )
                        }
                        lastFinalScrollPosition = finalVisibleIndex
                    },
                    LayoutManagerProvider(recyclerView, 0),
                )
            }
            binding.cwRecyclerView.let { recyclerView ->
                // A quarter of the screen height is the visibility threshold for the idle check
                val visibilityThreshold = DeviceDetails.getScreenHeight() / 4
                recyclerView.addScrollIdleListener(
                    idle@{ _ ->
                        if (maxVisibleIndex == Int.MIN_VALUE || minVisibleIndex == Int.MAX_VALUE) {
                            return@idle
                        }
                        processScrollData(
                            getData()?.scrollDataList.orEmpty(),
                            processScrollData = { position ->
                                position in minVisibleIndex..maxVisibleIndex
                            },
                        )
                        // The range is reset after processing, so the next idle event covers only
                        // scrolling done after this one.
                        visibleSnippetIds.clear()
                        minVisibleIndex = Int.MAX_VALUE
                        maxVisibleIndex = Int.MIN_VALUE
                        // IDLE-state actions collected by processScrollData are dispatched here,
                        // after the range check, and then dropped.
                        if (pendingActions.isNotEmpty()) {
                            dispatchActions(pendingActions.toList())
                            pendingActions.clear()
                        }
                    },
                    TabSnippetType3Action(recyclerView, visibilityThreshold, 1),
                )
            }
        }

        /**
         * For each entry that has actions, it uses snippetPosition, or else looks the position up
         * by snippetId. Entries with no position are skipped.
         */
        fun processScrollData(
            scrollDataList: List<ScrollData>,
            processScrollData: Function1<Int, Boolean>,
        ) {
            for (scrollData in scrollDataList) {
                val actions = scrollData.actions ?: continue
                val snippetPosition =
                    scrollData.snippetPosition
                        ?: findPositionById(
                            vRvm.adapter,
                            scrollData.snippetId?.id,
                        )
                if (snippetPosition != null && processScrollData(snippetPosition.toInt())) {
                    // An IDLE entry replaces any pending actions, so only the last matching IDLE
                    // entry in a pass survives. Entries in other states are dispatched at once.
                    if (scrollData.state == "IDLE") {
                        pendingActions.clear()
                        pendingActions.addAll(actions)
                    } else {
                        dispatchActions(actions)
                    }
                }
            }
        }

        /**
         * Open so that subclasses can change how triggered actions are dispatched. By default they
         * go to handlePageActions.
         */
        open fun dispatchActions(
            actions: List<ActionItemData>,
        ) {
            handlePageActions(actions)
        }
    }

    open inner class CwSnippetInteractionProvider : BaseCwSnippetInteractionProvider()

    /**
     * Does nothing when no activity or context is available. Safe and normal actions both go to
     * onActionItemClicked.
     */
    private fun handlePageActions(actionData: List<ActionItemData?>?) {
        viewActivityOrContext?.let {
            ActionItemDataHandlerKit(
                it,
                object : ActionItemDataInteractionKit {
                    override fun handleSafeAction(actionItemData: ActionItemData?) {
                        onActionItemClicked(actionItemData)
                    }

                    override fun handleAction(
                        actionItemData: ActionItemData?,
                    ) {
                        onActionItemClicked(
                            actionItemData,
                        )
                    }
                },
            ).performActionWithDelay(
                actionItemDataList = actionData,
            )
        }
    }

    open inner class CwActionManager : BaseCwActionManager() {

        /**
         * Claims four action types and passes all others to super.
         */
        override fun handleActionForType(type: String?): Boolean {
            var handled = true
            when (type) {
                "scroll_to_top" -> isSelected()

                "refresh_sticky" -> vRvm.refreshStickyHeader()

                "remove_transition_overlay" -> {
                    // The overlay is hidden only when transition data exists, but isWaitingForData
                    // is cleared either way.
                    screenTransitionData.value?.let {
                        (binding.sharedElementOverlayStub.inflatedView as SharedElementTransitionOverlayView?)
                            ?.visibility = GONE
                        isOverlayShown = false
                    }
                    isWaitingForData = false
                }

                "defer_transition_overlay_removal" ->
                    isWaitingForData = true

                else -> handled = super.handleActionForType(type)
            }
            return handled
        }
    }

    /**
     * Update and add wait for the next layout pass only when the payload asks for post-animation.
     * Removals always wait for it.
     */
    open inner class CwSnippetListUpdater(recyclerviewProvider: ChildViewProvider) :
        SnippetUpdateHelper(recyclerviewProvider) {

        final override fun updateSnippet(
            dataMap: SnippetListUpdaterData<out UpdateSnippetPayload>,
        ) {
            if (dataMap.updater.shouldExecutePostAnimation == true) {
                ViewUtils2.runAfterLayout(binding.cwRecyclerView) {
                    super.updateSnippet(dataMap)
                }
            } else {
                super.updateSnippet(dataMap)
            }
        }

        final override fun addSnippet(
            dataMap: SnippetListUpdaterData<BaseAddSnippetPayload>,
        ) {
            if (dataMap.updater.shouldExecutePostAnimation == true) {
                ViewUtils2.runAfterLayout(binding.cwRecyclerView) {
                    super.addSnippet(dataMap)
                }
            } else {
                super.addSnippet(dataMap)
            }
        }

        final override fun removeSnippets(
            dataMap: SnippetListUpdaterData<RemoveSnippetsPayload?>,
            removedSnippetIds: ArrayList<String>,
        ) {
            // Keeps the snippet at the recommendations insertion point from being removed. The
            // index is clamped to the last item, so with 10 items an insertion index of 10 becomes
            // 9.
            if (dataMap.updater is RemoveRecommendationsPayload) {
                val payload = dataMap.updater as? RemoveRecommendationsPayload
                val insertionPosition = findInsertIndex(
                    dataMap.adapter,
                    payload?.triggeredBySnippetId,
                )
                val index =
                    if (insertionPosition >= dataMap.adapter.itemCount) dataMap.adapter
                        .itemCount - 1 else insertionPosition
                val currentId = getRvDataId(dataMap.adapter.getItem(index))
                removedSnippetIds.remove(currentId)
            }
            ViewUtils2.runAfterLayout(binding.cwRecyclerView) {
                super.removeSnippets(dataMap, removedSnippetIds)
            }
        }

        /**
         * For recommendation payloads, snippetPosition must be non-null. The first snippet whose
         * id starts with prefixId is chosen as the replacement.
         */
        final override fun insertSnippets(
            dataMap: SnippetListUpdaterData<out BaseAddSnippetPayload>,
            snippetPosition: Int?,
        ) {
            if (dataMap.updater is AddRecommendationsPayload) {
                val idToAttach = dataMap.updater.idToAttach
                val position: Int = snippetPosition!!
                val payload = dataMap.updater as? AddRecommendationsPayload
                val snippetModel = payload?.snippets?.firstOrNull {
                    getRvDataId(it.data)?.startsWith(payload?.prefixId.toString()) == true
                }
                // When the lazy value is true, the same map is reused with its updater swapped for
                // an UpdateSnippetPayload. The existing snippet is then updated in place instead
                // of new ones being inserted.
                val updatedDataMap =
                    if (lazy(ViewCallback(dataMap, position, payload, 3)).value) {
                        (dataMap as SnippetListUpdaterData<UpdateSnippetPayload>).also {
                            it.updater = UpdateSnippetPayload(snippetModel)
                        }
                    } else {
                        null
                    }

                if (updatedDataMap != null) {
                    updateExistingSnippet(
                        dataMap.adapter,
                        updatedDataMap.updater.snippet?.data as? ChevronTooltipHolder,
                        idToAttach,
                    )
                    updateSnippetAtPosition(updatedDataMap, snippetPosition)
                    return
                }
            }
            super.insertSnippets(dataMap, snippetPosition)
        }
    }

    companion object {
        /**
         * Stores the model, the isRetained flag under "view_pager_fragment", and the transition
         * data under string keys in the fragment arguments.
         */
        fun newInstance(
            data: CwFragmentModel,
            isRetained: Boolean,
            screenTransitionData: ScreenTransitionData?,
        ): CwFragment {
            val fragment = CwFragment()
            val args = Bundle()
            args.putSerializable("fragment_data", data)
            args.putBoolean(
                "view_pager_fragment",
                isRetained,
            )
            args.putSerializable(
                "screen_transition_data",
                screenTransitionData,
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * clazz points at CwFragment, so a model built from this class refers to this fragment type.
     */
    open class CwFragmentModel(
        override val apiParams: ApiParams? = null,
        override val extras: Map<String, Any?> = emptyMap(),
    ) : BaseCwFragment.BaseCwFragmentModel(apiParams, extras) {
        override val clazz: Class<*>
            get() = CwFragment::class.java
    }

    /**
     * retryCount and delayMillis are set in setupFragment for loader pages. The two lazies build
     * nothing until their value is read.
     */
    open inner class CwFragmentLazyState {

        var retryCount = 0

        var delayMillis: Long = 0

        val actionsLazy = lazy(SearchBarFactory(25))

        val secondaryLazy = lazy(SearchBarFactory(26))
    }
}
