package payments.zomato.paymentkit.wallets.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsV5Repository
import payments.zomato.paymentkit.wallets.model.LinkWalletResponseDataWrapper

/**
 * The payments page repository plus the call that asks whether a wallet link has gone through.
 */
interface LinkWalletRepository : PaymentsV5Repository {

    suspend fun requestLinkWalletStatus(requestBody: FormBody): LinkWalletResponseDataWrapper
}
