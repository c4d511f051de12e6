/*
 * Outer wrapper for the wallets payload: Gson reads the "response" key into GetAllWalletsResponse,
 * which in turn holds the item list.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JvmSuppressWildcards
data class GetAllWalletsResponseWrapper(
    @Expose
    @SerializedName("response")
    val response: GetAllWalletsResponse? = null,
): Serializable
