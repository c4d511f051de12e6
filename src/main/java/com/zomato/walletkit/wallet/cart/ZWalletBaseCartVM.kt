/*
 * Defines the contract between the wallet cart screen and its view model. The screen observes the
 * LiveData and SingleLiveEvent fields and passes text input, clicks, alert buttons and activity
 * results back through the functions. Because the view model is a CoroutineScope, it runs suspend
 * work such as fetchCart. The load and refresh helpers then route a non-null response to
 * handleResult and a null one to doOnError.
 */
package com.zomato.walletkit.wallet.cart

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import payments.zomato.paymentkit.basePaymentHelper.PaymentUiEvents

/**
 * A single implementation handles cart input, payment UI events, coroutine work and
 * ApiCallCallback notifications.
 */
interface ZWalletBaseCartVM : ZWalletCartInputView.ZWalletCartInputViewInteraction, PaymentUiEvents, CoroutineScope, ApiCallCallback {
    /**
     * SingleLiveEvent fields carry one-shot signals such as toasts, activity launches and loaders.
     */
    val showToastLD: SingleLiveEvent<String?>
    val showAlert: LiveData<AlertData?>
    val disableBottomButtonLD: LiveData<Boolean?>
    /**
     * Pairs an Intent with its request code, and the result comes back through
     * handleActivityResult.
     */
    val startActivityForResult: SingleLiveEvent<Pair<Intent, Int>>
    val updateCenterTextFieldLD: LiveData<String?>
    val resolveActionItemData: LiveData<ActionItemData?>
    /**
     * Unlike most fields, this one is exposed as MutableLiveData, so anything holding the
     * interface can also set its value.
     */
    val toggleCartButtonContainer: MutableLiveData<Boolean?>
    val showButtonLoaderLD: SingleLiveEvent<Boolean?>
    val openSelectPaymentsPage: LiveData<Pair<Int, Bundle?>?>
    val snackbarDataLD: LiveData<SnackbarSnippetDataType3?>
    val infoContainerLD: LiveData<MultilineTextSnippetDataType5?>
    val triggerDeeplinkLD: LiveData<Pair<String, Int?>?>
    /**
     * Mutable through the interface, the same as toggleCartButtonContainer and headerDataLD.
     */
    val nitroOverlayLD: MutableLiveData<NitroOverlayData?>
    val headerDataLD: MutableLiveData<HeaderData?>
    val showCartPaymentTooltip: LiveData<TooltipActionData?>
    val cartButtonDataLD: LiveData<GenericCartButton.GenericCartButtonData?>
    val pageBgColorLD: LiveData<ColorData?>
    val showRefreshProgressContainerLD: SingleLiveEvent<Boolean?>
    val hideKeyboard: LiveData<Unit?>
    val bottomButtonLD: LiveData<ButtonData?>
    /**
     * As a MediatorLiveData, its value can be derived from other LiveData sources that the
     * implementation adds.
     */
    val paymentInProgressLD: MediatorLiveData<ZTextData?>
    val centerViewDataLD: LiveData<ZWalletCartPageContainerData.CartCenterContainerData?>
    val finishPageLD: LiveData<Boolean?>
    val cartButtonData: CartButtonNetworkData?
    val startPlaceOrderProgress: SingleLiveEvent<DineActionProgressData?>
    val checkoutButtonDisabledStateLd: LiveData<Boolean?>
    /**
     * Emits a function, or null, rather than view data.
     */
    val removeInfoContainerLD: LiveData<(() -> Any?)?>

    fun loadPage()
    fun refreshCart(isForceRefresh: Boolean)
    fun onBackPressed(): Boolean
    fun handleOnTextChanged(text: String?)
    fun handleClickActions(clickedData: ActionItemData?)
    fun handleBottomBottom(data: ActionItemData?)
    fun retryPayment()
    fun onChangePaymentClicked()
    fun onCheckoutClicked(pageReload: Boolean)
    fun setPostbackParams(paymentCheckoutfieldsAsString: String)
    fun handleAlertButtonClick(buttonData: ButtonData?)
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)


    // Networking
    suspend fun fetchCart(queryParams: HashMap<String, Any?>): ZWalletCartApiData?

    // Callbacks
    override fun onStarted()
    override fun onSuccess(response: ApiCallActionResponse?)
    /**
     * Besides the response, onFailure receives the OkHttp Request, and both may be null.
     */
    override fun onFailure(response: ApiCallActionResponse?, request: Request?)

}
