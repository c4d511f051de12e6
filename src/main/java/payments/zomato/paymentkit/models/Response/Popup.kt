/*
 * Carries a popup's icon, message and subtitle, read by Gson from the JSON keys icon, message and
 * subtitle; any of them may be missing and stay null.
 */
package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.models.IconData

data class Popup(
                @SerializedName("icon") @Expose val iconData: IconData? = null,
                @SerializedName("message") @Expose val message: String? = null,
                @SerializedName("subtitle") @Expose val subtitle: String? = null) : Serializable
