package payments.zomato.paymentkit.adcbtouchpoints.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of the TouchPoints balance call: its status ("success" or "failed") and, on success, the
 * user's TouchPoints.
 */
data class TouchPointResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("touch_point_data") val touchPointData: TouchPointData? = null,
) : Serializable
