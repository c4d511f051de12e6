/*
 * Outer envelope Gson decodes first; the retry payload sits under its "response" key and stays
 * null when absent.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RetryV2ResponseWrapper(
    @SerializedName("response") @Expose val response: RetryV2Response? = null
    ):Serializable
