/*
 * Builds the url-encoded form bodies for payment options requests, and parses a JSON string of
 * string pairs into a map. buildPaymentOptionsForm copies the fields of a PaymentMethodRequest
 * into the form. It runs the balance-data JSON through parseJsonMap, so each key in that JSON
 * becomes its own form field. buildLinkWalletForm packs the Amazon authorization response and
 * AmazonPayHelper's code verifier into one JSON string field. The object keeps no fields of its
 * own; the verifier and the default flag are read from shared singletons when a form is built.
 */
package payments.zomato.paymentkit.paymentspagev5

import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonAuthorizationResponse
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import okhttp3.FormBody
import org.json.JSONArray
import org.json.JSONObject
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.addFormField
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import retrofit2.Response
import java.io.Serializable

/**
 * PaymentOptionsUtils
 * Helper class for utility functions used in Payment Options V5
 */
object PaymentOptionsUtils {

    /**
     * Pairs a payment method type with an optional method string, and is Serializable so it can go
     * through Java serialization.
     */
    data class ResultData(val paymentMethodData: PaymentMethodType, val paymentMethod: String? = null) : Serializable

    @JvmStatic
    fun parseJsonMap(json: String?): Map<String, String> {
        // Any parse failure, such as malformed JSON, becomes an empty map, so callers get no
        // exception from this method.
        return try {
            if (json != null) {
                // The anonymous TypeToken subclass keeps the Map<String, String> generic type at
                // runtime, so Gson knows the key and value types to build.
                val type = object : TypeToken<Map<String, String>>() {}.type
                BaseGsonParser.getGson(AdapterFactoryTypes.APP, "payments").fromJson(json, type)
            } else {
                emptyMap()
            }
        } catch (e: Exception) {
            // The failure is reported only when the SDK has a tracker set.
            PaymentSdk.paymentsTracker?.let { PaymentTracker.trackExceptionWithTracker(it, e) }
            emptyMap()
        }
    }

    // Check if response is failed
    @JvmStatic
    fun <T> isFailedResponse(response: Response<T>): Boolean = !response.isSuccessful || response.body() == null

    // Build form for subtype request
    fun buildSubtypeForm(
        subtype: Subtype,
        phone: String? = null,
        additionalParams: String? = null,
        postbackParams: String? = null
    ): FormBody {
        // Field order is type, additional_params, postback_params, phone; every field except type
        // is left out when its argument is null.
        return FormBody.Builder().apply {
            // type is always sent, as an empty string when subtype.type is null.
            add("type", subtype.type.orEmpty())
            additionalParams?.let { add("additional_params", it) }
            postbackParams?.let { add("postback_params", it) }
            phone?.let { add("phone", it) }
        }.build()
    }

    // Build parameters for the main payment options API
    @JvmStatic
    fun buildPaymentOptionsForm(
        pageType: PaymentOptionsPageType,
        paymentMethodRequest: PaymentMethodRequest,
        isFromRetryFlow: Boolean?
    ): FormBody {
        return FormBody.Builder().apply {
            // Add base request fields
            with(paymentMethodRequest) {
                addFormField("amount", amount)
                addFormField("price_text", priceText)
                addFormField("amount_text", amountText)
                addFormField("city_id", cityId)
                addFormField("phone", phone)
                addFormField("subscription_support", subscriptionSupport)
                addFormField("user_data", userData)
                addFormField("additional_params", additionalParams)
                addFormField("online_payments_flag", onlinePaymentsFlag)
                // An empty string is turned into null and skipped. Otherwise the JSON is
                // flattened, so {"a":"1"} adds a top-level field a=1. Bad JSON adds nothing,
                // because parseJsonMap returns an empty map.
                applyZomatoBalanceData?.ifEmpty { null }?.let { map ->
                    parseJsonMap(map).forEach { (key, value) -> addFormField(key, value) }
                }
                // Sent as JSON array text, and left out when empty.
                businessS2SFeatures?.ifEmpty { null }?.let { businessS2SFeatures ->
                    addFormField("business_s2s_features", JSONArray(businessS2SFeatures).toString())
                }
                mandateRegistration?.let { addFormField("mandate_registration", it.toInt().toString()) }
                showWarningBanner?.let {
                    addFormField("show_warning_banner", it.toInt().toString())
                }
                creditsUsed?.let {
                    addFormField("credits_used", it)
                }
            }

            // The SDK-wide flag is sent only when it has been set.
            PaymentSdk.defaultFlag?.let {
                addFormField("payment_method_v5_enable", it.toString())
            }

            // A null isFromRetryFlow omits the field, while false is sent as "false".
            isFromRetryFlow?.let {
                addFormField("is_from_retry_flow", it.toString())
            }

            // Add page type specific fields
            when (pageType) {
                // Only the MANAGE page adds payment_settings_page=1; other page types send the
                // base fields alone.
                PaymentOptionsPageType.MANAGE -> {
                    addFormField("payment_settings_page", "1")
                }
                else -> {
                    // Other page types don't need specific fields
                }
            }
        }.build()
    }

    // Build parameters for link wallet API
    @JvmStatic
    fun buildLinkWalletForm(
        response: AmazonAuthorizationResponse,
        extraData: LinkAmazonPayWalletData?
    ): FormBody {
        return FormBody.Builder().apply {
            // Read when the form is built, and sent beside auth_code as the OAuth PKCE
            // code_verifier.
            val codeVerifier = AmazonPayHelper.codeVerifier
            val body = JSONObject().apply {
                // org.json drops a key whose put value is null, so a missing walletType leaves
                // "source" out of the JSON.
                put("source", extraData?.walletType)
                put("auth_code", response.authCode)
                put("client_id", response.lwaClientId)
                put("redirect_uri", response.redirectUrl)
                put("code_verifier", codeVerifier)
            }.toString()
            add("link_wallet_data", body)
            extraData?.authReferenceId?.let { add("auth_reference_id", it) }
            // postback_params is added only when it is non-null and non-empty, and that check is
            // what lets the !! below go through.
            if (extraData?.postbackParams.isNullOrEmpty().not()) {
                add(
                    "postback_params",
                    extraData?.postbackParams!!
                )
            }
        }.build()
    }
}
