/*
 * Implements a one-argument callback in which the meaning of each constructor field depends on
 * `variant`. For variants 0 and 1, `data` is a `Media`, `view` is a card view and `extra` is an
 * optional Int passed to `bindMedia`. For any other variant, `data` is a `PaymentTransactionData`,
 * `view` is a `FragmentActivity` and `extra` is a `PaymentInstrument`. The payment branch first
 * hands a no-CVV fragment action to `ActionManager`. It then builds a pre-order request and lets
 * the payment client decide whether payment starts or an eligibility intent is stored and opened.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet

import android.animation.Animator
import android.view.KeyEvent
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FragmentOperationActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalV2Snippet.FoodProductCardAspirationalV2View
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher
import com.daldelia.quickdelivery.common.payments.PaymentFlowLauncher
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.media.Media

import java.io.Serializable
import java.lang.ref.WeakReference

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

/**
 * Variants 0 and 1 rebind the background media once an animation ends;
 * any other variant starts the no-CVV payment flow.
 */
class AspirationalAnimationAction(
    val data: Serializable?,
    val view: KeyEvent.Callback,
    val requestCode: Int,
    val extra: Serializable?,
    val variant: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // The cast only checks the argument type; a value that is not an `Animator` throws
                // `ClassCastException` before any binding happens.
                value as Animator
                (data as Media?)?.let { (view as BaseFoodProductCardAspirationalView<*>).bgMedia.bindMedia(it, requestCode, extra as Int?) }
            }
            1 -> {
                value as Animator
                (data as Media?)?.let {
                    val cardView = view as FoodProductCardAspirationalV2View
                    // Unlike variant 0, this passes the bound view's current layout params and
                    // forces `CENTER_CROP` scaling.
                    cardView.bgMedia.bindMedia(
                        it,
                        requestCode,
                        extra as Int?,
                        cardView.binding.bgMedia.layoutParams,
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    )
                }
            }
            else -> {
                // A null client leaves the fragment null and makes the result below null, so
                // neither payment branch runs.
                val eligibilityChecker = value as CalvizoPaymentClient?
                val transactionData = data as PaymentTransactionData
                val instrument = transactionData.instrument
                val defaultObject = instrument.defaultObject
                // Any default object other than a `ZCard`, or a card without no-CVV details,
                // leaves the fragment null.
                val card = defaultObject as? ZCard
                val noCvvDetailsData = card?.noCvvDetailsData
                val fragment: NoCvvFragment? = if (noCvvDetailsData != null && eligibilityChecker != null) {
                    NoCvvFragment.newInstance(noCvvDetailsData)
                } else {
                    null
                }
                // The fragment goes in a `WeakReference` with the name `NoCvvFragment` and the ADD
                // stack method, and `requestCode` travels with the action.
                val actionItemData = ActionItemData(
                    "fragment_operation_action",
                    FragmentOperationActionData(WeakReference<Fragment>(fragment), "NoCvvFragment", FragmentStackMethod.ADD),
                    requestCode
                )
                val actions = listOf(actionItemData)
                val activity = view as FragmentActivity
                ActionManager.handleActions(activity, actions)
                // This flag is set before the request is built, so the request's no-CVV flag is
                // true and `transactionData` carries it onward.
                transactionData.isNoCvvFlow = true
                val request = PaymentRequestUtils.createPreOrderPaymentRequest(
                    transactionData.payableAmount,
                    transactionData.creditsUsed,
                    transactionData.transactionalPromoCode,
                    transactionData.isNoCvvFlow
                )
                val result = eligibilityChecker?.startPreOrderPayment(activity, extra as PaymentInstrument, request)
                // An eligible result starts payment with the same request; an ineligible result
                // without `intentWithMessage` does nothing.
                if (result != null && result.isEligible) {
                    PaymentFlowLauncher.startPayment(activity, requestCode, transactionData, request)
                } else if (result != null) {
                    result.intentWithMessage?.let { failure ->
                        logToAnalytics(0, failure.message)
                        // The message is logged with code 0, then the failure intent is stored
                        // under `requestCode` and opened with the eligibility-check request code.
                        PaymentFlowDispatcher.storeIntentAndOpen(requestCode, IntentRequestCode.PAYMENTS_ELIGIBILITY_CHECK, failure.intent, transactionData)
                    }
                }
            }
        }
    }
}
