/*
 * Declares a repository call that posts a form body to request wallet-link status and returns a
 * nullable response wrapper.
 */
package payments.zomato.paymentkit.wallets.viewmodel

import okhttp3.FormBody

import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsV5Repository
import payments.zomato.paymentkit.wallets.model.LinkWalletResponseDataWrapper

interface LinkWalletFetcher : PaymentsV5Repository {

    suspend fun requestLinkWalletStatus(body: FormBody): LinkWalletResponseDataWrapper?
}
