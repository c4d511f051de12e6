/*
 * Declares the Retrofit suspend endpoints for the payment options page. They cover fetching
 * payment methods and wallets, adding and removing VPAs and wallets, removing a card, linking a
 * wallet, and the payment_pref_override call. Each takes an already built RequestBody, such as a
 * FormBody from PaymentOptionsUtils. Each returns the raw Response, so callers can check both
 * status and body, for example with isFailedResponse.
 */
package payments.zomato.paymentkit.paymentspagev5.api

import okhttp3.RequestBody
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.upicollect.dto.response.UpiCollectResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Response bodies are declared nullable because Retrofit gives a null body for error or empty
 * responses.
 */
interface PaymentsV5ApiService {

    /**
     * Posts to payment_pref_override and reads the generic response container.
     */
    @POST("/v2/sdk/payment_pref_override")
    suspend fun fetchBankStatus(@Body body: RequestBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer?>

    /**
     * This and addWallet are the only calls that take a header map, which adds per-call headers to
     * the request.
     */
    @POST("/v2/sdk/get_payment_methods_v5")
    suspend fun fetchPaymentMethods(@Body body: RequestBody, @HeaderMap headers: Map<String, String>): Response<PaymentOptionsPageResponseWrapper?>

    @POST("/v2/sdk/get_all_wallets")
    suspend fun fetchAllWallets(@Body body: RequestBody): Response<GetAllWalletsResponseWrapper?>

    @POST("/v2/sdk/verify_and_save_vpa")
    suspend fun addVPA(@Body body: RequestBody): Response<UpiCollectResponse.AddVpaResponse?>

    @POST("/v2/sdk/remove_user_vpa")
    suspend fun removeVPA(@Body body: RequestBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer?>

    /**
     * Unlike the other calls, the card response comes wrapped in ApiResponse.
     */
    @POST("/v2/sdk/remove_card")
    suspend fun deleteCard(@Body body: RequestBody): Response<ApiResponse<CardResponse>?>

    @POST("/v2/sdk/add_wallet")
    suspend fun addWallet(@Body body: RequestBody, @HeaderMap headers: Map<String, String>): Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?>

    @POST("/v2/sdk/remove_wallet")
    suspend fun removeWallet(@Body body: RequestBody): Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?>

    /**
     * Can take the form built by buildLinkWalletForm.
     */
    @POST("/v2/sdk/link_wallet")
    suspend fun linkWallet(@Body body: RequestBody): Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer?>

    @POST()
    suspend fun fetchPaymentOptionsBottomSheetResponse(@Url url: String, @Body body: RequestBody): Response<PaymentOptionsPageResponseWrapper?>
}
