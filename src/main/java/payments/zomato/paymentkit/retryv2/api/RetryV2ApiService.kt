/*
 * Retrofit suspend POST to a full URL with a body and headers the caller builds. Returning
 * Response lets callers check the HTTP status before reading the wrapper.
 */
package payments.zomato.paymentkit.retryv2.api

import okhttp3.RequestBody

import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface RetryV2ApiService {
    @POST
    suspend fun getRetryPaymentMethods(
        @Url url: String,
        @Body requestBody: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Response<RetryV2ResponseWrapper>
}
