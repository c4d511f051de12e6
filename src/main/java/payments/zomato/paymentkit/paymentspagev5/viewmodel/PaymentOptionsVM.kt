package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data

/**
 * View model of the payment options page (full page and bottom sheet). The screen observes its
 * LiveData and forwards snippet taps to it, since it is also the page's snippet interaction and
 * the callback of the API calls its snippets' actions make.
 */
interface PaymentOptionsVM : PaymentsSnippetInteractionProvider, ApiCallCallback {

    /** Navigation header of the page. */
    val headerLD: LiveData<PaymentsNavigationHeaderData?>

    /** The list items, already curated from the page's snippets. */
    val rvItemsLD: LiveData<List<UniversalRvData>>

    /** Header pinned once its snippet scrolls out of view; null when the page has none. */
    val stickyHeaderLD: LiveData<StickyHeader?>

    /** Bottom container of the bottom sheet (its button). */
    val bottomContainerLD: LiveData<PaymentOptionsPageResponse.BottomContainerData?>

    /** An intent to start for a result, with its request code. */
    val startActivityForResult: LiveData<Pair<Intent, Int>>

    val openAlertBoxType2Fragment: LiveData<Popup>

    val openAlertPopupLD: LiveData<AlertData?>

    /** The method the user picked; the screen returns it as its result and closes. */
    val setResultAndFinish: LiveData<PaymentOptionsUtils.ResultData>

    /** True while the page overlay (loader or error) covers the list. */
    val overlayVisibilityStateLD: LiveData<Boolean>

    /** Overlay content of the bottom sheet. */
    val overlayLD: LiveData<NitroOverlayData>

    /** True shows the loader in the overlay, false its error state. */
    val loadingOrErrorStateLD: LiveData<Boolean>

    /** True while a refresh runs over the shown list. */
    val refreshContainerVisibilityStateLD: LiveData<Boolean>

    /** Fresh subtitles and actions of the wallets shown on the page. */
    val updateItemsFromGetAllWalletsResponse: LiveData<List<GetAllWalletsItem>?>

    val showToastLD: LiveData<String?>

    /** A snippet to show collapsed again. */
    val collapsePaymentSnippetItem: LiveData<PaymentSnippetType1Data>

    val openZCreditsPage: LiveData<Bundle>

    val openLinkWalletPage: LiveData<Bundle>

    /** Flow type (the page's type, also the CVV page's source) and card of a card to verify. */
    val startVerifyCardFlow: LiveData<Pair<String, Any?>>

    /** Track id and make-payment response of a card to tokenize. */
    val openTokenizationFlow: LiveData<Pair<String, Any?>>

    /** A click action for the screen to run. */
    val resolveClickAction: LiveData<ActionItemData?>

    /** Whether the bottom sheet's button may be tapped. */
    val bottomButtonEnabledStateLD: LiveData<Boolean>

    /** Items to rebind: (position or count, whether first is a count from the top). */
    val payloadsLD: LiveData<Pair<Float, Boolean>>

    /** Action to run on back press instead of closing, when the page names one. */
    val clickActionOnBackpress: ActionItemData?

    /** Params the page's API call actions post back (the checkout's additional params). */
    val postParams: String?

    /** Interval in milliseconds within which repeated snippet taps are dropped; null for none. */
    override fun getThrottledClickInterval(): Long?

    /** Tap on the bottom sheet's bottom button. */
    fun onBottomButtonClicked()

    /** Loads the page; refresh keeps the current list on screen under a refresh loader. */
    fun fetchPageData(refresh: Boolean)

    /** Loads the bottom sheet's options. */
    fun fetchPaymentsBottomSheetResponse()

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun handleClickAction(actionItemData: ActionItemData?, isFromBack: Boolean?)

    fun showToast(toastMessage: String?)
}
