package payments.zomato.paymentkit.common

import android.content.Context
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.paymentszomato.utils.GpayStateJsonBuilder
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Builder for creating HTTP headers related to payment processing
 */
class PaymentHeaders {

    /**
     * Both the tracked "SDKUPIApps" event and the UPI header come from one package query, so the
     * two values always match within a call.
     */
    companion object HeadersBuilder {
        /**
         * Builds a map of header key-value pairs containing UPI app information
         * @param ctx Context for accessing package manager and other resources
         * @return Map of header names to their string values
         */
        fun buildHeaders(ctx: Context): Map<String, String> {
            // Get comma-separated list of UPI payment apps
            val paymentApps = PaymentUtils.joinWithComma(PaymentUtils.findPackagesForUri(ctx, "upi://pay"))

            // Track UPI apps metrics
            PaymentTracker.trackEventWithDefaults(
                key = "SDKUPIApps",
                value = paymentApps
            )

            // Get versions of the available UPI apps
            val availableUPIApps = PaymentUtils.getAvailableUpiApps(ctx)

            // Get GPay state information
            val gPayState = GpayStateJsonBuilder.buildGpayStateJson(PaymentSdk.walletFlag)

            // Build and return headers map
            return mapOf(
                "X-PAYMENTS-UPI-APPS" to paymentApps,
                "X-PAYMENTS-APPS" to availableUPIApps,
                "X-PAYMENTS-UPI-SDK-APPS" to gPayState
            )
        }
    }
}
