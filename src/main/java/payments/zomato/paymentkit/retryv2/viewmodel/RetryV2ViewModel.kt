package payments.zomato.paymentkit.retryv2.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.data.CheckoutButtonData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer

/**
 * ViewModel Interface for Retry V2 feature.
 * Defines data bindings, events, and actions for the UI.
 */
interface RetryV2ViewModel : ZCheckBoxType3Snippet.Interaction {
    /** RecyclerView items */ val rvItemsLD: LiveData<List<UniversalRvData>>
    /** Loading/Error State */ val loadingOrErrorStateLD: LiveData<Boolean>
    /** Overlay state */ val overlayVisibilityStateLD: LiveData<Boolean>
    /** Toast messages */ val showToastLD: LiveData<String?>
    /** Navigation events to open the Select Payments page */ val openSelectPaymentsPage: LiveData<Bundle?>
    /** Set activity result and finish */ val setResultAndFinish: LiveData<PaymentOptionsUtils.ResultData?>
    /** Resolve an action click */ val resolveClickAction: LiveData<ActionItemData?>
    /** Page Background color */ val pageBgColorLD: LiveData<ColorData?>
    /** Payment state */ val paymentStateLD: MutableLiveData<*>
    /** Selection state */ val selectedStateLD: MutableLiveData<*>
    /** Retry state */ val retryStateLD: MutableLiveData<*>
    /** Bottom sheet container data */ val bottomContainerLD: LiveData<RetrySheetBottomContainer?>
    /** Single events */ val singleEventLD: SingleLiveEvent<*>
    /** Command events */ val commandEvent: SingleLiveEvent<*>

    /** Fetches page data from the API */ fun fetchPageData(isInitial: Boolean)
    /** Closes the bottom sheet */ fun dismissSheet()
    /** Handles an action from a UI item */ fun handleItemAction(actionData: ActionItemData?, sourcePage: String?)
    /** Handles the given intent data */ fun handleIntentData(data: Intent)
    /** Refreshes the items in the list */ fun refreshItems()
    /** Resets view model data */ fun resetData()
    /** Clears the internal states */ fun resetState()
    /** Called when custom checkbox changes */ fun onCheckBoxChanged(isChecked: Boolean)
    /** Updates the checkbox model in the list */ fun updateCheckBox(model: CheckBoxModel)
    /** Whether the checkbox is currently checked */ fun isCheckboxChecked(): Boolean?
    /** Sends whether the user agreed to fall back to another payment method */ fun setFallbackPaymentConsent()
    /** Handles activity results for routed paths */ fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    /** Tracks an action click */ fun trackActionClick(actionItemData: ActionItemData?)
    /** Submits a retry request with the selected method */ fun submitRetryRequest(selectedPaymentMethod: RetryPaymentMethodRequest)
    /** Fetches page data again */ fun retryFetch()
    /** Builds the sticky cart button from checkout button data */ fun buildCartButtonData(checkoutButtonData: CheckoutButtonData?): GenericCartButton.GenericCartButtonData
    /** Closes the sheet */ fun closeSheet()
    /** Handles click actions on the checkout button */ fun handleClickAction(actionData: ActionItemData?)
}
