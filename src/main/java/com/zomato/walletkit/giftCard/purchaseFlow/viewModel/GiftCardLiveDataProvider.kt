/*
 * Contract for the observable state a gift card purchase screen reads: LiveData for list items,
 * header, overlay, cart button, loading state and payment-in-progress text, plus SingleLiveEvent
 * streams for one-shot actions such as starting place-order progress, launching an activity for a
 * result, or showing a toast.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData

interface GiftCardLiveDataProvider {
    fun getRvItemsLD(): LiveData<List<UniversalRvData>>
    fun getHeaderDataLD(): LiveData<HeaderData?>
    fun getNitroOverlayLD(): MutableLiveData<NitroOverlayData?>
    fun getCartButtonDataLD(): LiveData<GenericCartButtonData?>
    fun getLoadingStateLD(): MutableLiveData<*>
    fun getStartPlaceOrderProgress(): SingleLiveEvent<DineActionProgressData>
    /**
     * Each event pairs the Intent to launch with its request code.
     */
    fun getStartActivityForResult(): SingleLiveEvent<Pair<Intent, Int>>
    fun getPaymentInProgressLD(): MediatorLiveData<ZTextData?>
    fun getShowToastLD(): SingleLiveEvent<String?>
}
