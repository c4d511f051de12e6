package payments.zomato.paymentkit.wallets.model

import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/**
 * How the wallet-link screen opens: the payment options page setup plus the query params of the
 * link deeplink, which the link-status call posts as its form fields.
 */
class LinkWalletInitModel(
    val queryMap: Map<Any?, Any?>,
    pageType: PaymentOptionsPageType,
    ppRequest: PaymentMethodRequest?,
) : PaymentOptionsInitModel(pageType, ppRequest)
