package payments.zomato.paymentkit.upicollect.dto.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect

/**
 * The payments API's answer to adding a UPI ID (VPA): the status ("success" or "failed"), the
 * message to show, and the added UPI ID under "data".
 */
data class UpiCollectResponse(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("data")
    val data: ZUPICollect? = null,
) : Serializable {

    /**
     * Outer envelope of the add-VPA call; the answer sits under "response".
     */
    data class AddVpaResponse(
        @Expose
        @SerializedName("response")
        val response: UpiCollectResponse? = null,
    ) : Serializable
}
