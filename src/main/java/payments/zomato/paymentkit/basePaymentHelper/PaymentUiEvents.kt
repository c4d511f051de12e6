/*
 * Declares the observable streams through which a payment flow reports outcomes and asks the
 * screen for UI steps; all but one are SingleLiveEvent, so each emission is meant to be handled
 * once.
 */
package payments.zomato.paymentkit.basePaymentHelper

import android.content.Intent

import androidx.lifecycle.LiveData

import com.zomato.commons.common.SingleLiveEvent

import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument

interface PaymentUiEvents {
    val paymentSuccessfulLD: SingleLiveEvent<PaymentFailureInfo>
    val paymentFailureLD: SingleLiveEvent<PaymentFailureData>
    val pollingFinishedLD: SingleLiveEvent<Triple<Long, Int, String>>
    val paymentCancelledLD: SingleLiveEvent<Boolean>
    val paymentSdkErrorLD: SingleLiveEvent<String>
    val paymentMethodChangeLD: SingleLiveEvent<PaymentInstrument>
    /**
     * Plain LiveData rather than a single event, so an observer that subscribes later still
     * receives the last value.
     */
    val openCardNoCvvFlow: LiveData<NoCvvDetailsData>
    val closeCardNoCvvFlow: SingleLiveEvent<Void>
    val paymentSdkIntentLD: SingleLiveEvent<Pair<Intent, Int>>
}
