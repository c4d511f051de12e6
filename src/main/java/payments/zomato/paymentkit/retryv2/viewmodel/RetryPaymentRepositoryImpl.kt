package payments.zomato.paymentkit.retryv2.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.retryv2.api.RetryV2ApiService
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import retrofit2.Response

/**
 * Implementation of the Repository using Retrofit.
 */
class RetryPaymentRepositoryImpl(val apiService: RetryV2ApiService) : RetryPaymentRepository {
    
    /**
     * Executes the API call to get retry payment options.
     *
     * @param url The API Endpoint
     * @param body The request form body
     * @param queryParams URL query parameters, or null for none
     * @return The retrofit Response containing the Data Model
     */
    override suspend fun fetchRetryPaymentMethods(
        url: String,
        body: FormBody,
        queryParams: Map<String, String>?
    ): Response<RetryV2ResponseWrapper> {
        // A null query map is passed as an empty map, so the API service always receives a
        // non-null map.
        return apiService.getRetryPaymentMethods(url, body, queryParams ?: emptyMap())
    }
}
