/*
 * Holds the option chosen on the item-selection page and decides what proceeding does. The
 * selection sits in a private MutableLiveData and is exposed read-only. Only setOptionActionData
 * writes it, and both the fragment's action manager and the page-load handler call it.
 * onProceedClickHandling turns the selection into the actions the fragment runs. The type-43
 * button click logs an add-to-cart analytics event for the selection before running the button's
 * own actions. Snippet callbacks not overridden here go to the given interaction provider.
 */
package com.daldelia.quickdelivery.ui.screens.itemSelection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.cart.actions.AtcActionData
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.blinkitaction.ItemSelectionActionData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

class ItemSelectionViewModel(
    repository: CwRepository<*>,
    snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    initialParamsListener: InitialParamsProvider,
) : CwViewModel(repository, initialParamsListener, snippetInteractionProvider),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Starts as null, which means nothing is selected yet, and observers get that null as well.
     */
    private val _selectedActionData: MutableLiveData<ItemSelectionActionData?> = MutableLiveData(null)

    val selectedActionData: LiveData<ItemSelectionActionData?>
        get() = _selectedActionData

    override fun onImageTextType43ButtonClick(data: ButtonData?, type: ImageTextSnippetDataType43?) {
        // The event is tracked only when an option is selected, but the button's click actions
        // below run either way.
        if(selectedActionData.value != null) {
            // Takes the first proceed action carrying AtcActionData, and if none exists, the
            // product and merchant fields in the event are null.
            val atcData = selectedActionData.value?.onProceedActions?.firstOrNull { it.actionData is AtcActionData }?.actionData
            val atcActionData = atcData as? AtcActionData
            val cartItemData = atcActionData?.cartItemUiData

            AnalyticsHelper.trackWidgetEvent(
                trackingData = type,
                propertyOverrides = mapOf(
                    "event_name" to "Product Added",
                    "widget_title" to type?.button?.text,
                    "product_id" to cartItemData?.productId,
                    "merchant_type" to cartItemData?.merchantType,
                    "merchant_id" to cartItemData?.merchantId
                )
            )
        }

        // The primary click action runs first, then the secondary ones with null entries removed.
        handleClickActionEvent(data?.clickAction)
        handleClickActionEvents(data?.secondaryClickActions?.filterNotNull())
    }

    // Without a selected option only a toast asking for a selection is returned
    fun onProceedClickHandling(): List<ActionItemData> {
        // With proceed actions [A, B] the result is [dismiss_bottom_sheet, A, B], so the sheet
        // closes before they run. If onProceedActions is null, only the dismiss is returned.
        return if(selectedActionData.value != null) {
            mutableListOf(ActionItemData("dismiss_bottom_sheet")).apply {
                selectedActionData.value?.onProceedActions?.let { addAll(it) }
            }
        } else {
            // The action type is null, so only the toast data is carried, and its text comes from
            // string resources.
            listOf(
                ActionItemData(
                    actionType = null,
                    ToastActionData(ResourceUtils.getString(R.string.select_option_text_message))
                )
            )
        }
    }

    fun setOptionActionData(actionData: ItemSelectionActionData?) {
        // This uses LiveData's synchronous setter, which must be called on the main thread.
        _selectedActionData.value = actionData
    }
}
