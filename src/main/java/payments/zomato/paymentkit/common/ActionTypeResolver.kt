/*
 * Maps an action type string to the reflective Type of its payload class, for use with Gson when
 * deserializing that action's data. It is a stateless lookup. Several strings share one Type, and
 * any string not listed yields null, which callers must handle.
 */
package payments.zomato.paymentkit.common

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.reflect.Type
import payments.zomato.paymentkit.actions.DismissWithResultActionData
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.actions.PaymentsClientActionData
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayLaterWalletData
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentdetails.OpenSelectPaymentsPageData
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.webview.OpenPaymentsWebviewData

object ActionTypeResolver {

    /**
     * Static so Java callers can use it directly. Matching is exact and case-sensitive, so
     * "Select_Card" or "select_card " returns null.
     */
    @JvmStatic
    fun resolveActionType(type : String) : Type? {

            return when (type) {
                "recharge_topup_wallet",
                "add_money",
                "select_wallet",
                "remove_wallet" -> {
                    // Four wallet actions share the named WalletTypeToken, which yields the same
                    // ZWallet type that an inline token would.
                    WalletTypeToken().type
                }

                "select_netbanking",
                "remove_bank" -> {
                    // Bank selection and bank removal both resolve to ZBank through BankTypeToken.
                    BankTypeToken().type
                }

                "verify_card",
                "remove_card",
                "rename_card",
                "select_card" -> {
                    // An anonymous TypeToken subclass records its generic argument, which is how
                    // the payload class survives type erasure.
                    object : TypeToken<ZCard>() {}.type
                }

                "select_generic_payment_option",
                "add_card",
                "link_wallet",
                "select_cash_on_delivery",
                "open_netbanking_page" -> {
                    // These five actions, including add_card and select_cash_on_delivery, all
                    // deserialize into the same Subtype class, so a change to Subtype affects each
                    // of them.
                    object : TypeToken<Subtype>() {}.type
                }

                "select_upi_collect",
                "remove_vpa" -> {
                    // UPI collect selection and VPA removal share the ZUPICollect payload.
                    object : TypeToken<ZUPICollect>() {}.type
                }

                "payment_page_result" -> {
                    // The full generic type, HashMap<String, Any> inside PaymentPageResultData, is
                    // kept, so the result data arrives as a string-keyed map rather than a fixed
                    // class.
                    object : TypeToken<PaymentPageResultData<HashMap<String, Any>>>() {}.type
                }

                "payment_popup_type_1" -> {
                    object : TypeToken<PaymentsPopupType1Data>() {}.type
                }

                "payments_api_call_on_tap" -> {
                    // Shares the ApiCallActionData payload type with "open_select_payment_page" below;
                    // changing ApiCallActionData affects both actions.
                    object : TypeToken<ApiCallActionData>() {}.type
                }

                "select_upi_option" ->
                    object : TypeToken<ZUpi>() {}.type

                "delegate_action_to_client" -> {
                    object : TypeToken<PaymentsClientActionData>() {}.type
                }

                "dismiss_with_result" -> {
                    object : TypeToken<DismissWithResultActionData>() {}.type
                }

                "reload_payment_screen" -> {
                    object : TypeToken<ReloadPaymentScreenData>() {}.type
                }

                "select_payment_option" -> {
                    // SelectPaymentOption and ProceedToPaymentData are not imported, so they
                    // resolve from this package.
                    object : TypeToken<SelectPaymentOption>() {}.type
                }

                "open_select_payment_page" -> {
                    object : TypeToken<ApiCallActionData>() {}.type
                }

                "open_select_payment_methods" -> {
                    object : TypeToken<OpenSelectPaymentsPageData>() {}.type
                }


                "open_payment_web_view" -> {
                    object : TypeToken<OpenPaymentsWebviewData>() {}.type
                }
                "select_pay_later" -> {
                    // select_pay_later resolves to the pay-on-delivery model ZPayOnDelivery, not a
                    // class of its own.
                    object : TypeToken<ZPayOnDelivery>() {}.type
                }
                "link_amazon_pay_wallet" -> {
                    object : TypeToken<LinkAmazonPayWalletData>() {}.type
                }
                "proceed_to_payment" -> {
                    object : TypeToken<ProceedToPaymentData>() {}.type
                }
                "link_amazon_pay_later_wallet" -> {
                    object : TypeToken<LinkAmazonPayLaterWalletData>() {}.type
                }

                else -> null
            }
    }
}
