/*
 * Gson model of promo-eligible card BINs held as integers, plus a warning message; both are
 * mutable and nullable.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoElibleBinData(
    @SerializedName("bins") @Expose
    var bins: List<Int>? = null,

    @SerializedName("warning_msg") @Expose
    var warnMsg: String? = null
) : Serializable
