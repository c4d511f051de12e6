/*
 * Builds the form for the all-wallets request, sends it through the fetcher and passes the
 * response body to handleAllWalletsResponseData. Unlike the add requests, it does no overlay reset
 * or failure check.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody

import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.utils.addFormField

suspend fun PaymentsOptionsViewModelImpl.fetchAllWalletsRequest() {
    val data = fetcher.fetchAllWallets(
        formBody = FormBody.Builder().apply {
            val pageType = initModel.pageType
            // Only MANAGE pages add this field.
            if (pageType == PaymentOptionsPageType.MANAGE) {
                addFormField("payment_settings_page", "true")
            }
            // The field is left out when defaultFlag is null.
            PaymentSdk.defaultFlag?.let { flag ->
                addFormField(
                    "payment_method_v5_enable",
                    flag.toString()
                )
            }
        }.build()
    )
    handleAllWalletsResponseData(data.body())
}
