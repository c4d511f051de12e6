package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The recached card's details as the recache call returns them; the screen shows the title. */
data class ZCardDetails(
    @SerializedName("title") @Expose
    val title: String? = null
) : Serializable
