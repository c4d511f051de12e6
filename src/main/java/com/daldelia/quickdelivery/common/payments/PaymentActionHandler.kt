/*
 * Opens one of the payment client's screens once a client is handed in, with the mode choosing
 * between instrument selection, adding a card, managing instruments and the EMI sheet. Each branch
 * casts the argument and builds a request from the held PaymentsData. It then asks the client for
 * an Intent and passes it to PaymentFlowDispatcher.storeIntentAndOpen with the request code, a
 * screen-specific IntentRequestCode and the data. Only the selection branch records a payment
 * action state first. As a Function1, an instance can be passed straight to code that calls it
 * with a client.
 */
package com.daldelia.quickdelivery.common.payments

import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentsData
import payments.zomato.paymentkit.models.PaymentsAddCardData
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/**
 * Callback that receives the payment client and opens the screen chosen by mode. The client
 * arrives as Any? and is cast to CalvizoPaymentClient; a null client opens nothing.
 */
class PaymentActionHandler(
    private val data: PaymentsData,
    private val activity: FragmentActivity,
    private val requestCode: Int,
    private val mode: Int,
) : Function1<Any?, Unit> {

    /**
     * Same as the primary constructor with activity and data taken in swapped order; it only
     * forwards the arguments.
     */
    constructor(activity: FragmentActivity, data: PaymentsData, requestCode: Int, mode: Int) :
        this(data, activity, requestCode, mode)

    // mode picks the screen: 0 select instrument, 1 add card, 2 manage instruments, otherwise the EMI bottom sheet
    override fun invoke(sdkHelper: Any?) {
        when (mode) {
            0 -> {
                // The as T? cast lets null through, so a missing client just skips the screen. A
                // non-null value of any other type throws ClassCastException, and the same holds
                // in every branch.
                val paymentsSdkHelper = sdkHelper as CalvizoPaymentClient?
                val request = PaymentRequestUtils.createPaymentMethodRequest(
                    data.payableAmount,
                    data.additionalParams,
                    data.onlinePaymentsType,
                    data.payableAmountInString,
                )

                // The request above is built even without a client; only the state change and the
                // opening depend on one.
                paymentsSdkHelper?.let {
                    val intent = it.getSelectPaymentOptionsIntent(activity, request)
                    // The state becomes SELECTING_INSTRUMENT before the screen is stored and
                    // opened, and only in this branch; the other screens leave the state as it
                    // was.
                    PaymentFlowDispatcher.setPaymentActionState(
                        data.identifier,
                        PaymentActionState.SELECTING_INSTRUMENT,
                    )
                    PaymentFlowDispatcher.storeIntentAndOpen(
                        requestCode,
                        IntentRequestCode.PAYMENTS_SELECT_INSTRUMENT,
                        intent,
                        data,
                    )
                }
            }
            1 -> {
                val paymentsSdkHelper = sdkHelper as CalvizoPaymentClient?
                val addCardData = PaymentsAddCardData(data.onlinePaymentsType.value, data.additionalParams)
                // Add card passes the raw value of onlinePaymentsType plus additionalParams and no
                // amount. A null Intent from the client opens nothing.
                paymentsSdkHelper?.getAddCardIntent(activity, addCardData)?.let {
                    PaymentFlowDispatcher.storeIntentAndOpen(
                        requestCode,
                        IntentRequestCode.PAYMENT_ADD_CARD,
                        it,
                        data,
                    )
                }
            }
            2 -> {
                val paymentsSdkHelper = sdkHelper as CalvizoPaymentClient?
                val request = PaymentRequestUtils.createPaymentMethodRequest(
                    data.payableAmount,
                    data.additionalParams,
                    data.onlinePaymentsType,
                    data.payableAmountInString,
                )
                paymentsSdkHelper?.getManagePaymentOptionsIntent(activity, request)?.let {
                    PaymentFlowDispatcher.storeIntentAndOpen(
                        requestCode,
                        IntentRequestCode.PAYMENTS_MANAGE_INSTRUMENT,
                        it,
                        data,
                    )
                }
            }
            else -> {
                // Any mode other than 0, 1 or 2, for example 3 or -1, ends here. The EMI request
                // carries only additionalParams and the payment-type flag, with no amounts.
                val paymentsSdkHelper = sdkHelper as CalvizoPaymentClient?
                val request = PaymentMethodRequest(
                    additionalParams = data.additionalParams,
                    onlinePaymentFlag = data.onlinePaymentsType.value,
                )
                paymentsSdkHelper?.getEmiPaymentMethodsIntent(activity, request)?.let {
                    PaymentFlowDispatcher.storeIntentAndOpen(
                        requestCode,
                        IntentRequestCode.PAYMENT_SELECT_BOTTOMSHEET,
                        it,
                        data,
                    )
                }
            }
        }
    }
}
