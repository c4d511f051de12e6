/*
 * Routes a tapped payment action to its effect: opening a payment screen for a result, returning a
 * chosen payment method to the calling activity, showing a popup or bottom sheet, calling an API,
 * delegating to the host client, or dismissing the current page. handleAction picks a branch first
 * by the runtime type of the action's data, and only when that data matches no known type does it
 * pick by the action type string. Selections end in sendResultAndFinish, which puts the choice
 * into an OK result and closes the activity. Dismissals go through dismissFragmentsRecursively,
 * and the activity is finished only when no bottom sheet could be closed. Nested actions, whether
 * from alert buttons, popups, action lists or wrapped actions, re-enter handleAction recursively.
 */
package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.amazon.android.amazonpay.api.AmazonPayRoleLauncher
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonParseException
import com.zomato.android.zcommons.baseClasses.Dismissible
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.utils.ActivityUtils
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.lib.data.action.DismissActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.actions.DismissWithResultActionData
import payments.zomato.paymentkit.actions.PaymentsClientActionData
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.basePaymentHelper.PaymentMethodMapper
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.editcard.ZomatoRenameCardActivity
import payments.zomato.paymentkit.cards.editcard.model.CardEditModel
import payments.zomato.paymentkit.common.ObserverProvider
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.paymentszomato.model.PaymentFlowEvent
import payments.zomato.paymentkit.paymentszomato.model.PaymentStatusEvent
import payments.zomato.paymentkit.popup.PaymentsPopupSingleton
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.webview.OpenPaymentsWebviewData
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

object ActionHandler {
    /**
     * Returns true whenever the action is treated as handled, even when nothing visible happens.
     * For example, a ZCard payload with action type "dismiss_page" enters the ZCard branch,
     * matches none of its types and still returns true. Only an unknown action type on untyped
     * data, with ignoreClientFallback set, returns false. Nested calls made from here use the
     * defaults, so ignoreClientFallback and intentProcessing are not passed down.
     */
    fun handleAction(
        context: Context,
        actionItemData: ActionItemData?,
        callback: ApiCallCallback? = null,
        intentProcessing: ((Intent) -> Unit)? = null,
        ignoreClientFallback: Boolean = false
    ): Boolean {

        // The type of the data is checked before the action type, so a typed payload never reaches
        // the string branches in the final else. The same type string under a different payload
        // type does nothing.
        when (val actionData = actionItemData?.actionData) {
            is AlertData -> {
                val alertData = actionData
                // The button handler and the dismiss handler both recurse with only the context.
                // The caller's callback is therefore not given to actions started from the alert.
                AlertPopupHelper.showAlertDialog(
                    actionItemData?.actionData as? AlertData,
                    context,
                    { button: ButtonData? -> handleAction(context, button?.clickAction) },
                    onDismissCallback = { handleAction(context, alertData.dismissAction) }
                )
            }
            is ZWallet -> {
                val wallet = actionData
                when (actionItemData?.actionType) {
                    "recharge_topup_wallet" -> {
                        // The launch needs a live Activity for startActivityForResult. A
                        // non-Activity, finishing or destroyed context ends the call with true, so
                        // the action counts as handled although no screen opens.
                        val activity = (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }
                            ?: return true
                        val intent = Intent(
                            activity,
                            TopUpWalletActivity::class.java
                        )
                        val bundle = Bundle().apply {
                            putBoolean(
                                "ExternalWalletRechargeFragment",
                                true
                            )
                            putSerializable(
                                "wallet",
                                wallet
                            )
                        }
                        intent.putExtras(bundle)
                        // The result comes back to this activity's onActivityResult under the
                        // top-up request code. "add_money" sends the same extras but opens a
                        // different activity and uses its own request code.
                        activity.startActivityForResult(
                            intent,
                            PaymentsOptionsViewModelImpl.REQUEST_CODE_TOPUP_WALLET
                        )
                    }
                    "add_money" -> {
                        val activity = (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }
                            ?: return true
                        val intent = Intent(
                            activity,
                            PaymentsFragmentContainerActivity::class.java
                        )
                        val bundle = Bundle().apply {
                            putBoolean(
                                "ExternalWalletRechargeFragment",
                                true
                            )
                            putSerializable(
                                "wallet",
                                wallet
                            )
                        }
                        intent.putExtras(bundle)
                        activity.startActivityForResult(
                            intent,
                            PaymentsOptionsViewModelImpl.REQUEST_CODE_ADD_MONEY
                        )
                    }
                    "select_wallet" -> {
                        // Sends the wallet back under the key "linked_wallet".
                        // "dismiss_with_result" maps a ZWallet to the same key, so the two places
                        // have to stay in step.
                        sendResultAndFinish(
                            context,
                            PaymentOptionsUtils.ResultData(wallet, "linked_wallet"),
                            intentProcessing
                        )
                    }
                }
            }
            is ZBank -> {
                val bank = actionData
                when (actionItemData?.actionType) {
                    "select_netbanking" -> {
                        // The result key comes from the bank's category, not from a fixed string.
                        // The receiver therefore has to read whatever key getBankCategory returns
                        // for this bank.
                        val paymentMethodKey = PaymentMethodMapper.getBankCategory(bank)
                        sendResultAndFinish(
                            context,
                            PaymentOptionsUtils.ResultData(bank, paymentMethodKey),
                            intentProcessing
                        )
                    }
                }
            }
            is ZUpi -> {
                val upiApp = actionData
                when (actionItemData?.actionType) {
                    "select_upi_option" -> {
                        sendResultAndFinish(
                            context,
                            PaymentOptionsUtils.ResultData(upiApp, "upi_data"),
                            intentProcessing
                        )
                    }
                }
            }
            is Subtype -> {
                val subtype = actionData
                when (actionItemData?.actionType) {
                    "open_netbanking_page" -> {
                        val activity = (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }
                            ?: return true
                        val intent = Intent(
                            activity,
                            BankOptionsActivity::class.java,
                        )

                        // Only "netbanking" and "bank_transfer" are recognised. Any other subtype
                        // type, for example "upi", is tracked as SDKInvalidBankType with that
                        // value, and the page still opens as NETBANKING.
                        intent.putExtra(
                            "bank_type",
                            when (subtype.type) {
                                "netbanking" -> BankTypes.NETBANKING
                                "bank_transfer" -> BankTypes.BANK_TRANSFER
                                else -> {
                                    PaymentTracker.trackEventWithDefaults(
                                        "SDKInvalidBankType",
                                        map = subtype.type
                                    )
                                    BankTypes.NETBANKING
                                }
                            }
                        )
                        activity.startActivityForResult(
                            intent,
                            PaymentsOptionsViewModelImpl.REQUEST_CODE_BANK_OPTIONS
                        )
                    }

                    "link_wallet" -> {
                        // The wallet's linking page (its code step); code 2, on whose result the
                        // payments page loads again with the wallet linked.
                        val activity = (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }
                            ?: return true
                        // The subtype is sent as a Serializable extra under "walletsubtype". The
                        // result returns under the link-wallet request code.
                        val intent = Intent(activity, LinkWalletActivity::class.java)
                        intent.putExtras(Bundle().apply { putSerializable("walletsubtype", subtype) })
                        activity.startActivityForResult(intent, PaymentsOptionsViewModelImpl.REQUEST_CODE_LINK_WALLET)
                    }

                    "select_generic_payment_option" -> {
                        // Generic options are returned under "generic_payment_method". This is the
                        // same key that "dismiss_with_result" uses for a Subtype.
                        sendResultAndFinish(
                                context,
                                PaymentOptionsUtils.ResultData(
                                    subtype,
                                    "generic_payment_method"
                                ),
                                intentProcessing
                        )
                    }

                    "add_card" -> {
                        val activity = (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }
                            ?: return true
                        val intent = Intent(
                            activity,
                            ZomatoAddCardActivity::class.java,
                        )
                        val bundle = Bundle().apply {
                            putSerializable("subtype", subtype)
                            // When the add-card screen is opened from the manage page, it also
                            // gets a source of "accounts_page" and a payment_settings_page flag of
                            // "1". Other page types get only the subtype.
                            if (subtype.pageType == PaymentOptionsPageType.MANAGE) {
                                putString(
                                    "source",
                                    "accounts_page"
                                )
                                putString("payment_settings_page", "1")
                            }
                        }
                        intent.putExtras(bundle)
                        activity.startActivityForResult(
                            intent,
                            PaymentsOptionsViewModelImpl.REQUEST_CODE_ADD_CARD
                        )
                    }
                }
            }
            is ZCard -> {
                val card = actionData
                when (actionItemData?.actionType) {
                    "select_card" -> {
                        sendResultAndFinish(
                            context,
                            PaymentOptionsUtils.ResultData(card, "saved_card"),
                            intentProcessing
                        )
                    }
                    "rename_card" -> {
                        val dataModel = CardEditModel(
                            card.getCardId(),
                            card.getLastFourDigits(),
                            card.getCardName()
                        )
                        // The card's id, last four digits and name are passed as a JSON string,
                        // not as a Serializable. If Gson throws JsonParseException, the string is
                        // null and the rename screen still opens with a null "edit_card_request"
                        // extra.
                        val jsonStringModel = try {
                            BaseGsonParser.getGson(AdapterFactoryTypes.APP, "payments")
                                .toJson(dataModel, CardEditModel::class.java)
                        } catch (e: JsonParseException) {
                            e.printStackTrace()
                            null
                        }

                        val activity = (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }
                            ?: return true
                        val intent = Intent(
                            activity,
                            ZomatoRenameCardActivity::class.java,
                        )
                        intent.putExtra(
                            "edit_card_request",
                            jsonStringModel
                        )
                        activity.startActivityForResult(
                            intent,
                            PaymentsOptionsViewModelImpl.REQUEST_CODE_RENAME_CARD
                        )
                    }
                }

            }

            is ZPayOnDelivery -> {
                val cod = actionData
                when (actionItemData?.actionType) {
                    "select_pay_later" -> {
                        // Pay-on-delivery is returned under "saved_pay_on_delivery". That key
                        // matches the ZPayOnDelivery mapping in "dismiss_with_result".
                        sendResultAndFinish(
                            context,
                            PaymentOptionsUtils.ResultData(
                                cod,
                                "saved_pay_on_delivery"
                            ),
                            intentProcessing
                        )
                    }
                }
            }
            is ZUPICollect -> {
                val upiCollect = actionData
                when (actionItemData?.actionType) {
                    "select_upi_collect" -> {
                        sendResultAndFinish(
                            context,
                            PaymentOptionsUtils.ResultData(upiCollect, "upi_collect"),
                            intentProcessing
                        )
                    }
                }
            }
            is LinkAmazonPayWalletData -> {
                // The link flow needs both a live Activity and a non-empty merchant id from
                // PaymentSdk. If either is missing, nothing happens, nothing is tracked, and the
                // call still returns true.
                val walletType = actionData.walletType
                (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    val merchantID = PaymentSdk.amazonPayId
                    if (!merchantID.isNullOrEmpty()) {
                        PaymentTracker.trackEventWithDefaults("AmazonPaySDKLinkFlowStarted")
                        try {
                            // The code challenge is built from the wallet type. The start event is
                            // tracked before the launch, so a failed launch records both the start
                            // event and the failure.
                            AmazonPayRoleLauncher.startAuth2(
                                it,
                                merchantID,
                                AmazonPayHelper.createCodeChallenge(walletType)
                            )
                        } catch (error: AmazonPayError) {
                            // AmazonPayError is caught before the general Exception. Both paths
                            // record the same failure event with the stack trace and report the
                            // exception under the wallet type, so neither propagates to the
                            // caller.
                            PaymentTracker.trackEventWithDefaults(
                                "SDKAmazonPayLinkFlowIntentFailed", exception = Log.getStackTraceString(error)
                            )
                            PaymentTracker.trackException(
                                walletType,
                                error
                            )
                        } catch (exception: Exception) {
                            PaymentTracker.trackEventWithDefaults(
                                "SDKAmazonPayLinkFlowIntentFailed", exception = Log.getStackTraceString(exception)
                            )
                            PaymentTracker.trackException(
                                walletType,
                                exception
                            )
                        }
                    }
                }
            }

            is OpenPaymentsWebviewData -> {
                // The activity is resolved with getActivity(), not the direct Activity cast used
                // in other branches. If no live activity is found, the web view is skipped
                // silently.
                val localActivity = context.getActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }
                localActivity?.let {
                    val intent = Intent(
                        it,
                        PaymentWebviewActivity::class.java,
                    )
                    // The checkout and response URLs are read again from the action data by cast.
                    // If a URL is null, the extra is stored as null rather than omitted.
                    intent.putExtras(Bundle().apply {
                        putString(
                            "checkout_url",
                            (actionItemData?.actionData as? OpenPaymentsWebviewData)?.checkoutUrl
                        )
                        putString(
                            "response_url",
                            (actionItemData?.actionData as? OpenPaymentsWebviewData)?.responseUrl
                        )
                    })
                    it.startActivityForResult(
                        intent,
                        1234
                    )
                }
            }


            is GenericBottomSheetData -> {
                // A FragmentActivity is required because the sheet is shown through
                // supportFragmentManager. A plain Activity context shows nothing.
                val localActivity = (context.getActivity() as? FragmentActivity)
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                localActivity?.let {
                    val bottomSheetData = (actionItemData?.actionData as? GenericBottomSheetData)
                    if (bottomSheetData != null) {
                        // The sheet is created with the "payments" source and added under the tag
                        // "GenericBottomSheetV2".
                        val bottomSheet = BaseGenericBottomSheet.newInstance(bottomSheetData, "payments")
                        bottomSheet.show(it.supportFragmentManager, "GenericBottomSheetV2")
                    }
                }
            }

            is PaymentsPopupType1Data -> {
                // Actions raised inside the popup are routed back through handleAction with the
                // same callback. This lets API-call actions in the popup report to the original
                // caller.
                PaymentsPopupSingleton.show(
                    context,
                    actionItemData?.actionData as? PaymentsPopupType1Data,
                ) { action -> handleAction(context, action, callback) }
            }

            else -> when (actionItemData?.actionType) {
                "auth" -> {}
                "payments_api_call_on_tap" -> {
                    // A payload that is not ApiCallActionData is passed on as null. Whatever
                    // PaymentApiCaller does with it decides the outcome, while this method still
                    // returns true.
                    PaymentApiCaller.executeApiCall(
                        actionData as? ApiCallActionData,
                        context,
                        callback,
                    )
                }
                "open_credit_line_page" -> {
                    // The credit-line sign-up screen opens with no extras. Its outcome returns
                    // under REQUEST_CODE_CREDIT_LINE.
                    val activity = (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?: return true
                    val intent = Intent(
                        activity,
                        CreditLineWalletSignUpActivity::class.java,
                    )
                    activity.startActivityForResult(
                        intent, PaymentsOptionsViewModelImpl.REQUEST_CODE_CREDIT_LINE
                    )
                }
                "action_list" -> {
                    (actionData as? List<*>)?.let {
                        // Items are handled in list order with the shared callback. Items that are
                        // not ActionItemData are skipped, and the results of the items are
                        // ignored, so the list always counts as handled.
                        it.forEach { item ->
                            (item as? ActionItemData)?.let {
                                handleAction(
                                    context,
                                    it,
                                    callback,
                                )
                            }
                        }
                    }
                }
                "dismiss_page" -> {
                    // dismissInBackstack is read only from a DismissActionItemData. Any other
                    // ActionItemData with this type, or a false flag, takes the else branch and
                    // dismisses from the current context.
                    if ((actionItemData as? DismissActionItemData)?.dismissInBackstack == true) {
                        if (PaymentSdk.communicator != null) {
                            // No activity stack is kept, so this lookup finds nothing
                            emptyList<WeakReference<Activity>>()
                                .findLast { it.get()?.isFinishing == false && it.get()?.isDestroyed == false }
                                ?.let { weakActivity ->
                                    weakActivity.get()!!.let {
                                        // Finishing is a fallback for when no fragment was
                                        // dismissed. The nested action then runs with the same
                                        // activity object as its context.
                                        if(dismissFragmentsRecursively(it, null).not()) (it as? AppCompatActivity)?.finish()
                                        handleAction(it, actionData as? ActionItemData)
                                    }
                                }
                        }
                    } else {
                        // The wrapped follow-up action runs before anything is dismissed, while
                        // the context is still showing. The topmost dismissable bottom sheet is
                        // then closed, and the activity is finished only when
                        // dismissFragmentsRecursively reports that nothing was closed.
                        handleAction(context, actionData as? ActionItemData)
                        if (dismissFragmentsRecursively(context, null).not()) {
                            (context as? AppCompatActivity)?.finish()
                        }
                    }
                }
                "delegate_action_to_client" -> {
                    // Without a live Activity, the call returns true before any subscription or
                    // hand-off. The client is then never told about the action.
                    val localActivity = (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?: return true
                    // The activity's observer is subscribed to PaymentFlowEvent only when the
                    // interaction id is exactly "payments_page" and the activity implements
                    // ObserverProvider. The subscription is made before the payload is handed to
                    // the client.
                    actionItemData.interactionId?.let { interactionId ->
                        ((localActivity as? ObserverProvider)?.getObserver())?.let { observer ->
                            if(interactionId == "payments_page") EventBus.subscribe(PaymentFlowEvent, observer)
                        }
                    }
                    // The payload goes to the client only when it is PaymentsClientActionData and
                    // a communicator is set. Otherwise the branch does nothing after the optional
                    // subscription.
                    val payload = actionItemData.actionData as? PaymentsClientActionData
                    if (payload != null) {
                        PaymentSdk.communicator?.handlePaymentAction(localActivity, payload)
                    }
                }
                "send_back_result" -> {
                    // The wrapped action is handled without the caller's callback or intent
                    // processing.
                    handleAction(context, actionData as? ActionItemData)
                }

                "dismiss_with_result" -> {
                    // The payment instrument's default object is mapped to the same result keys as
                    // the select branches above. Any type not listed, or a missing instrument,
                    // gives null, and nothing is returned or closed.
                    val resultActionData = actionData as? DismissWithResultActionData
                    val resultData =
                        when (val paymentMethod =
                            resultActionData?.paymentInstrument?.defaultObject as? PaymentMethodType) {
                            is ZCard -> {
                                PaymentOptionsUtils.ResultData(
                                    paymentMethod,
                                    "saved_card"
                                )
                            }
                            is ZPayOnDelivery -> {
                                PaymentOptionsUtils.ResultData(
                                    paymentMethod,
                                    "saved_pay_on_delivery"
                                )
                            }
                            is ZUPICollect -> {
                                PaymentOptionsUtils.ResultData(
                                    paymentMethod,
                                    "upi_collect"
                                )
                            }
                            is ZUpi -> {
                                PaymentOptionsUtils.ResultData(
                                    paymentMethod,
                                    "upi_data"
                                )
                            }
                            is ZBank -> {
                                // As in "select_netbanking", a bank's key depends on its category.
                                // For this type, the result key is therefore not fixed.
                                val paymentMethodKey = PaymentMethodMapper.getBankCategory(paymentMethod)
                                PaymentOptionsUtils.ResultData(paymentMethod, paymentMethodKey)
                            }
                            is ZWallet -> {
                                PaymentOptionsUtils.ResultData(
                                    paymentMethod,
                                    "linked_wallet"
                                )
                            }
                            is Subtype -> {
                                PaymentOptionsUtils.ResultData(
                                    paymentMethod,
                                    "generic_payment_method"
                                )
                            }
                            else -> null
                        }
                    // The caller's intentProcessing is not passed here. A result sent this way
                    // carries only the payment method extra.
                    resultData?.let {
                        (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            sendResultAndFinish(
                                context,
                                resultData,
                                null
                            )
                        }
                    }
                }

                "reload_payment_screen" -> {
                    (actionData as? ReloadPaymentScreenData).let { reloadPaymentScreenData ->
                        EventBus.publish(
                            Event(
                                PaymentStatusEvent,
                                reloadPaymentScreenData
                            )
                        )
                    }
                }
                else -> {
                    // This is the only path that returns false: an unrecognised action type on
                    // untyped data, with the fallback turned off. With the default false, unknown
                    // types are still reported as handled.
                    if (ignoreClientFallback) return false
                }
            }
        }

        // Every other path returns true. This includes branches that gave up because there was no
        // live activity, no merchant id or no matching action type.
        return true
    }

    /**
     * Does nothing when the context is not a live Activity. The result is then lost without an
     * error.
     */
    fun sendResultAndFinish(
        context: Context,
        data: PaymentOptionsUtils.ResultData,
        intentProcessing: ((Intent) -> Unit)?
    ) {
        val activity = (context as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        val intent = Intent()
        // The payment method key doubles as the extra name. For example, a chosen wallet becomes
        // the extra "linked_wallet" holding the wallet, so the receiver has to look the value up
        // under that same key.
        intent.putExtra(data.paymentMethod, data.paymentMethodData)
        // The optional processor runs before setResult, so any extras it adds or changes are part
        // of the delivered result.
        intentProcessing?.invoke(intent)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Returns true if a bottom sheet was dismissed, or if the activity disappeared during the
     * walk. Returns false if nothing was closed or the context is not an AppCompatActivity.
     * Recursion starts from supportFragmentManager when fragmentManager is null, then goes into
     * each fragment's child manager.
     */
    fun dismissFragmentsRecursively(activity: Context, fragmentManager: FragmentManager?): Boolean {
        (activity as? AppCompatActivity)?.let { activity ->
            val finalFragmentManager = fragmentManager ?: activity.supportFragmentManager

            // The fragments are walked from the most recently added backwards, so the topmost
            // sheet is considered first.
            for (fragment in finalFragmentManager.fragments.asReversed()) {
                // An activity that is already gone reports true. This stops the caller from
                // calling finish on it again.
                if (ActivityUtils.isActivityGone(activity)) return true
                when (fragment) {
                    is BottomSheetDialogFragment -> {
                        // Nested sheets are closed before their parent. Once a child sheet is
                        // dismissed, the walk stops and the parent stays open.
                        if (dismissFragmentsRecursively(activity, fragment.childFragmentManager)) return true
                        val canDismiss = (fragment as? Dismissible)?.canDismiss() ?: false
                        // A sheet whose child fragments are still present is closed only if it is
                        // Dismissible and allows it. For example, a non-Dismissible sheet with one
                        // child fragment returns false, and the caller then finishes the whole
                        // activity. A sheet with no children is always dismissed.
                        if (canDismiss.not() && fragment.childFragmentManager.fragments.size != 0) return false
                        fragment.dismiss()
                        return true
                    }
                    null -> throw NoWhenBranchMatchedException()
                    else -> {
                        // Non-sheet fragments are only searched for nested sheets. When a nested
                        // sheet is found and closed, the walk stops. Otherwise the walk moves on
                        // to the next lower fragment.
                        if (dismissFragmentsRecursively(activity, fragment.childFragmentManager)) return true
                    }
                }
            }
        }
        return false
    }
}

/**
 * The payment action router under the name most callers use; it hands every action to
 * [ActionHandler].
 */
object ActionHandler2 {

    /** Handles [actionItemData] like [ActionHandler.handleAction], with its defaults. */
    @JvmStatic
    @JvmOverloads
    fun handleActionWithDefaults(
        context: Context,
        actionItemData: ActionItemData?,
        callback: ApiCallCallback? = null,
        intentProcessing: ((Intent) -> Unit)? = null
    ): Boolean = ActionHandler.handleAction(context, actionItemData, callback, intentProcessing)

    /** Handles a tapped action, reporting API call results to [callback]. */
    @JvmStatic
    @JvmOverloads
    fun handleClickAction(context: Context, actionItemData: ActionItemData?, callback: ApiCallCallback? = null): Boolean =
        ActionHandler.handleAction(context, actionItemData, callback)
}
