/*
 * Holds the decoded "results" array of wallet items. A missing key leaves items null, not an empty
 * list.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JvmSuppressWildcards
data class GetAllWalletsResponse(
    @Expose
    @SerializedName("results")
    val items: List<GetAllWalletsItem>? = null,
) : Serializable
