/*
 * Implements PaymentsV5Repository by handing each call straight to PaymentsV5ApiService, with no
 * caching, retries or mapping of the response, so whatever Response the service yields reaches the
 * caller unchanged. The only logic it adds is replacing a null header map with an empty one in
 * fetchPaymentMethods and addWallet. Exceptions thrown by the service are not caught here and
 * propagate to the calling coroutine.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.upicollect.dto.response.UpiCollectResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import retrofit2.Response

/**
 * The class is open, but every override is final. A subclass can add members but cannot change how
 * any repository call is delegated. The service is exposed as a public property.
 */
open class PaymentsV5RepositoryImpl(val service: PaymentsV5ApiService) : PaymentsV5Repository {

    final override suspend fun fetchPaymentOptionsBottomSheet(
        createPaymentRequest: String,
        formBody: FormBody
    ): Response<PaymentOptionsPageResponseWrapper?> {
        // The service method has a different name, fetchPaymentOptionsBottomSheetResponse. The
        // arguments are passed in the same order.
        return service.fetchPaymentOptionsBottomSheetResponse(createPaymentRequest, formBody);
    }

    final override suspend fun linkWallet(formBody: FormBody): Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer?> {
        return service.linkWallet(formBody);
    }

    final override suspend fun fetchBankStatus(formBody: FormBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer?> {
        return service.fetchBankStatus(formBody)
    }

    final override suspend fun removeWallet(formBody: FormBody): Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?> {
        return service.removeWallet(formBody);
    }

    final override suspend fun deleteCard(formBody: FormBody): Response<ApiResponse<CardResponse>?> {
        return service.deleteCard(formBody)
    }


    final override suspend fun removeVPA(formBody: FormBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer?> {
        return service.removeVPA(formBody)
    }

    final override suspend fun addVPA(addVpaRequest: FormBody): Response<UpiCollectResponse.AddVpaResponse?> {
        return service.addVPA(addVpaRequest)
    }

    final override suspend fun fetchPaymentMethods(
        formBody: FormBody,
        headers: Map<String, String>?
    ): Response<PaymentOptionsPageResponseWrapper?> {
        // A null headers argument becomes emptyMap(), so the service always receives a map, and
        // the request then carries no extra headers.
        return service.fetchPaymentMethods(formBody, headers ?: emptyMap())
    }

    final override suspend fun addWallet(
        formBody: FormBody,
        headers: Map<String, String>?
    ): Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?> {
        // The same null-to-empty header rule as fetchPaymentMethods applies.
        return service.addWallet(formBody, headers ?: emptyMap())
    }

    final override suspend fun fetchAllWallets(formBody: FormBody): Response<GetAllWalletsResponseWrapper?> {
        return service.fetchAllWallets(formBody)
    }
}
