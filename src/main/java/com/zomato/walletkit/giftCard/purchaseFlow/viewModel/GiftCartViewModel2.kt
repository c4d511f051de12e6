/*
 * Contract for the gift cart screen's view model. It loads a cart from request data and reacts to
 * activity results, payment-change and checkout clicks, action items and refreshes. It exposes
 * LiveData for payment, errors, progress, checkout, button loading, deeplinks, finishing the page
 * and action items. It also takes on payment UI events, gift card LiveData and snippet interaction
 * callbacks from its parent interfaces.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.organisms.snippets.interactions.InteractionListener
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import payments.zomato.paymentkit.basePaymentHelper.PaymentUiEvents

interface GiftCartViewModel2 : PaymentUiEvents, GiftCardLiveDataProvider, InteractionListener {
    fun loadGiftCart(giftCartRequestData: GiftCartRequestData?)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onChangePaymentClicked()

    fun onCheckoutClicked()

    val paymentLD: MutableLiveData<*>

    val errorLD: MutableLiveData<*>

    val finishPageLD: LiveData<Unit>

    val progressLD: MutableLiveData<*>

    val checkoutLD: MutableLiveData<*>

    val buttonLoadingLD: MutableLiveData<*>

    val triggerDeeplinkLD: LiveData<Pair<String, Int?>?>

    val actionItemLD: SingleLiveEvent<ActionItemData?>

    fun handleActionItem(actionItemData: ActionItemData?, isPostback: Boolean)

    fun handleRefresh(refreshData: GenericRefreshData?)
}
