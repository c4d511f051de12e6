/*
 * Retrofit interface for the wallet-link call, extending the payments API service.
 */
package payments.zomato.paymentkit.wallets.service

import okhttp3.RequestBody
import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService
import payments.zomato.paymentkit.wallets.model.LinkWalletResponseDataWrapper
import retrofit2.http.Body
import retrofit2.http.POST

interface LinkWalletService : PaymentsV5ApiService {

    /**
     * Suspends until the reply body is parsed into the wrapper.
     */
    @POST("/v2/sdk/link_payment_method")
    suspend fun getLinkWalletStatus(@Body requestBody: RequestBody): LinkWalletResponseDataWrapper
}
