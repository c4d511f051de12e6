/*
 * Implements the view-model link-fetcher interface by forwarding requests to the service, which
 * also backs the inherited payments repository.
 */
package payments.zomato.paymentkit.wallets.fetcher

import okhttp3.FormBody
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsV5RepositoryImpl
import payments.zomato.paymentkit.wallets.model.LinkWalletResponseDataWrapper
import payments.zomato.paymentkit.wallets.service.LinkWalletService

class LinkWalletFetcher(val linkWalletService: LinkWalletService) : PaymentsV5RepositoryImpl(linkWalletService),
    payments.zomato.paymentkit.wallets.viewmodel.LinkWalletFetcher {
    suspend override fun requestLinkWalletStatus(requestBody: FormBody): LinkWalletResponseDataWrapper {
        // A FormBody is an OkHttp RequestBody, so the form-encoded fields pass to the service
        // unchanged.
        return linkWalletService.getLinkWalletStatus(requestBody)
    }
}
