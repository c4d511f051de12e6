/*
 * Drives the Amazon Pay SDK from an activity. startPaymentFlow launches a charge when both an
 * order reference and a merchant id are set. The two handle functions turn link and charge
 * activity results into LinkResponse or ChargeResponse callbacks, tracking each outcome.
 * createCodeChallenge produces a random verifier, stores it in codeVerifier and returns its hashed
 * challenge, so codeVerifier must be read after that call to pair with the challenge sent out. The
 * object's only state is codeVerifier, which each new challenge overwrites.
 */
package payments.zomato.paymentkit.wallets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.Log
import com.amazon.android.amazonpay.api.AmazonPayRoleLauncher
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonAuthorizationResponse
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.commons.network.BaseGsonParser
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.tracking.PaymentTracker

object AmazonPayHelper {

    fun startPaymentFlow(
        activity: Activity,
        requestCode: Int,
        flowType: String,
        orderReferenceId: String?,
        trackingId: String?,
        trackingNumber: String?,
        trackingVersion: String?
    ) {

        var referenceId = orderReferenceId
        val paymentSdkInstance = PaymentSdk
        // An empty reference or a missing merchant id nulls referenceId, which sends the flow to
        // the run branch below; that branch tracks a failure and closes the activity.
        if (referenceId.isNullOrEmpty() || paymentSdkInstance.amazonPayId.isNullOrEmpty()) {
            referenceId = null
        }

        referenceId?.let {

            // referenceId & merchantId exists then only we call amazon sdk

            PaymentTracker.trackEventWithDefaults(
                event = "AmazonPaySDKPaymentFlowStarted",
                flowType = flowType
            )
            // Non-null here because the check above ruled out a null or empty amazonPayId.
            val merchantId = paymentSdkInstance.amazonPayId!!
            val data = hashMapOf("MERCHANT_ID" to merchantId)
            val amazonPayTransactionRequest = AmazonPayTransactionRequest(it, data)
            try {
                AmazonPayRoleLauncher.startBrowsing2(
                    amazonPayTransactionRequest,
                    activity,
                    requestCode
                )
            } catch (ex: AmazonPayError) {
                // track when starting intent fails
                PaymentTracker.trackEventWithParams(
                    "SDKAmazonPayInvokeFlowIntentFailed",
                    trackingId,
                    trackingNumber,
                    trackingVersion,
                    Log.getStackTraceString(ex)
                )
                // A failed launch leaves nothing to wait for, so the host activity is closed
                // unless it is already going away.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.finish()
                }
            }
        } ?: run {
            PaymentTracker.trackEventWithDefaults(
                event = "SDKAmazonPayInvokeFlowIntentFailed",
                trackingId,
                trackingNumber,
                trackingVersion
            )
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.finish()
            }
        }
    }

    /**
     * Turns a link activity result into one LinkResponse: RESULT_OK is read as an authorization
     * response, and any other code counts as user cancellation.
     */
    fun handleLinkResponse(
        resultCode: Int,
        intent: Intent?,
        onLinkResponseData: (LinkResponse) -> Unit
    ) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val authResponse = AmazonAuthorizationResponse.fromIntent(intent)
                val errorMessage = ResourceUtils.getString4(R.string.payments_account_could_not_be_linked)

                // Status is matched against LinkResponseStatus names; any other value, CANCELLED
                // included, calls no callback.
                when (authResponse.status) {

                    LinkResponseStatus.GRANTED.name -> {
                        PaymentTracker.trackEventWithDefaults(
                            event = "AmazonPaySDKLinkFlowCompleted",
                            "success"
                        )

                        onLinkResponseData(LinkResponse.Granted(authResponse, errorMessage!!))
                    }

                    LinkResponseStatus.DENIED.name -> {
                        PaymentTracker.trackEventWithDefaults(
                            event = "AmazonPaySDKLinkFlowCompleted",
                            "cancel"
                        )
                        onLinkResponseData(LinkResponse.Denied(errorMessage!!))
                    }

                    LinkResponseStatus.FAILURE.name -> {
                        PaymentTracker.trackEventWithDefaults(
                            event = "AmazonPaySDKLinkFlowCompleted",
                            "failure"
                        )
                        onLinkResponseData(LinkResponse.Failure(errorMessage!!))
                    }
                }
            }
            else -> {
                PaymentTracker.trackEventWithDefaults(
                    event = "AmazonPaySDKLinkFlowCompleted",
                    "canceled by user"
                )
                onLinkResponseData(LinkResponse.Cancelled)
            }
        }
    }

    /**
     * Only RESULT_OK and RESULT_CANCELED produce a callback; any other result code is ignored.
     */
    fun handleChargeResponse(
        resultCode: Int,
        intent: Intent?,
        flowType: String,
        onChargeResponseData: (ChargeResponse) -> Unit
    ) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val uri = intent?.data

                PaymentTracker.trackEventWithDefaults(
                    event = "AmazonPaySDKPaymentFlowCompleted",
                    "success",
                    flowType = flowType
                )

                // A success result with no data URI still yields a Success, carrying an empty JSON
                // object.
                val chargeJson = getChargeJsonFromUri(uri)
                onChargeResponseData(ChargeResponse.Success(chargeJson))
            }
            Activity.RESULT_CANCELED -> {
                // An error decoded from the returned intent marks an SDK failure; with no intent
                // or no decoded error, the result is taken as the user backing out.
                val amazonPayError = intent?.let { AmazonPayError("", "").fromIntent(it) }
                if (amazonPayError == null) {
                    // user has clicked on cancel button
                    PaymentTracker.trackEventWithDefaults(
                        event = "AmazonPaySDKPaymentFlowCompleted",
                        "canceled by user",
                        flowType = flowType
                    )
                    onChargeResponseData(ChargeResponse.Cancelled)
                } else {
                    // there was some error with amazon sdk
                    PaymentTracker.trackEventWithDefaults(
                        event = "AmazonPaySDKPaymentFlowCompleted",
                        "amazon sdk error",
                        extraParams = amazonPayError.message,
                        flowType = flowType
                    )
                    onChargeResponseData(ChargeResponse.Failed(intent))
                }
            }
        }
    }

    /**
     * Copies known query parameters from the charge return URI into snake_case keys and serialises
     * them as JSON; absent parameters are left out and a null URI gives "{}". Example:
     * ?transactionId=T1&status=SUCCESS becomes {"transaction_id":"T1","status":"SUCCESS"}, with
     * keys in insertion order.
     */
    private fun getChargeJsonFromUri(uri: Uri?): String {
        val data = mutableMapOf<String, String>()
        uri?.getQueryParameter("transactionId")
            ?.let { data["transaction_id"] = it }
        uri?.getQueryParameter("signature")?.let { data["signature"] = it }
        uri?.getQueryParameter("orderTotalAmount")
            ?.let { data["order_total_amount"] = it }
        uri?.getQueryParameter("orderTotalCurrencyCode")
            ?.let { data["order_total_curreny_code"] = it }
        uri?.getQueryParameter("status")?.let { data["status"] = it }
        uri?.getQueryParameter("reasonCode")?.let { data["reason_code"] = it }
        uri?.getQueryParameter("description")
            ?.let { data["charge_description"] = it }
        uri?.getQueryParameter("transactionDate")
            ?.let { data["transaction_date"] = it }
        uri?.getQueryParameter("sellerOrderId")
            ?.let { data["seller_order_id"] = it }
        uri?.getQueryParameter("customInformation")
            ?.let { data["custom_information"] = it }

        return BaseGsonParser.getGson(AdapterFactoryTypes.APP, "payments").toJson(data)
    }

    /**
     * Builds a 66-character verifier by drawing each character independently from the pool with a
     * SecureRandom-backed generator, and saves it to codeVerifier as a side effect.
     */
    private fun generateCodeVerifierString(): String {

        val S256STRINGLENGTH = 66

        val characterPool = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~-_."
        val random = SecureRandom().asKotlinRandom()
        // nextInt's upper bound is exclusive, so each index lies in 0..65, covering every pool
        // character.
        val randomString = (1..S256STRINGLENGTH).map { random.nextInt(0, characterPool.length) }
            .map(characterPool::get).joinToString("")

        codeVerifier = randomString

        return randomString
    }

    // Generates a new code verifier and returns its SHA-256 based, URL-safe code challenge
    fun createCodeChallenge(trackingKey: String?): String {
        // The verifier is regenerated on every call, replacing the one a previous challenge was
        // built from.
        val generatedCodeVerifier = generateCodeVerifierString()
        var md: MessageDigest?
        try {
            md = MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
            PaymentTracker.trackException(trackingKey, e)
            md = null
        }

        val digestBytes = md?.digest(generatedCodeVerifier.toByteArray(Charset.defaultCharset()))
        // SHA-256 gives 32 bytes, which Base64 encodes as 43 characters plus one '=' pad and, with
        // flag 0, a trailing newline; splitting at '=' drops both, then '+' and '/' become '-' and
        // '_' for a URL-safe challenge.
        return Base64.encodeToString(digestBytes!!, 0)!!
                .split("=")[0]
                .replace('+', '-')
                .replace('/', '_')
    }

    /**
     * Holds the verifier behind the last createCodeChallenge call; only this object can set it.
     */
    var codeVerifier: String = ""
        private set

    /**
     * Outcomes handed to handleChargeResponse's callback; Success carries the JSON built from the
     * return URI, and Failed carries the intent the SDK returned.
     */
    sealed interface ChargeResponse {
        data object Cancelled : ChargeResponse

        data class Failed(val data: Intent?) : ChargeResponse
        data class Success(val uri: String) : ChargeResponse
    }

    /**
     * Outcomes handed to handleLinkResponse's callback; every variant except Cancelled carries the
     * same could-not-be-linked message resource text.
     */
    sealed interface LinkResponse {
        data object Cancelled : LinkResponse

        data class Denied(val errorMessage: String) : LinkResponse
        data class Failure(val errorMessage: String) : LinkResponse
        data class Granted(val response: AmazonAuthorizationResponse, val errorMessage: String) :
            LinkResponse
    }

    enum class LinkResponseStatus {
        GRANTED, FAILURE, DENIED, CANCELLED
    }
}
