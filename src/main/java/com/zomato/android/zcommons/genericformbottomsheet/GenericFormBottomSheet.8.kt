package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.HasImageData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetListHolder
import com.zomato.ui.atomiclib.utils.GroupSelectable
import com.zomato.ui.atomiclib.utils.InactivatableItem
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.isActivityGone
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.lib.init.UiLibBridge
import java.io.Serializable
import java.lang.ref.WeakReference

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ListRenderer {
    var useSecondaryButton: Boolean = false
    var bottomSheetData: GenericFormBottomSheetData? = null
    var adapter: UniversalAdapter? = null
    var viewModel: GenericFormBottomSheetVM? = null
    var tabSnippetView: ZTabSnippetType5? = null
    var contentView: View? = null

    fun handleItemSelection(data: Serializable?) {
        when (viewModel?.getBottomSheetData?.pageId) {
            "train_flow", "everyday_schedule" -> {
                if (data is InactivatableItem) {
                    // Taps on inactive or already selected items are ignored, so re-tapping the
                    // current choice causes no refresh or callback.
                    if (data.isInactive != true && data.isSelected != true) {
                        var selectedIndex = -1
                        var toBeSelectedIndex = -1
                        adapter?.items?.forEachIndexed { index, universalRvData ->
                            if (universalRvData is InactivatableItem) {
                                if (universalRvData.isSelected == true) {
                                    selectedIndex = index
                                }
                                // This cast assumes every InactivatableItem in the list is also
                                // IdentifiableData; an item that is not will throw
                                // ClassCastException here.
                                val identifiableData = universalRvData as IdentifiableData
                                // Selection is exclusive: only the item whose id matches the
                                // tapped item stays selected, and every other inactivatable item
                                // is cleared.
                                universalRvData.isSelected = identifiableData.id == data.id
                                if (universalRvData.isSelected == true) {
                                    toBeSelectedIndex = index
                                    // Child snippets of the newly selected item start out unselected
                                    (universalRvData as? SnippetListHolder)?.snippets?.forEach { snippet ->
                                        (snippet as? ZV3ImageTextSnippetDataType25)?.isSelected = false
                                    }
                                    // The scroll is delayed slightly so it runs after the
                                    // selection change is applied; it targets the index of the
                                    // item that just became selected.
                                    getRecyclerView().postDelayed({ getRecyclerView().smoothScrollToPosition(index) }, 10L)
                                }
                                // The selected tab id and the selected item id are stored together
                                // so the view model knows which tab the chosen item came from; the
                                // id is null when the tab position is out of range.
                                val tabSnippetData = viewModel?.bottomSheetTabLD?.value?.tabSnippet?.snippetData as? TabSnippetType5Data
                                if (universalRvData.isSelected == true) {
                                    viewModel?.let { vm ->
                                        val selectedTabId = tabSnippetData?.items?.let { items ->
                                            getListItemOrNull(tabSnippetView?.selectedTabPosition ?: -1, items)
                                        }?.id
                                        vm.selectedTabInfo = TabSelectedInfo(selectedTabId, identifiableData.id)
                                    }
                                }
                            }
                        }
                        // Index updates are deferred to a post so they run after the current
                        // layout pass; an index left at -1 (no previous selection or no match) is
                        // still passed to notifyItemChanged.
                        getRecyclerView().post {
                            adapter?.run {
                                toBeSelectedIndex.let { notifyItemChanged(it) }
                                selectedIndex.let { notifyItemChanged(it) }
                            }
                        }
                        onSelectionUpdated()
                    }
                } else {
                    // A non-inactivatable tap acts on the current selection: the first selected
                    // top-level item, then its first selected child snippet that is not inactive.
                    val selectedItem = adapter?.items
                        ?.filter { it is SelectableData || it is GroupSelectable }
                        ?.firstOrNull { (it as? SelectableData)?.isSelected == true || (it as? GroupSelectable)?.isSelected == true }
                    val snippets = (selectedItem as? SnippetListHolder)?.snippets
                    val selectedSnippet = snippets
                        ?.filter { it is InactivatableItem }
                        ?.firstOrNull { (it as? InactivatableItem)?.isSelected == true && (it as? InactivatableItem)?.isInactive != true }
                    // In train_flow the tapped action itself is handled; other pages use the
                    // payload of the selected child snippet, which may be null.
                    if (viewModel?.getBottomSheetData?.pageId == "train_flow") {
                        (data as? ActionItemData)?.let { handleTrainFlowAction(it) }
                    } else {
                        handlePayloadAction((selectedSnippet as? HasImageData)?.payload as? ActionItemData)
                    }
                }
            }
            "cinema_flow", "everyday_edit_schedule" -> {
                if (data is InactivatableItem) {
                    // A null id is rejected here, because comparing null ids would mark every item
                    // with a null id as selected.
                    if (data.isInactive != true && data.isSelected != true && data.id != null) {
                        // In these flows the selectable items live inside the first
                        // HorizontalRvData, so indices below refer to that nested list, not to the
                        // adapter.
                        val horizontalItemsHolder = adapter?.items?.find { it is HorizontalRvData } as? HorizontalRvData
                        val itemsList = horizontalItemsHolder?.horizontalListItems?.filterIsInstance<InactivatableItem>()
                        var selectedIndex = -1
                        var toBeSelectedIndex = -1
                        itemsList?.forEachIndexed { index, universalRvData ->
                            if (universalRvData.isSelected == true) {
                                selectedIndex = index
                            }
                            universalRvData.isSelected = universalRvData.id == data.id
                            if (universalRvData.isSelected == true) {
                                // Outside cinema_flow, the bottom button takes its click action
                                // from the newly selected item's payload.
                                if (isCinemaFlow().not()) {
                                    viewModel?.getBottomSheetData?.bottomButton?.clickAction = (universalRvData as? HasImageData)?.payload as? ActionItemData
                                }
                                toBeSelectedIndex = index
                            }
                        }
                        // In cinema_flow each FormFieldDataType2 is re-evaluated after the
                        // selection changes; other pages only enable the button.
                        if (isCinemaFlow()) {
                            adapter?.items?.filterIsInstance<FormFieldDataType2>()?.forEach {
                                viewModel?.onFormFieldType2SnippetInteracted(it, null, null)
                            }
                        } else {
                            viewModel?.updateButtonState(true)
                        }
                        getRecyclerView().post {
                            adapter?.run {
                                toBeSelectedIndex.let { notifyItemChanged(it) }
                                selectedIndex.let { notifyItemChanged(it) }
                            }
                        }
                    }
                } else {
                    if (data is ActionItemData) {
                        handleAction(data, true)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The keyboard is hidden and parent data restored before dismissing; dismiss is skipped when
     * the activity is already gone.
     */
    fun onCloseRequested(){
        hideKeyboard()
        resetToParentData()
        if (!activity.isActivityGone()) {
            dismiss()
        }
    }

    fun handleDismissAction() {
        viewModel?.getBottomSheetData?.let {
            if (UiLibBridge.tracker != null) {
                AnalyticsTrackingProvider().track(it, "page_dismiss")
            }
        }
        // The sheet's own dismiss action takes precedence over the one from the view model data.
        var action = bottomSheetData?.dismissAction ?: viewModel?.getBottomSheetData?.dismissAction
        if (action != null) {
            // The api_call_on_tap action goes through the API helper with a weak activity
            // reference, so the pending call does not keep the activity alive.
            if (action.actionType == "api_call_on_tap") {
                ClickActionApiOnTapHelper.handleApiCallAction(
                    tag = commonsKitTag,
                    clickActionWrapper = action.actionData as? ApiCallActionData,
                    activityRef = WeakReference(activity)
                )
            } else {
                handleAction(action, true)
            }
        }
    }
}
