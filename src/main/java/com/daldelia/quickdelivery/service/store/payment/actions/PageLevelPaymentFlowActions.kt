/*
 * Defines the closed set of page-scoped payment actions, each carrying the id of the page that
 * raised it. Because the class is sealed, a when over it can cover every subclass without an else
 * branch. Sheet, card and instrument flows carry PaymentsData; transaction and hash requests carry
 * PaymentTransactionData; two actions carry an Android Intent.
 */
package com.daldelia.quickdelivery.service.store.payment.actions

import android.content.Intent

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DelegateActionToPaymentSdkData
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.droidflux.interfaces.Action
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionRetryData
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentsData
import com.daldelia.quickdelivery.ui.base.payments.utils.PromotionInstrumentData

/**
 * pageId is open so each subclass can declare it as its own constructor property and also pass it
 * up, which gives both the same value.
 */
sealed class PageLevelPaymentFlowActions(
    open val pageId: Int
) : Action {

    /**
     * Being final stops subclasses from overriding name(), so every page action uses the default
     * from Action.
     */
    final override fun name() = super.name()

    class DelegateActionToPayments(
        val paymentData: DelegateActionToPaymentSdkData,
        override val pageId: Int,
    ) : PageLevelPaymentFlowActions(pageId)

    class OpenAddCardIntent(
        val payload: PaymentsData,
        override val pageId: Int,
    ) : PageLevelPaymentFlowActions(pageId)

    class ShowRetryPaymentsAction(
        val payload: PaymentTransactionRetryData,
        override val pageId: Int,
    ) : PageLevelPaymentFlowActions(pageId)

    class ShowPaymentOptionsBottomSheet(
        val payload: PaymentsData,
        override val pageId: Int
    ) : PageLevelPaymentFlowActions(pageId)

    class FetchPromoBasedInstrument(
        val payload: PromotionInstrumentData,
        override val pageId: Int,
    ) : PageLevelPaymentFlowActions(pageId)

    /**
     * Unlike the other PaymentsData actions, this one also carries an Intent alongside the
     * payload.
     */
    class HandleIntentOfInstrumentResult(
        val payload: PaymentsData,
        override val pageId: Int,
        val intent: Intent,
    ) : PageLevelPaymentFlowActions(pageId)

    class OpenManagePaymentsAction(
        val payload: PaymentsData,
        override val pageId: Int
    ) : PageLevelPaymentFlowActions(pageId)

    class FetchDefaultInstrumentAction(
        val payload: PaymentsData,
        override val pageId: Int
    ) : PageLevelPaymentFlowActions(pageId)

    class OpenSelectPaymentsAction(
        val payload: PaymentsData,
        override val pageId: Int
    ) : PageLevelPaymentFlowActions(pageId)

    /**
     * This action and the two hash actions below share the PaymentTransactionData payload and
     * differ only by class, so a handler must tell them apart by type.
     */
    class StartTransactionAction(
        val payload: PaymentTransactionData,
        override val pageId: Int
    ) : PageLevelPaymentFlowActions(pageId)

    class GetPaymentTransactionHash(
        val payload: PaymentTransactionData,
        override val pageId: Int
    ) : PageLevelPaymentFlowActions(pageId)

    class GetGenericPaymentTxnHash(
        val payload: PaymentTransactionData,
        override val pageId: Int
    ) : PageLevelPaymentFlowActions(pageId)

    /**
     * The only action with an IntentRequestCode, which is carried along with the Intent to open.
     */
    class OpenIntentAction(
        val intent: Intent,
        override val pageId: Int,
        val requestCode: IntentRequestCode
    ) : PageLevelPaymentFlowActions(pageId)
}
