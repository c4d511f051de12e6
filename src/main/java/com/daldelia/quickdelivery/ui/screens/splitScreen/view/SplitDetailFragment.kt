/*
 * Shows one detail page of a split screen as a widgetized list inside a parent fragment, and
 * shares state with the sibling pages through a SplitSharedViewModel scoped to that parent. The
 * shared snippet triple fills the pull cards above and below the list and supplies the up and down
 * snippets that the drag logic asks for. The shared bottom content sets the list's bottom padding.
 * Page actions arrive from the shared detail data both as a LiveData list and over a channel, and
 * go through SplitDetailActionManager before the base handlers. onPause and onResume flip
 * isPaused, which gates drag handling and page tracking.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ContainerSelectionUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveFavouriteUnmarkedProduct
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateActiveSnippetPosition
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateStateActionData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.globalStore.listData.models.FavouriteStoreData
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.selectors.selectSubscriberData
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.AutoSwitchPullSnippetType
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.AutoSwitchTextImageCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.PullDirection
import com.calvizo.calvizoCommonsKit.utils.StoreProvider
import com.calvizo.calvizoCommonsKit.utils.extensions.applySplitIfPossible
import com.calvizo.calvizoCommonsKit.utils.extensions.getSnippetPosition
import com.calvizo.calvizoCommonsKit.utils.extensions.smoothScrollToPositionWithOffset
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.BaseAddSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdatePartialSnippetData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.service.api.CwPageFetcherService
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.interfaces.PageLevelToolbarCallbacks
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.ContentAnalyticsHelper
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.PageDragInterface
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.PageDragTracker
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.PullEdgeEffectState
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.PullActionHandler
import com.daldelia.quickdelivery.ui.screens.splitScreen.models.SplitBottomContentModel
import com.daldelia.quickdelivery.ui.screens.splitScreen.repository.SplitPageRepository
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitDetailViewModel
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitSharedViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.jvm.internal.Ref
import kotlin.reflect.MergedHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements PageDragInterface so that PullEdgeEffectState, which is built with this fragment, can
 * ask it for the page index, the screen type and the neighbouring snippets.
 */
class SplitDetailFragment : CwFragment(), PageDragInterface {

    companion object {
        /**
         * Puts the model and the view-pager flag into the arguments. fragmentModel reads
         * "fragment_data" back later.
         */
        @JvmStatic
        fun newInstance(
            fragmentModel: SplitDetailFragmentModel,
            isViewPagerFragment : Boolean): SplitDetailFragment =
            SplitDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("fragment_data", fragmentModel)
                    putBoolean("view_pager_fragment", isViewPagerFragment)
                }
            }
    }

    override val viewModel: SplitDetailViewModel by lazy {
        // Built on first use. The cast throws if the setup returns any other type.
        SplitDetailSetup(this, 2).invoke() as SplitDetailViewModel
    }

    override val fragmentModel: SplitDetailFragmentModel by lazy {
        // Missing arguments, or a value of another type, give an all-default model, so
        // pageBehaviour and viewPagerPosition are null.
        arguments?.getSerializable("fragment_data") as? SplitDetailFragmentModel ?: SplitDetailFragmentModel()
    }

    /**
     * Put in place of the base manager so that the types and data handled in
     * SplitDetailActionManager are seen before the base handlers.
     */
    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager by lazy { SplitDetailActionManager() }

    /**
     * Actions dispatched while scrolling go through SplitDetailPageActions, which drops them while
     * the orientation mode is "AUTO".
     */
    override val scrollTracker: CwFragment.ScrollTracker by lazy { SplitDetailPageActions() }

    /** Fills the page's pull snippets with the sections next to the one chosen. */
    private val recyclerAdapter = SubSectionPullSnippetsUpdater()

    /**
     * Shows the neighbours of the chosen section in the pull snippets: the one above in the top
     * snippet and the one below in the bottom snippet.
     */
    inner class SubSectionPullSnippetsUpdater {
        /**
         * [sections] holds the chosen section, the one above and the one below; the cards take
         * [bgColor], or the page's background colour when it is null.
         */
        fun updateAdapterWithSubSections(
            bgColor: Int?,
            sections: Triple<CwBaseSnippetModel?, CwBaseSnippetModel?, CwBaseSnippetModel?>?
        ) {
            // Returns early when there is no drag handler. This happens when the fragment had no
            // context the first time the handler was read.
            val state = pageDragAnimationHandler ?: return
            val color = bgColor ?: CwWidgetUtils.getBackgroundColor(viewModel.cwPageLayoutConfig.value, context)
            with(MergedHelpers) {
                // The first element of the triple, the chosen section, is not shown. A null triple
                // or a missing neighbour sets null data on that card.
                state.topSnippet?.setData(sections?.second?.toAutoSwitchCard(color, PullDirection.UP)?.data as? AutoSwitchTextImageCardData)
                state.bottomSnippet?.setData(sections?.third?.toAutoSwitchCard(color, PullDirection.DOWN)?.data as? AutoSwitchTextImageCardData)
            }
        }
    }

    /** Times the user's touches on the page's list. */
    private val contentAnalyticsHelper = ContentAnalyticsHelper()

    /**
     * Handed to the base fragment through getOffsetProvider. The value is read on each call, so it
     * follows later changes to the shared sticky offset.
     */
    private val splitLambda: () -> Int? = {
        sharedViewModel.stickyOffset
    }

    /**
     * Scoped to the parent fragment, so every detail page under the same parent gets the same
     * instance. requireParentFragment throws if there is no parent yet.
     */
    val sharedViewModel: SplitSharedViewModel by lazy {
        ViewModelProvider(requireParentFragment())[SplitSharedViewModel::class.java]
    }

    /**
     * Holds the pull cards and overlays built in setupViews. Because of lazy, it stays null for
     * good if there was no context on the first read.
     */
    private val pageDragAnimationHandler by lazy {
        context?.let { PullEdgeEffectState(it, binding, this, ::createCornerBackgroundDecoration) }
    }

    override fun scrollToTop() {
        // A page whose behaviour is "collapsible" keeps its scroll position instead of jumping to
        // the top.
        if(fragmentModel.pageBehaviour != "collapsible") super.scrollToTop()
    }

    override val data: BaseCwFragment.BaseCwFragmentModel get() = fragmentModel

    /**
     * Pull to load more works only while the view model reports more data.
     */
    override fun isPullEnabled() = viewModel.hasMoreData

    override fun getScreenType2(): ScreenType = viewModel.screenType

    /**
     * A new repository is built on every read of this getter. It is not cached.
     */
    override val repository: CwRepository<CwPageFetcherService>
        get() = SplitPageRepository(
            CwPageFetcherService::class.java, activityPageId,
            fragmentModel.cachedResponseDelay, fragmentModel.isHorizontalPrimarySectionEnabled
        )

    fun updateBottomPadding(content : SplitBottomContentModel?) {
        // The padding comes from the given content, then from the shared bottom content, then 0.
        // For example, a null argument with a shared spacing of 48 gives 48.
        binding.cwRecyclerView.setPaddingRelative(0, 0, 0, content?.detailBottomSpacing ?: sharedViewModel.bottomContentModel.value?.detailBottomSpacing ?: 0)
    }

    /**
     * The shimmer id also serves as the page index that the loading overlays are keyed to.
     */
    override fun getCurrentPageIndex() = viewModel.getShimmerId(false)

    /**
     * Sticky details go to the parent when it implements PageLevelToolbarCallbacks. This
     * fragment's own setStickyConfig does nothing.
     */
    override fun processStickyDetails(details: CwPageLevelStickyDetails?) {
        (parentFragment as? PageLevelToolbarCallbacks)?.setStickyConfig(details)
    }

    override fun processPreTransformationResponse(apiRequestType: ApiRequestType?, cwResponse: CwResponse) {
        super.processPreTransformationResponse(apiRequestType, cwResponse)
        // Only a first load or a refresh resets scroll and padding. Other request types leave both
        // as they are.
        if (apiRequestType == ApiRequestType.DEFAULT || apiRequestType == ApiRequestType.REFRESH) {
            if(fragmentModel.pageBehaviour != "collapsible") {
                binding.cwRecyclerView.scrollToPosition(0)
            }
            // Passing null makes the padding fall back to the shared bottom content.
            updateBottomPadding(null)
        }
    }

    /**
     * The id comes from the first snippet of the shared triple. It is null when that snippet's
     * data carries no identification.
     */
    override fun getCurrentObjectId(): String? =
        (sharedViewModel.snippetTriples.value?.first?.data as? IdentificationDataHolder)?.identificationData?.id

    override fun setCurrentIdentification(identificationData: IdentificationData?) {
        // Sends the new active snippet to the primary side through the shared data, with "USER" as
        // the source.
        sharedViewModel.primarySharedData.sendInstantActions(lifecycleScope, listOf(ActionItemData(
            actionType = "update_active_snippet_position",
            actionData = UpdateActiveSnippetPosition(identificationData, "USER")
        )))
    }
    /**
     * Builds the pull-down card from the section below. The colour is null while no layout config
     * is loaded, whereas getNextUpSnippet passes the config, null or not, straight to
     * getBackgroundColor.
     */
    override fun getNextDownSnippet(): CwBaseSnippetModel? {
        return sharedViewModel.snippetTriples.value?.third?.let {
            with(MergedHelpers) {
                it.toAutoSwitchCard(
                    viewModel.cwPageLayoutConfig.value?.let { config -> CwWidgetUtils.getBackgroundColor(config, context) },
                    PullDirection.DOWN
                )
            }
        }
    }

    override fun getNextUpSnippet(): CwBaseSnippetModel? {
        return sharedViewModel.snippetTriples.value?.second?.let {
            with(MergedHelpers) {
                it.toAutoSwitchCard(CwWidgetUtils.getBackgroundColor(viewModel.cwPageLayoutConfig.value, context),
                    PullDirection.UP)
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // A page refresh runs only when the emitted flag is true.
        viewModel.onAppRefreshLiveData.observe(viewLifecycleOwner, Observer { onAppResume(refreshPage = it) })
        // Each render-complete emission starts page tracking again, unless the page is paused.
        viewModel.isPageRenderComplete.observe(viewLifecycleOwner, Observer {
            updatePageAttributes()
        })
        // Every change of the shared triple refills both pull cards with the page's background
        // colour.
        sharedViewModel.snippetTriples.observe(viewLifecycleOwner, Observer { recyclerAdapter.updateAdapterWithSubSections(null, it) })
        sharedViewModel.bottomContentModel.observe(viewLifecycleOwner, Observer {
            updateBottomPadding(it)
        })
        // Actions arrive on two paths, this LiveData list and the channel below. Both end in
        // handlePageActions.
        sharedViewModel.detailSharedData.instantActions.observe(viewLifecycleOwner, Observer<List<ActionItemData>> {
            handlePageActions(it)
        })
        // The loop runs on the view lifecycle scope, so it ends when the view is destroyed.
        // Otherwise it keeps reading until the channel is closed.
        viewLifecycleOwner.lifecycleScope.launch {
            for (actions in sharedViewModel.detailSharedData.instantActionsReceiveChannel) {
                handlePageActions(actions)
            }
        }
        // Only the change triggers the ETA image refresh. The emitted value is not used.
        viewModel.checkoutEtaUpdatedLiveData.observe(viewLifecycleOwner, Observer { isVisible ->
            binding.etaLayout.ivEta.imageData = viewModel.imageData(activity)
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        // Records this page's id as the current position in the shared detail data.
        sharedViewModel.detailSharedData.currentPosition = pageId
        // Each view is created only when it is missing. Running setupViews again on the same
        // cached handler therefore adds no duplicates. The order is left overlay, top card, bottom
        // card, right overlay.
        pageDragAnimationHandler?.run {
            if (leftOverlay == null) {
                leftOverlay = LoadingErrorOverlay(context).also { leftOverlay->
                    leftOverlay.id = View.generateViewId()
                    // A height of 0 leaves the overlay's height to the constraint set.
                    binding.contentContainer.addView(leftOverlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
                    ConstraintSet().apply {
                        clone(binding.contentContainer)
                        // The left overlay's bottom is tied to the top snippet, but the top
                        // snippet is created after this step. On the first pass the anchor id is
                        // 0, and the constraint is set again once the top snippet exists.
                        connect(leftOverlay.id, ConstraintSet.BOTTOM, topSnippet?.id ?: 0, ConstraintSet.TOP)
                        applyTo(binding.contentContainer)
                    }
                }
            }
            // The top card sits above the list: its bottom is tied to the top of the swipe layout.
            // The left overlay is then anchored again to the card's top.
            if(topSnippet == null) {
                topSnippet = AutoSwitchPullSnippetType(context, (null)).also { snippet ->
                    snippet.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
                    snippet.id = View.generateViewId()
                    binding.contentContainer.addView(snippet, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    ConstraintSet().apply {
                        clone(binding.contentContainer)
                        connect(snippet.id, ConstraintSet.BOTTOM, binding.swipeRefreshLayout.id, ConstraintSet.TOP)
                        leftOverlay?.let { overlay -> connect(overlay.id, ConstraintSet.BOTTOM, snippet.id, ConstraintSet.TOP) }
                        applyTo(binding.contentContainer)
                    }
                }
            }
            // The bottom card hangs below the list, tied to the bottom of the swipe layout.
            if(bottomSnippet == null) {
                bottomSnippet = AutoSwitchPullSnippetType(context, (null)).also { snippet ->
                    snippet.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
                    snippet.id = View.generateViewId()
                    binding.contentContainer.addView(snippet, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    ConstraintSet().apply {
                        clone(binding.contentContainer)
                        connect(snippet.id, ConstraintSet.TOP, binding.swipeRefreshLayout.id, ConstraintSet.BOTTOM)
                        applyTo(binding.contentContainer)
                    }
                }
            }
            if (rightOverlay == null) {
                rightOverlay = LoadingErrorOverlay(context).also { rightOverlay->
                    rightOverlay.id = View.generateViewId()
                    binding.contentContainer.addView(rightOverlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
                    ConstraintSet().apply {
                        clone(binding.contentContainer)
                        // The bottom card is created first, so this anchor already exists when the
                        // right overlay is added.
                        connect(rightOverlay.id, ConstraintSet.TOP, bottomSnippet?.id ?: 0, ConstraintSet.BOTTOM)
                        applyTo(binding.contentContainer)
                    }
                }
            }
            // Both overlays show a loading state for this page's index. With no index they are
            // left without data.
            pageDragInterface.getCurrentPageIndex()?.let {
                leftOverlay?.setData(LoadingErrorOverlayDataType.loading(pageDragInterface.getScreenType2(), it))
                rightOverlay?.setData(LoadingErrorOverlayDataType.loading(pageDragInterface.getScreenType2(), it))
            }
            // Attaches the pull decoration to the list. Its pull listener gets a fresh holder for
            // the last tracked id.
            decorationLazy.value.attachToRecyclerView(binding.cwRecyclerView)
            val lastTrackedId = Ref.ObjectRef<String?>()
            decorationLazy.value.pullListener = PullActionHandler(this, lastTrackedId)
        }
        // No item animator, so snippet updates show up without change animations.
        binding.cwRecyclerView.itemAnimator = null
        binding.cwRecyclerView.scrollToPosition(0)
        // Returning false leaves the touch to the list's own scrolling. The listener only marks
        // when a touch starts and stops.
        binding.cwRecyclerView.setOnTouchListener { _, me ->
            when(me?.action) {
                MotionEvent.ACTION_DOWN -> contentAnalyticsHelper.markTouchStart()
                MotionEvent.ACTION_UP -> contentAnalyticsHelper.markTouchStop()
            }
            false
        }
        // Turns off overscroll when bottom sheet drag is enabled.
        if(CwWidgetUtils.isBottomSheetDragEnabled(this)) binding.cwRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Set while the fragment is paused, as a page of the split pager that is out of view is, and
     * cleared when it resumes.
     */
    private var isPaused = false

    override fun onResume() {
        // Cleared before super.onResume, so anything called during resume already sees the page as
        // active.
        isPaused = false
        super.onResume()
    }

    /** Only the page in view (not paused) takes the pull drags of the split pager. */
    override fun canHandleDrag(): Boolean = !isPaused

    /**
     * Runs after an app refresh dropped the page's cached data: with [refreshPage] the page loads
     * again.
     */
    private fun onAppResume(refreshPage: Boolean) {
        // When refreshPage is false, nothing happens.
        if (refreshPage) {
            this.refreshPage(null)
        }
    }

    override fun onPause() {
        // Set before super.onPause, so calls made while pausing already see the page as paused.
        isPaused = true
        super.onPause()
    }

    override fun trackScreenVisit() {
        // A paused page records no page end with the parent tracker.
        if (isPaused) return
        (parentFragment as? PageDragTracker)?.trackPageEnd(viewModel.cwPageTrackingMetaLd.value)
    }

    override fun refreshToolbarConfig() {}

    override fun updatePageAttributes() {
        // A paused page records no page start, even when a render completes.
        if (isPaused) return
        (parentFragment as? PageDragTracker)?.trackPageStart(viewModel.cwPageTrackingMetaLd.value)
    }

    /**
     * Left empty, so this page sets no toolbar or sticky config of its own. Sticky details go to
     * the parent through processStickyDetails.
     */
    override fun setToolbarConfig(config: CwToolbarConfig?) {}

    override fun setStickyConfig(config: CwPageLevelStickyDetails?) {}

    /**
     * Returns the same lambda each time, so the offset is read fresh on every call.
     */
    override fun getOffsetProvider(): () -> Int? = splitLambda

    internal fun setUpExpandCollapse() {
        // Once the split is applied, waits 50 ms and then marks this pager position's active split
        // page as the selected item of "category_grid". With no viewPagerPosition, the selected id
        // is null.
        binding.cwRecyclerView.applySplitIfPossible {
            lifecycleScope.launch {
                delay(50)
                val model = sharedViewModel
                // Read after the delay, so it picks up the active page as it is at that moment.
                val selectedId = fragmentModel.viewPagerPosition?.let { model.activeSplitPageId[it] }
                handlePageAction(
                    ActionItemData(
                        actionData = UpdatePartialSnippetData(
                            "update_selected_grid_item",
                            ContainerSelectionUpdaterData(
                                IdentificationData("category_grid", null),
                                IdentificationData(selectedId, null)
                            )
                        )
                    )
                )
            }
        }
    }

    inner class SplitDetailPageActions :  CwFragment.ScrollTracker() {

        override fun dispatchActions(actions: List<ActionItemData>) {
            // Actions are passed on for any orientation mode other than "AUTO", null included.
            if (sharedViewModel.detailSharedData.orientationMode != "AUTO")
                super.dispatchActions(actions)
        }
    }

    inner class SplitDetailActionManager : CwFragment.CwActionManager() {

        override fun handleActionForType(type: String?): Boolean {
            // Stops the sticky header from moving on layout changes before the split is set up.
            return if (type == "set_split_for_collapsable_vertical") {
                stickyHeaderContainer?.shouldTranslateOnLayoutChanges = false
                setUpExpandCollapse()
                true
            } else {
                super.handleActionForType(type)
            }
        }

        override fun handleActionForData(data: Any?): Boolean {
            return if (data is RemoveFavouriteUnmarkedProduct) {
                // Reads the favourites store. With no favourite operation id the result is null
                // and nothing is removed, but the action still counts as handled.
                val result =
                    (selectSubscriberData("FAVOURITES", StoreProvider.getStore().state)?.updaterData as? FavouriteStoreData)?.let {
                        it.favouritesOperation?.data?.id?.let { return@let RemoveSnippetsPayload(listOf(it)) }
                    }
                result?.let { applySnippetListUpdater(it) }
                true
            }else if(data is UpdateStateActionData) {
                // A null state changes nothing, yet the action is still treated as handled.
                data.state?.let {
                    sharedViewModel.updateState(it)
                }
                true
            }
            else if (data is ISnippetListUpdater) {
                // Add and update payloads first go through the view model's curation. An add
                // payload drops null entries, which can leave an empty list. Other updaters are
                // applied as they are.
                val updater = when (data) {
                    is BaseAddSnippetPayload -> data.apply { snippets = viewModel.getCuratedSnippetList(snippets)?.filterNotNull() }
                    is UpdateSnippetPayload -> data.apply { snippet = viewModel.getCuratedSnippet(snippet) }
                    else -> data
                }
                applySnippetListUpdater(updater)
                true
            } else if (data is ScrollToSnippetIdActionData) {
                // The snippet's index in the adapter. It is read again in the "ITEM_STICKY" branch
                // below.
                val position = binding.cwRecyclerView.getSnippetPosition(data.id)
                val scrollDuration = data.scrollDuration
                val scrollType = data.scrollType
                if(scrollType == "SCROLL_OUT_SNIPPET_PLP") {
                    val layoutManager = binding.cwRecyclerView.layoutManager
                    // Scrolls only when there is a child after the snippet. childCount counts only
                    // the children laid out at this moment.
                    if (layoutManager != null && position + 1 < layoutManager.childCount) {
                        val snippetHeight = binding.cwRecyclerView.getChildAt(position)?.measuredHeight ?: 0
                        val milliseconds = scrollDuration?.takeIf { snippetHeight > 0 }?.let {
                            // Spreads scrollDuration over the snippet's measured height. Example:
                            // a duration of 300 with a 600px snippet gives 0.5, later scaled by
                            // densityDpi. A snippet with a measured height of 0 gives 0.
                            it/snippetHeight
                        } ?: 0f
                        // Scales the per-pixel figure by the screen density. Example: a densityDpi
                        // of 440 times 0.5 gives 220 as the scroll duration.
                        val timeToDuration = resources.displayMetrics.densityDpi * milliseconds
                        // With no sticky offset, nothing scrolls. Otherwise the target is the item
                        // after the snippet, offset by the sticky offset minus the sticky header's
                        // height up to the snippet. Example: 200 minus 80 gives 120.
                        sharedViewModel.stickyOffset?.let {
                            binding.cwRecyclerView.smoothScrollToPositionWithOffset(
                                position+1,
                                it - (stickyHeaderContainer?.getChildrenHeightTill(data.id) ?: 0),
                                timeToDuration
                            )
                        }
                    }
                } else if (scrollType == "ITEM_STICKY") {
                    // Pins the snippet under the sticky header only while the shared state is
                    // "collapsed". In other states the action is consumed without scrolling.
                    if(sharedViewModel.collapseState.value == "collapsed") {
                        sharedViewModel.stickyOffset?.let {
                            val finalOffset = (it - (stickyHeaderContainer?.getChildrenHeightTill(data.id) ?: 0))
                            (binding.cwRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                binding.cwRecyclerView.getSnippetPosition(data.id),
                                finalOffset
                            )
                        }
                    }
                } else return super.handleActionForData(data)
                // Both handled scroll types return true even when no scroll ran. Any other scroll
                // type is returned to the base manager just above.
                true
            } else super.handleActionForData(data)
        }
    }

    /**
     * Stored in the arguments with putSerializable. A pageBehaviour of "collapsible" keeps the
     * scroll position on load and on scrollToTop. viewPagerPosition picks this page's entry in the
     * shared activeSplitPageId.
     */
    class SplitDetailFragmentModel(
        override val apiParams: ApiParams? = null,
        override val extras: Map<String, Any> = emptyMap(),
        val cachedResponseDelay: Long? = null,
        val enablePageAnimation: Boolean = true,
        val pageBehaviour: String? = null,
        val viewPagerPosition: Int? = null,
        val isHorizontalPrimarySectionEnabled : Boolean = false,
    ) : CwFragment.CwFragmentModel(apiParams, extras) {
        /**
         * Tells the base fragment code which fragment class this model belongs to.
         */
        override fun getClazz(): Class<*> = SplitDetailFragment::class.java
    }
}
