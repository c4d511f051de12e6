package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewOutlineProvider
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.actions.RevertSnippetStateData
import com.calvizo.calvizoCommonsKit.actions.SaveDebounceSuccessActionData
import com.calvizo.calvizoCommonsKit.base.ActionManagerHost
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddRemoveChildSnippetsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddScrollObserverData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddUpdateChildSnippetsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CheckFormFieldValidityActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostAdapterUpdateActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostPageRenderActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ProductCardLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RecommendationActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveCompoundButtonGroupItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RepeatingActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollByOffsetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SuppressRecyclerViewData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateContactSnippetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMediaPreviewSnippet
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateOnScroll
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePageLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePaginationData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePromiseTimeData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRewardSnippetData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateScrollToTopSnippet
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateStatusBarConfigData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateStepperCountData
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.gms.setLayoutHeight
import com.calvizo.calvizoCommonsKit.base.globalStore.debounceApi.DebounceFetchApiAction
import com.calvizo.calvizoCommonsKit.base.globalStore.debounceApi.selectDebounceApiState
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.selectors.selectSubscriberData
import com.calvizo.calvizoCommonsKit.models.ContactData
import com.calvizo.calvizoCommonsKit.models.OnBackPressActions
import com.calvizo.calvizoCommonsKit.models.UpdateSelectionActionData
import com.calvizo.calvizoCommonsKit.models.base.FormFieldData
import com.calvizo.calvizoCommonsKit.models.interaction.SnippetListUpdaterActionData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.StickyHeaderContainerProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyOverlayConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.extractSnippetId
import com.calvizo.calvizoCommonsKit.utils.extensions.getSnippetPosition
import com.calvizo.calvizoCommonsKit.utils.getAppStore
import com.calvizo.commonWidgetizedUiKit.databinding.CwFragmentBinding
import com.calvizo.commonWidgetizedUiKit.models.actions.AddOverlayComponents
import com.calvizo.commonWidgetizedUiKit.models.actions.RefreshSnippetData
import com.calvizo.commonWidgetizedUiKit.models.actions.RemoveOverlayComponents
import com.calvizo.commonWidgetizedUiKit.models.actions.SearchSnippets
import com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets.PerformOperationOnSavedSnippets
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddPageStickySnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.BaseAddSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.ModifyChildSnippetsData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemovePageStickySnippets
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdatePartialSnippetData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateStickySnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ICloneableSnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.CwFragmentInteraction
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.CwPageInteraction
import com.calvizo.commonWidgetizedUiKit.utils.addOverlayComponents
import com.calvizo.commonWidgetizedUiKit.utils.removeOverlayComponents
import com.zomato.android.zcommons.baseClasses.BaseFragmentCallbacks
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.interfaces.PageInteractionProvider

open class CwFragment :
    BaseCwFragment<CwFragmentBinding>(),
    PageInteractionProvider,
    BaseFragmentCallbacks,
    StickyHeaderContainerProvider,
    ActionManagerHost,
    CwFragmentInteraction,
    CwPageInteraction {

    companion object {
        /**
         * The argument keys here must match the keys used when the arguments are read back; model
         * and transition data are stored as Serializable.
         */
        fun newInstance(
            model: CwFragmentModel,
            viewPagerFragment: Boolean,
            screenTransitionData: ScreenTransitionData?
        ): CwFragment {
            val args = Bundle()
            args.putSerializable("fragment_data", model)
            args.putBoolean("view_pager_fragment", viewPagerFragment)
            args.putSerializable("screen_transition_data", screenTransitionData)
            val fragment = CwFragment()
            fragment.arguments = args
            return fragment
        }
    }
    var pageScrollOffset: Int = 0

    var pageScrollState: Int = 0

    var savedOutlineProvider: ViewOutlineProvider? = null

    var hasScrolledToSnippet: Boolean = false

    val scrollObserverManagerLazy: Lazy<*>

    val recyclerViewHelperLazy: Lazy<*>

    val stickyHeaderContainerLazy: Lazy<*>

    /**
     * Holds the handler and the actions of one repeating-actions entry.
     */
    inner class CwFragmentLazyState {
        val firstLazy = lazy {
            Handler(Looper.getMainLooper())
        }
        val actionsLazy = lazy {
            mutableListOf<ActionItemData>()
        }
        var delayMillis: Long = 0
        var retryCount: Int = 0
    }

    val repeatingActionsMap = lazy {
        mutableMapOf<String, CwFragmentLazyState>()
    }

    val overlayHelperLazy: Lazy<*>

    /**
     * Routes incoming action data to the snippet list, sticky containers, overlays,
     * scrolling and pagination; anything not handled here goes to the base manager.
     */
    open inner class CwActionManager : BaseCwActionManager() {

        override fun handleActionForData(data: Any?): Boolean {
            var handled = true
            when (data) {
                is SnippetListUpdaterActionData -> {
                    data.updaterIds?.let { ids ->
                        val updaters = ids.mapNotNull { viewModel.getSnippetListUpdaterPayload(it) }
                        for (updater in updaters) {
                            // Sticky updaters update the adapter item in place and skip the list
                            // updater path; non-sticky ones go through applySnippetListUpdater in
                            // id order.
                            if (updater.isSticky()) {
                                updateAdapterWithData(updater)
                                continue
                            }
                            applySnippetListUpdater(updater)
                        }
                    }
                }
                is PerformOperationOnSavedSnippets -> {
                    handled = data.updateSnippetList { updater -> applySnippetListUpdater(updater) }
                }
                is AddPageStickySnippetsPayload -> {
                    val snippets = data.snippets
                    val type = data.type
                    val activeFragment: Fragment? = if (isAdded) this@CwFragment else null
                    val activity = activeFragment?.activity
                    // Sticky snippets are only added when the fragment is attached and its
                    // activity is neither finishing nor destroyed, because refreshStickyViews
                    // touches views that may already be gone.
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        viewModel.addPageLevelStickySnippets(snippets, type)
                        getRecyclerViewHelper().refreshStickyViews()
                    }
                }
                is RemovePageStickySnippets -> {
                    val snippetIds = data.snippetIds
                    val type = data.type
                    val activeFragment: Fragment? = if (isAdded) this@CwFragment else null
                    val activity = activeFragment?.activity
                    // The same attached-and-alive guard applies as for adding, so a removal
                    // arriving during teardown is dropped and not queued.
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        viewModel.removePageLevelStickySnippets(snippetIds, type)
                        getRecyclerViewHelper().refreshStickyViews()
                    }
                }
                is UpdateStickySnippetPayload -> updateAdapterWithData(data)
                is ISnippetListUpdater -> {
                    // Work on a copy where the updater supports it, so the original payload stays untouched
                    val updater: ISnippetListUpdater = (data as? ICloneableSnippetListUpdater)?.clone() ?: data
                    // Curation runs on the copy when the updater is cloneable, so the curated
                    // snippets never replace those in the original payload object.
                    if (updater is BaseAddSnippetPayload) {
                        updater.snippets = NetworkDataCurator.curateSnippets(updater.snippets)
                    } else if (updater is UpdateSnippetPayload) {
                        updater.snippet = NetworkDataCurator.curateSnippet(updater.snippet)
                    }
                    applySnippetListUpdater(updater)
                }
                is UpdatePartialSnippetData -> updateAdapterWithData(data.updaterData)
                is RecommendationActionData -> {
                    val items = getRecyclerViewHelper().getAdapter().items
                    // Recommendation actions run only if no adapter item already carries the
                    // target snippet id. This keeps a recommendation from being inserted twice; a
                    // null snippetId matches only items whose extracted id is also null.
                    val alreadyShown = items.any { it.extractSnippetId() == data.snippetId?.id }
                    if (!alreadyShown) {
                        handlePageActions(data.actions)
                    }
                }
                is PostPageRenderActionData -> {
                    // Each post-render action is tagged with this page's id before being queued,
                    // so handlers can tell which page issued it.
                    data.actions?.forEach { it.actionIdentifier = pageId }
                    executeTaskOnPageRender { handlePageActions(data.actions) }
                }
                is AddUpdateChildSnippetsData -> {
                    applySnippetListUpdater(
                        ModifyChildSnippetsData(
                            data.id,
                            data.snippetsIds,
                            false,
                            data.containerId,
                            data.shouldSkipUpdate
                        )
                    )
                }
                is AddRemoveChildSnippetsData -> {
                    applySnippetListUpdater(
                        ModifyChildSnippetsData(data.id, data.snippetsIds, true, data.containerId)
                    )
                }
                is UpdatePageLoadingStateData -> {
                    val overlay = binding.loadingErrorOverlay
                    overlay.setData(data.loadingOverlayData)
                    // A full-screen request sets the overlay height to -1 (match parent); anything
                    // else, including null, collapses it to 0.
                    setLayoutHeight(if (data.isFullScreen == true) -1 else 0, overlay)
                }
                is AnimationData,
                is RefreshSnippetData,
                is ProductCardLoadingStateData,
                is UpdatePromiseTimeData,
                is RemoveSnippetItemActionData,
                is RemoveCompoundButtonGroupItemData,
                is UpdateLoadingStateData,
                is UpdateRewardSnippetData,
                is CheckoutStripSnippetData,
                is UpdateOnScroll,
                is UpdateSelectionActionData,
                is UpdateMediaPreviewSnippet,
                is UpdateStepperCountData -> updateAdapterWithData(data)
                is UpdateScrollToTopSnippet -> {
                    val id = data.identificationData?.id
                    if (id != null) {
                        // The stored preference is a map keyed by snippet id; an entry for the
                        // same id is overwritten, so only the latest data per snippet is kept.
                        val stored = getAppStore().getPreferences()["add_scroll_to_top_snippet_data"] as? Map<*, *>
                        val updated = (stored ?: emptyMap<Any?, Any?>()).toMutableMap()
                        updated[id] = data
                        getAppStore().savePreference(
                            "add_scroll_to_top_snippet_data",
                            updated,
                            { updateAdapterWithData(data) }
                        )
                        // This branch returns early because the adapter update runs in the
                        // savePreference callback, after the stored map is written. Falling
                        // through would update the adapter a second time before the preference is
                        // saved.
                        return handled
                    }
                    updateAdapterWithData(data)
                }
                is CheckFormFieldValidityActionData -> {
                    val invalidFields = getRecyclerViewHelper().getAdapter().items
                        .filterIsInstance<FormFieldData>()
                        .filter { !it.isValid && it.formId == data.formId }
                    // Only invalid fields of the requested form are marked "error". Valid fields
                    // are not reset here, so an earlier error state stays until something else
                    // clears it.
                    for (field in invalidFields) {
                        field.formFieldState = "error"
                        updateAdapterWithData(field)
                    }
                }
                is ScrollByOffsetActionData -> getRecyclerViewHelper().scrollByOffset(data)
                is ScrollToSnippetIdActionData -> {
                    val recyclerView = binding.cwRecyclerView
                    // getSnippetPosition returns -1 for an unknown id, which is mapped to null so
                    // nothing scrolls and hasScrolledToSnippet stays false.
                    val position = recyclerView.getSnippetPosition(data.id).takeIf { it != -1 }
                    if (position != null) {
                        hasScrolledToSnippet = true
                        // Only an explicit true scrolls immediately; null or false waits for page
                        // render so the target position exists in the laid-out list.
                        if (data.instantScroll == true) {
                            scrollToSnippetPosition(position, data)
                        } else {
                            executeTaskOnPageRender { scrollToSnippetPosition(position, data) }
                        }
                    }
                }
                is SaveDebounceSuccessActionData -> {
                    val snippetId = data.snippetId
                    if (snippetId != null) {
                        // A success without a snippet id cannot be keyed in the debounce store and
                        // is dropped.
                        getAppStore().dispatch(
                            DebounceFetchApiAction.StoreSuccess(pageId, snippetId, data.value)
                        )
                    }
                }
                is RevertSnippetStateData -> {
                    var state = data.state
                    // An explicit state wins; otherwise the last state saved in the debounce store
                    // for this page and snippet id is used, which may itself be null.
                    if (state == null) {
                        state = selectDebounceApiState(pageId, getAppStore().storeStates)
                            .stateMap[data.identificationData.id]
                    }
                    data.state = state
                    updateAdapterWithData(data)
                }
                is CwPageLevelStickyDetails -> processStickyDetails(data)
                is OnBackPressActions -> {
                    val actions = data.actions
                    // A null list leaves the existing back-press actions untouched, while an empty
                    // list clears them.
                    if (actions != null) {
                        viewModel.backPressActions.clear()
                        viewModel.backPressActions.addAll(actions)
                    }
                }
                is UpdateLoaderButtonData -> {
                    // With a childId the data itself goes to the adapter. Without one, a
                    // standalone loader-button item is built, targeted by snippetId, with
                    // actionDisabled defaulting to 0.
                    var buttonData: Any? = if (data.childId == null) null else data
                    if (buttonData == null) {
                        val loaderData = ButtonWithLoaderSnippetData(button = ButtonData(), showLoader = data.showLoader)
                        buttonData = loaderData
                        loaderData.identificationData = IdentificationData(data.snippetId, null)
                        loaderData.button?.let { button ->
                            button.actionDisabled = data.isActionDisabled ?: 0
                        }
                    }
                    updateAdapterWithData(buttonData)
                }
                is SuppressRecyclerViewData -> {
                    binding.cwRecyclerView.suppressLayout(data.shouldSuppress == true)
                }
                is UpdateContactSnippetActionData -> {
                    val subscriberData = selectSubscriberData("FETCH_CONTACT", getAppStore().storeStates)
                    data.contactData = subscriberData?.updaterData as? ContactData
                    updateAdapterWithData(data)
                }
                is UpdatePaginationData -> {
                    // A null isEnabled counts as enabled for the state flag, but new pagination
                    // data is applied only on an explicit true.
                    viewModel.setPaginationEnabledState(data.isEnabled ?: true)
                    if (data.isEnabled == true) {
                        viewModel.updatePagination(data.data)
                    }
                    // The load-more state is always set to FINISHED, even when pagination is
                    // disabled, so the adapter's pending load-more request ends.
                    getRecyclerViewHelper().getAdapter()
                        .setLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                }
                is AddScrollObserverData -> {
                    val scrollObserverManager = getScrollObserverManager()
                    val scrollData = data.data
                    val observedScrollData = scrollObserverManager.observedScrollData
                    // Observed scroll data is replaced, not merged; a null list leaves no
                    // observers.
                    observedScrollData.clear()
                    if (scrollData != null) {
                        observedScrollData.addAll(scrollData)
                    }
                }
                is UpdateStatusBarConfigData -> viewModel.updateStatusBarConfig(data)
                is StickyOverlayConfig -> binding.stickyOverlayLayout.setConfig(data)
                is AddOverlayComponents -> {
                    addOverlayComponents(
                        data,
                        getStickyHeaderContainer(),
                        getOverlayInteractionListener(),
                        binding.stickyOverlayLayout.overlayContainer
                    )
                }
                is RemoveOverlayComponents -> {
                    removeOverlayComponents(data, binding.stickyOverlayLayout.overlayContainer)
                }
                is RepeatingActionsData -> {
                    // A null id falls back to the empty-string key, so every id-less repeating
                    // entry shares one slot and each replaces the schedule of the one before it.
                    val key = data.id?.id ?: ""
                    // Cancel any earlier schedule registered under the same id
                    repeatingActionsMap.value[key]?.let { it.firstLazy.value.removeCallbacksAndMessages(null) }
                    val duration = data.duration
                    val actions = data.actions
                    if (duration != null && actions != null) {
                        // A fresh state with its own Handler is created per schedule, so
                        // removeCallbacksAndMessages on the old state's handler cannot affect the
                        // new one.
                        val state = CwFragmentLazyState()
                        state.delayMillis = duration.toLong()
                        state.actionsLazy.value.clear()
                        state.actionsLazy.value.addAll(actions)
                        // The actions are posted once on the main looper after delayMillis;
                        // nothing here reposts them, and retryCount is never read in this method.
                        state.firstLazy.value.postDelayed(
                            { handlePageActions(state.actionsLazy.value) },
                            state.delayMillis
                        )
                        repeatingActionsMap.value[key] = state
                    }
                }
                is SearchSnippets -> {
                    val holder = viewModel.postTransformationData.d() as RvListHolder?
                    var snippetList = holder?.items
                    val id = data.identificationData?.id
                    // Matching is a case-insensitive substring test on the snippet id, and results
                    // sort by where the match starts. For the query "ab", "abc" (index 0) comes
                    // before "xab" (index 1). A null or blank query shows the full list
                    // unfiltered.
                    if (id != null && !id.isBlank()) {
                        snippetList = snippetList?.filter { rvData ->
                            (rvData as? IdentificationDataHolder)?.identificationData?.id
                                ?.contains(id, ignoreCase = true) == true
                        }?.sortedBy { rvData ->
                            (rvData as? IdentificationDataHolder)?.identificationData?.id
                                ?.indexOf(id, ignoreCase = true)
                        }
                    }
                    // When nothing matches, or the source list is empty, the adapter shows the
                    // placeholder snippets instead of an empty list.
                    if (!snippetList.isNullOrEmpty()) {
                        getRecyclerViewHelper().getAdapter().replaceItems(snippetList)
                    } else {
                        val placeholders = NetworkDataCurator.convertToRvData(data.placeholderSnippets)
                        getRecyclerViewHelper().getAdapter().replaceItems(placeholders)
                    }
                }
                is PostAdapterUpdateActionData -> viewModel.setOnAdapterItemUpdateActions(data.actions)
                else -> handled = super.handleActionForData(data)
            }
            return handled
        }
    }
}
