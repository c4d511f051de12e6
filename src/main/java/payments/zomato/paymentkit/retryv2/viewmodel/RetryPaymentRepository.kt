package payments.zomato.paymentkit.retryv2.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import retrofit2.Response

/**
 * Interface for the Retry V2 repository layer.
 */
interface RetryPaymentRepository {
    /**
     * Fetches retry payment methods from the backend.
     *
     * @param url The API endpoint
     * @param body The request body parameters
     * @param queryParams Query parameters, or null for none
     * @return Retrofit Response containing the parsed data model
     */
    suspend fun fetchRetryPaymentMethods(
        url: String,
        body: FormBody,
        queryParams: Map<String, String>?
    ): Response<RetryV2ResponseWrapper>
}
