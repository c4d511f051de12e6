package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.popups.ProUnlockPopup
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.atomiclib.utils.GroupSelectable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.OpenTableReservationPageData
import com.zomato.ui.lib.data.action.QueryParamItem
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UploadPhotoActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import org.json.JSONObject

/**
 * Bottom sheet that renders form snippets through a UniversalAdapter and routes their tap actions
 * by action type through handleAction.
 */
open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ListRenderer {

    /**
     * When set and the secondary button is not in use, a delivery instruction submit shows the
     * primary progress view. Otherwise both progress views are hidden.
     */
    var isButtonClicked = false
    var sheetData: GenericFormBottomSheetData? = null
    var adapter: UniversalAdapter? = null
    lateinit var progress: ZProgressView
    lateinit var progress1: ZProgressView
    var viewModel: GenericFormBottomSheetVM? = null
    var useSecondaryButton: Boolean =
        false // if true the secondary button and its progress view are used instead of the primary ones
    val animController = CommonsBaseAnimControllerImpl()

    /**
     * Callback interface for communication between GenericFormBottomSheet and its host.
     * Provides methods for location data handling, result communication, and lifecycle management.
     */
    interface GenericFormBottomSheetCallback {
        /**
         * Provides location data for the bottom sheet form.
         * @param data Bottom sheet snippet data for context
         * @return CartLocationData containing location information
         */
        fun getGenericFormBottomSheetLocationData(
            data: BottomStickySnippetData
        ): CartLocationData?

        /**
         * Called when the generic form bottom sheet is destroyed.
         */
        fun onGenericFormBottomSheetDestroyed()

        /**
         * Sends back the result of the bottom sheet interaction.
         * @param actionData The action data resulting from the interaction
         */
        fun sendBackResult(actionData: ActionItemData?)
    }

    /**
     * Returns true when the action was consumed here. A null action still goes to performAction
     * with null. When isInnerBottomSheet is true, nested form data is loaded into this same sheet
     * instead of opening a new one.
     */
    open fun handleAction(actionData: ActionItemData?, isInnerBottomSheet: Boolean): Boolean {
        if (actionData == null) {
            performAction(null)
            return true
        }
        when (actionData.actionType) {
            "show_custom_error_state" -> {
                val errorData = actionData.actionData as? ErrorType1Data
                errorData?.apply {
                    bindErrorState(this)
                }
                return  true
            }

            "send_back_result" -> {
                (parentFragment as? GenericFormBottomSheetCallback)?.apply {
                    sendBackResult(actionData.actionData as? ActionItemData)
                }
                    ?: (activity as? GenericFormBottomSheetCallback)?.apply {
                        sendBackResult(actionData.actionData as? ActionItemData)
                    }
                        ?: (actionData.actionData as? ActionItemData)?.apply {
                            onActionClicked(this@GenericFormBottomSheet, this)
                        }
                onCloseRequested()
                return true
            }

            "show_bottom_snackbar" -> {
                actionData.actionData is ZSnackBarData
                (activity as? GenericFormBottomSheetCallback)?.apply {
                    sendBackResult(actionData = actionData)
                }
                return true
            }

            "open_generic_form_bottom_sheet" -> {
                // For an outer sheet, overlapping data opens a new sheet on top. Any other payload
                // goes to performAction.
                if (!isInnerBottomSheet) {
                    when (val data = actionData.actionData) {
                        is GenericFormBottomSheetData -> {
                            if (data.shouldOpenOverlappingBottomSheet == true) {
                                (actionData.actionData as? GenericFormBottomSheetData)?.let {
                                    // The new sheet is built even when it is never shown, because
                                    // the attachment checks come after it.
                                    val sheet = newInstance(it, commonsKitTag)
                                    // Only show the overlapping sheet while this fragment is attached to a live activity
                                    takeIf { isAdded }?.let { fragment ->
                                        fragment.activity
                                            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                                            ?.let {
                                                sheet.show(fragment.childFragmentManager, "GenericFormBottomSheet")
                                            }
                                        return true
                                    }
                                }
                                return  true
                            }
                        }

                        else -> {}
                    }
                    performAction(actionData)
                    return  true
                } else {

                    // For an inner sheet, the new form replaces this sheet's content. Its
                    // parentData is filled in only when it is missing, so an existing link back is
                    // kept.
                    when (val data = actionData.actionData) {
                        is GenericFormBottomSheetData -> {
                            if (data.parentData == null) {
                                data.parentData = viewModel?.getBottomSheetData
                            }
                            viewModel?.loadBottomSheetContent(data, null)
                        }

                        else -> {}
                    }
                }
                return  true
            }

            "submit_delivery_instructions" -> {
                // Nothing happens when the view model has no sheet data, and then the buttons keep
                // their text and listeners.
                viewModel?.getBottomSheetData?.let { bottomSheetData ->
                    val buttonText =
                        if (useSecondaryButton) {
                            // The button text is saved for submitApiCallAction, then cleared and
                            // the listener removed. This makes room for the progress view and
                            // blocks a second submit while the call is in flight.
                            getSecondaryButton()
                                .text
                                .also {
                                    getSecondaryButton().text = ""
                                    getSecondaryButton().setOnClickListener(null)
                                }
                        } else {
                            getPrimaryButton()
                                .text
                                .also {
                                    getPrimaryButton().text = ""
                                    getPrimaryButton().setOnClickListener(null)
                                }
                        }
                    // The secondary progress view is shown whenever the secondary button is used,
                    // regardless of isButtonClicked.
                    if (useSecondaryButton)
                        progress1.visibility = View.VISIBLE
                    else if (isButtonClicked)
                        progress.visibility = View.VISIBLE
                    else {
                        progress.visibility = View.GONE
                        progress1.visibility = View.GONE
                    }
                    (actionData.actionData as? ApiCallActionData)?.let { apiCallActionData ->
                        // Merge the delivery instruction params of the instruction snippet into the post body
                        bottomSheetData.items
                            ?.firstOrNull { it.type.equals("instruction_snippet_type_4", ignoreCase = false) }
                            ?.let { instructionSnippet ->
                                val map = TimelineHelper.parseToMap(apiCallActionData.postBody)
                                // Keys from the snippet's params overwrite keys of the same name
                                // in the existing post body. For example, body {"a":1} merged with
                                // params {"a":2,"b":3} becomes {"a":2,"b":3}.
                                map.putAll(
                                    TimelineHelper.parseToMap(
                                        (instructionSnippet.snippetData as? InstructionsV4Data)
                                            ?.deliveryInstructionPostParams
                                    )
                                )
                                apiCallActionData.postBody = JSONObject(map).toString()
                            }
                        // When the payload is not an ApiCallActionData, no call is made, and the
                        // buttons stay cleared with their progress views shown.
                        submitApiCallAction(apiCallActionData, buttonText)
                    }
                }
                return true
            }

            "upload_photo_click_action" -> {
                (actionData.actionData as UploadPhotoActionData).apply {
                    resId
                    resName
                    reviewId
                    feedbackId
                    triggerSource
                }
                return true
            }

            "open_table_reservation_page" -> {
                val actionDataLocal = actionData.actionData as? OpenTableReservationPageData
                val queryParams: MutableList<QueryParamItem>? =
                    actionDataLocal?.queryParams as? MutableList<QueryParamItem>
                adapter?.items?.forEachIndexed { _, universalRvData ->
                    if (universalRvData is HorizontalRvData) {
                        universalRvData.horizontalListItems?.forEachIndexed { _, item ->
                            if (item is GroupSelectable && item.isSelected == true && queryParams != null) {
                                queryParams.add(
                                    QueryParamItem(
                                        universalRvData.id,
                                        (item as? IdentifiableData)?.id
                                    )
                                )
                            }
                        }
                    }
                }
                actionDataLocal?.queryParams = queryParams
                // The sheet is closed before the action is forwarded, so the reservation page
                // opens once this sheet is dismissed.
                onCloseRequested()
                performAction(actionData)
                return true
            }

            "fetch_and_sync_contacts" -> {
                handleActionItem(actionData, null)
                return true
            }

            "dismiss_page" -> {
                onCloseRequested()
                (actionData.actionData as? ActionItemData)?.apply {
                    if (actionType == "refresh_pages")
                        CommonsEventSender.refreshPages()
                    else onActionClicked(this@GenericFormBottomSheet, this)
                }
                return  true
            }

            "toggle_form_field_type_2_error_state" -> {
                val toggleFormFieldType2ErrorState =
                    actionData.actionData as? ToggleFormFieldType2ErrorState
                val item =
                    adapter?.items?.firstOrNull {
                        (it as? IdentifiableData)?.id == toggleFormFieldType2ErrorState?.snippetId
                    }
                val index = adapter?.items?.indexOf(item)?.takeIf { it != -1 }
                // The index is already checked against -1 by takeIf, and this bounds check guards
                // it once more.
                if (index != null && index >= 0 && index < (adapter?.items?.size ?: 0)) {
                    if (item is FormFieldDataType2) {
                        // The update is posted to the RecyclerView so the payload-based change
                        // runs after the current layout pass.
                        getRecyclerView().post {
                            adapter?.notifyItemChanged(index, toggleFormFieldType2ErrorState)
                        }
                    }
                }
                // This is the only branch that reports the action as not handled, even after the
                // error state has been toggled.
                return false
            }

            "remove_snippets" -> {
                val removeSnippetItemActionData =
                    actionData.actionData as? RemoveSnippetItemActionData
                removeSnippetItemActionData?.let { removeData ->
                    val idsToRemove = removeData.snippetIds
                    val afterRemoveCallback = removeData.afterRemoveCallback
                    val existingList = adapter?.items
                    val toRemoveList = mutableListOf<UniversalRvData>()
                    // Each id is matched against every item, so one id removes all items that
                    // share it. Matches are collected first and removed afterwards, so the list is
                    // never changed while it is being iterated.
                    idsToRemove?.forEach { idToRemove ->
                        existingList?.forEach { item ->
                            if (idToRemove == (item as? IdentifiableData)?.id) {
                                toRemoveList.add(item)
                            }
                        }
                    }
                    toRemoveList.forEach {
                        adapter?.remove(it)
                    }
                    // The callback runs after the RecyclerView has laid out again, so it sees the
                    // list with the items removed.
                    ViewUtils2.runAfterLayout(getRecyclerView()) {
                        afterRemoveCallback?.invoke()
                    }
                }
                return true
            }

            "custom_alert" -> {
                val alertData = actionData.actionData as? AlertData
                alertData?.let {
                    ProUnlockPopup.showProUnlockPopup(
                        commonsKitTag,
                        context,
                        activity,
                        alertData = it
                    )
                }
                return  true
            }

            "update_snippet" -> {
                val updateSnippetActionData = actionData.actionData as? UpdateSnippetActionData
                val itemToUpdate =
                    adapter?.items?.firstOrNull {
                        (it as? IdentifiableData)?.id == updateSnippetActionData?.id
                    }
                val indexToUpdate = adapter?.items?.indexOf(itemToUpdate)?.takeIf { it != -1 }
                if (indexToUpdate != null &&
                    indexToUpdate >= 0 &&
                    indexToUpdate < (adapter?.items?.size ?: 0)
                ) {
                    if (itemToUpdate is FormFieldDataType2) {
                        val updatedData =
                            updateSnippetActionData?.data?.snippetData as? FormFieldDataType2
                        itemToUpdate.apply {
                            // Only the bottom container's title and subtitle are copied over, and
                            // nulls copy as nulls. Nothing changes when the item has no bottom
                            // container.
                            bottomContainerData?.titleData =
                                updatedData?.bottomContainerData?.titleData
                            bottomContainerData?.subtitleData =
                                updatedData?.bottomContainerData?.subtitleData
                        }
                        getRecyclerView().post {
                            adapter?.notifyItemChanged(indexToUpdate)
                        }
                    } else
                        getRecyclerView().post {
                            adapter?.updateItem(
                                index = indexToUpdate,
                                item = updateSnippetActionData?.data
                            )
                        }
                }
                return true
            }

            "open_photo_upload_flow" -> {
                // This branch is the reverse of the form sheet branch. Here an inner sheet loads
                // the content itself, and an outer sheet passes the action on.
                if (isInnerBottomSheet) {
                    when (val data = actionData.actionData) {
                        is GenericFormBottomSheetData -> {
                            if (data.parentData == null) {
                                data.parentData = viewModel?.getBottomSheetData
                            }
                            viewModel?.loadBottomSheetContent(data, null)
                        }

                        else -> {}
                    }
                } else {
                    performAction(actionData)
                }
                return  true
            }

            "dismiss" -> {
                onCloseRequested()
                (actionData.actionData as? DismissActionData)?.successAction?.apply {
                    onActionClicked(this@GenericFormBottomSheet, this)
                }
                return true
            }

            "api_call_on_tap" -> {
                submitFeedback(actionData)
                return true
            }

            else -> {
                // Unknown action types fall through to performAction and are reported as handled.
                performAction(actionData)
                return true
            }
        }
    }
}
