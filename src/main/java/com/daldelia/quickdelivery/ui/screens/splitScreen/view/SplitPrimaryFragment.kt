/*
 * Shows the primary list of a split screen and keeps it in step with the detail side through a
 * view model shared with the parent fragment. When the list's tab indicator changes selection, the
 * fragment sends selection events to its own view model and, unless the primary mode is AUTO,
 * passes the item's click action to the detail side. Updates coming back arrive through the shared
 * selection LiveData, the instant-action channel and UpdateActiveSnippetPosition actions; they end
 * in updateSnippetScroll, which scrolls the list and republishes the snippet triple. Page tracking
 * and tab setup go to the parent when it implements PageDragTracker or TabSnippetHandler.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateActiveSnippetPosition
import com.calvizo.calvizoCommonsKit.base.action.interfaces.InteractionTypeProvider
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.SnippetSelectionChangePayload
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.VerticalTabRecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.utils.extensions.getFirstVisibleItemPosition
import com.calvizo.calvizoCommonsKit.utils.extensions.smoothScrollToWithCallback
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.google.android.material.tabs.TabLayout
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.PageDragTracker
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.TabSnippetHandler
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitPrimaryViewModel
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitSharedViewModel
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplitPrimaryFragment : CwFragment() {

    /**
     * Reads the arguments only on first access. A missing orientation becomes "horizontal", and a
     * serialized value that is not an ApiParams becomes null; extras are never read from the
     * arguments, so they stay empty.
     */
    private val modelLazy = lazy {
        SplitPrimaryFragmentModel(
            apiParams = arguments?.getSerializable("api_params") as? ApiParams,
            pageOrientation = arguments?.getString("page_orientation") ?: "horizontal"
        )
    }

    /**
     * data and fragmentModel both read the same lazy, so they return one shared model instance.
     */
    override val data: BaseCwFragment.BaseCwFragmentModel by modelLazy

    private val cwActionManagerLazy = lazy {
        SplitDataActionHandler()
    }

    /**
     * Returns the same SplitActionManager instance on every call, so scroll tracking and the AUTO
     * check in dispatchActions live in one object.
     */
    override val scrollTracker: ScrollTracker get() = actionManagerLazy.value

    override val cwActionManager: BaseCwActionManager by cwActionManagerLazy

    private val subscriptionHandlerLazy = lazy {
        SplitSubscriptionHandler()
    }
    override val cwSubscriptionHandler: SubscriptionHandler by subscriptionHandlerLazy

    private val interactionProviderLazy = lazy {
        // requireActivity throws if this lazy is first read while the fragment is not attached to
        // an activity.
        SplitInteractionProvider().also { it.initActivity(requireActivity()) }
    }
    override val cwInteractionProvider: BaseCwSnippetInteractionProvider by interactionProviderLazy

    private val actionManagerLazy = lazy {
        SplitActionManager()
    }

    private val viewModelLazy = lazy {
        // Built through the fragment's view model factory (repository, this fragment, the
        // interaction provider and the page orientation).
        SplitPrimarySetup(this, 5).invoke() as SplitPrimaryViewModel
    }

    private val sharedViewModelLazy = lazy {
        // Scoped to the parent fragment, so every child of that parent gets the same
        // SplitSharedViewModel; requireParentFragment throws when there is no parent.
        ViewModelProvider(requireParentFragment())[SplitSharedViewModel::class.java]
    }

    override val viewModel: SplitPrimaryViewModel by viewModelLazy

    val sharedViewModel: SplitSharedViewModel by sharedViewModelLazy

    override val fragmentModel: CwFragment.CwFragmentModel
        get() = modelLazy.value

    /**
     * Page-level properties are left to the parent container.
     */
    override val shouldHandlePageLevelProperties = false

    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.NONE // Performed from split container

    var job: Job? = null
    override fun getStickyFooterContainer(): StickyFooterContainer? = null

    /**
     * Drops header snippets whose layout config asks to attach to the parent and clears the copy's
     * second field; a null details value passes null straight through.
     */
    override fun setStickyConfig(details: CwPageLevelStickyDetails?) {
        processStickyDetails(
            details?.copy(
                stickyHeaderSnippets = details.stickyHeaderSnippets?.filter {
                    it.layoutConfig?.shouldAttachToParent != true
                },
                null
            )
        )
    }

    /**
     * Toolbar config is ignored here.
     */
    override fun setToolbarConfig(config: CwToolbarConfig?) {}

    override fun setupObservers() {
        super.setupObservers()
        // Each emission starts its own coroutine in the fragment's lifecycle scope, not the
        // view's, so a scroll can outlive a destroyed view.
        viewModel.cwPrimarySnippetsSelectionState.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                updateSnippetScroll(it)
            }
        }
        sharedViewModel.selectionLiveData.observe(viewLifecycleOwner) {
            // Selection made on the shared side feeds back into this fragment's selection state,
            // which then reaches the observer above.
            viewModel.updateSelectedSnippetsTripleFromFirstSnippet(it)
        }

        // The channel is consumed only while the view is started. The channel stays open
        // when this loop ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The loop suspends on each receive and handles the actions one at a time, in the
            // order they were sent.
            for (it in sharedViewModel.primarySharedData.instantActionsReceiveChannel) {
                handlePageActions(it)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews(bundle: Bundle?) {
        super.setupViews(bundle)

        // Records this page's id as the current primary position in the shared state.
        sharedViewModel.primarySharedData.currentPosition = pageId

        // Only the exact string "vertical" takes this branch; any other orientation gets the
        // indicator and the selection callbacks.
        if (modelLazy.value.pageOrientation == "vertical") {
            binding.cwRecyclerView.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        } else {
            binding.cwRecyclerView.apply {
                setIndicatorEnabled(true)
                // animationCallback is a property initialised when the fragment is built, so it is
                // already set here even though it is declared further down.
                animationCallback = this@SplitPrimaryFragment.animationCallback
            }
        }

        // On every touch the parent is told not to intercept, so an enclosing scroller or pager
        // cannot steal the list's gestures. Returning false still lets the RecyclerView handle the
        // event.
        binding.cwRecyclerView.setOnTouchListener { v, event ->
            v?.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
        if (CwWidgetUtils.isBottomSheetDragEnabled(this)) {
            binding.cwRecyclerView.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
    }

    /**
     * Page end and page start go to the parent as drag-tracking calls, and do nothing when the
     * parent is not a PageDragTracker.
     */
    override fun trackScreenVisit() {
        (parentFragment as? PageDragTracker)?.trackPageEnd(
            viewModel.cwPageTrackingMetaLd.value
        )
    }

    override fun updatePageAttributes() {
        (parentFragment as? PageDragTracker)?.trackPageStart(
            viewModel.cwPageTrackingMetaLd.value
        )
    }

    /**
     * Runs the default tab handling first, then mirrors it to the parent if the parent is a
     * TabSnippetHandler.
     */
    inner class SplitInteractionProvider : BaseCwSnippetInteractionProvider() {
        override fun onTabSelected(
            position: Int,
            tag: Int?,
            data: TabSnippetType2Data,
            interactionType: String
        ) {
            super.onTabSelected(position, tag, data, interactionType)
            (parentFragment as? TabSnippetHandler)?.updateTabSnippet(position, data)
        }

        override fun setupTabLayoutWithViewPager(
            tabLayout: TabLayout,
            list: List<ITabItemData>?,
            selectedPosition: Int
        ) {
            super.setupTabLayoutWithViewPager(tabLayout, list, selectedPosition)
            (parentFragment as? TabSnippetHandler)?.setupTabLayoutWithViewPager(
                tabLayout,
                list,
                selectedPosition
            )
        }
    }
    inner class SplitActionManager : ScrollTracker() {
        override fun dispatchActions(actions: List<ActionItemData>) {
            // While the detail side's mode is "AUTO", incoming actions are dropped instead of
            // being dispatched.
            if (sharedViewModel.detailSharedData.orientationMode == "AUTO") return
            super.dispatchActions(actions)
        }
    }

    /**
     * Subscriber updates are ignored for this fragment.
     */
    inner class SplitSubscriptionHandler : SubscriptionHandler() {
        override fun updateSubscribers(map: Map<String, SubscriberMap>?, isPublish: Boolean) {
            // nothing to do
        }
    }

    inner class SplitDataActionHandler : CwActionManager() {
        override fun handleActionForData(actionType: Any?): Boolean {
            // UpdateActiveSnippetPosition is handled here and returns true. Every other action
            // type falls through to the base manager.
            return when (actionType) {
                is UpdateActiveSnippetPosition -> {
                    // Storing the interaction type here is what the "AUTO" check in
                    // onSelectionChanged reads later. A selection caused by an AUTO update
                    // therefore does not send a click action back to the detail side.
                    sharedViewModel.primarySharedData.orientationMode = actionType.interactionType
                    viewModel.updateSnippetsSelectionState(actionType.identity)
                    return true
                }
                else -> {
                    super.handleActionForData(actionType)
                }
            }
        }
    }

    inner class TabSelectionListener : VerticalTabRecyclerView.AnimationCallback {
        /**
         * Negative positions are skipped. Items that are not IdentificationDataHolder send null
         * identification data.
         */
        override fun onSelectionStarted(position: Int) {
            if (position >= 0) {
                viewModel.sendSelectionStateEvent(
                    data = rvListener.getAdapter().getItem(position)
                        .let { (it as? IdentificationDataHolder)?.identificationData },
                    SnippetSelectionChangePayload.SelectionChangeType.UNSELECTED
                )
            }
        }

        override fun onSelectionChanged(selectedPosition: Int, removedPosition: Int) {
            if (selectedPosition >= 0) {
                viewModel.sendSelectionStateEvent(
                    data = rvListener.getAdapter().getItem(selectedPosition)
                        .let { (it as? IdentificationDataHolder)?.identificationData },
                    SnippetSelectionChangePayload.SelectionChangeType.SELECTED
                )
                // The removed item's UNSELECTED event is sent with shouldAutoScroll = false, unlike
                // the SELECTED event sent just before it.
                viewModel.sendSelectionStateEvent(
                    data = rvListener.getAdapter().getItem(removedPosition)
                        .let { (it as? IdentificationDataHolder)?.identificationData },
                    SnippetSelectionChangePayload.SelectionChangeType.UNSELECTED,
                    shouldAutoScroll = false
                )
            }

            if (selectedPosition >= 0 &&
                sharedViewModel.primarySharedData.orientationMode != "AUTO"
            ) {
                val snippetItem = rvListener.getAdapter().getItem(selectedPosition)
                (snippetItem as? AccessibleItem)?.clickAction?.takeIf {
                    // The click action is held back on the initial selection. When it is sent, the
                    // detail mode is set to the action's interaction type first, so the detail
                    // side's SplitActionManager sees it.
                    viewModel.isInitialSelection.not()
                }?.let {
                    sharedViewModel.detailSharedData.orientationMode =
                        (it.actionData as? InteractionTypeProvider)?.interactionType
                    sharedViewModel.detailSharedData.sendInstantActions(
                        lifecycleScope,
                        listOf(it)
                    )
                }
            }
        }
    }

    /**
     * Runs [scrollToSelectedPosition] in the fragment's lifecycle scope, so a late call is dropped
     * once the fragment is destroyed.
     */
    fun launchScrollToSelectedPosition(isInitialData: Boolean, selectedPosition: Int) {
        // lifecycleScope is the fragment's scope, not the view's.
        lifecycleScope.launch {
            scrollToSelectedPosition(isInitialData, selectedPosition)
        }
    }

    private suspend fun scrollToSelectedPosition(
        isInitialData: Boolean,
        selectedPosition: Int
    ) {
        // Only the first, initial-data call waits 300 ms before animating; later calls animate the
        // indicator at once.
        if (isInitialData) {
            delay(300)
        }
        binding.cwRecyclerView.animateToPosition(selectedPosition)
    }

    fun updateSnippetScroll(triple: Triple<CwBaseSnippetModel?, CwBaseSnippetModel?, CwBaseSnippetModel?>) {
        val adapterItems = rvListener.getAdapter().items
        // Finds the adapter item whose identification data equals that of the triple's first
        // snippet. When there is no match, nothing is scrolled or published.
        val index = adapterItems.indexOfFirst { item ->
            (item as? IdentificationDataHolder)?.identificationData == (triple.first?.data as? IdentificationDataHolder)?.identificationData
        }.takeIf { i -> i != -1 } ?: return

        // Uses 4 when there is no layout manager or no visible position.
        val firstVisibleItem = (binding.cwRecyclerView.layoutManager?.getFirstVisibleItemPosition() ?: -1).takeIf { it != RecyclerView.NO_POSITION } ?: 4

        // Targets below the first visible item are offset upward by cartStripOffset. Others use 1.
        // For example, with the first visible item at 2, index 5 gets -cartStripOffset and index 1
        // gets 1.
        val scrollPosition = (if (index > firstVisibleItem) -cartStripOffset else 1)
        binding.cwRecyclerView.currentIndicatorPosition = index
        // Uses a speed factor of 10 when no children are laid out yet and 30 otherwise.
        val speedPerInch = if (binding.cwRecyclerView.childCount == 0) 10F else 30F
        binding.cwRecyclerView.smoothScrollToWithCallback(
            index,
            extraDy = scrollPosition,
            speedFactor = speedPerInch
        ) { isInitialData ->
            lifecycleScope.launch {
                scrollToSelectedPosition(isInitialData, index)
            }
        }
        // Published as a new Triple with the same three snippets right after the scroll starts,
        // without waiting for it to finish.
        sharedViewModel.snippetTriples.value = Triple(
            triple.first,
            triple.second,
            triple.third
        )
    }
    /**
     * A single listener instance handles all selection callbacks for the recycler view.
     */
    private val animationCallback: VerticalTabRecyclerView.AnimationCallback = TabSelectionListener()

    class SplitPrimaryFragmentModel(
        override val apiParams: ApiParams? = null,
        override val extras: Map<String, Any> = emptyMap(),
        val pageOrientation: String = "horizontal"
    ) : CwFragment.CwFragmentModel(
        apiParams,
        extras
    ) {
        // Returns this subclass so the base model reports the concrete type.
        override fun getClazz(): Class<*> = SplitPrimaryFragmentModel::class.java
    }

    companion object {
        /**
         * Builds the fragment with [model]'s api params and orientation under the keys its data
         * model is read from.
         */
        fun newInstance(model: SplitPrimaryFragmentModel): SplitPrimaryFragment =
            SplitPrimaryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("api_params", model.apiParams)
                    putString("page_orientation", model.pageOrientation)
                }
            }
    }
}
