/*
 * Declares the suspending server calls behind the payment options page: loading the payment
 * options and the full wallet list, linking, adding and removing wallets, changing a bank's
 * preference, deleting a saved card, and adding or removing a VPA. Every call takes a form-encoded
 * body and returns the Retrofit Response itself, so callers check the HTTP status and the nullable
 * body on their own.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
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

interface PaymentsV5Repository {
    /**
     * The request string travels as its own argument beside the form body.
     */
    suspend fun fetchPaymentOptionsBottomSheet(
        createPaymentRequest: String,
        formBody: FormBody
    ): Response<PaymentOptionsPageResponseWrapper?>

    suspend fun linkWallet(formBody: FormBody): Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer?>
    suspend fun fetchBankStatus(formBody: FormBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer?>
    suspend fun removeWallet(formBody: FormBody): Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?>

    suspend fun deleteCard(formBody: FormBody): Response<ApiResponse<CardResponse>?>

    suspend fun removeVPA(formBody: FormBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer?>

    suspend fun addVPA(addVpaRequest: FormBody): Response<UpiCollectResponse.AddVpaResponse?>

    /**
     * Headers may be null here; PaymentsV5RepositoryImpl turns null into an empty map before
     * calling the service, and addWallet follows the same rule.
     */
    suspend fun fetchPaymentMethods(formBody: FormBody, headers: Map<String, String>?): Response<PaymentOptionsPageResponseWrapper?>
    suspend fun addWallet(
        formBody: FormBody,
        headers: Map<String, String>?
    ): Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?>

    suspend fun fetchAllWallets(formBody: FormBody): Response<GetAllWalletsResponseWrapper?>

}
