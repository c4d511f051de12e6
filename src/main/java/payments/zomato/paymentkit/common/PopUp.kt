/*
 * Serializable popup model read by Gson from snake_case keys. Every field is nullable and defaults
 * to null, so a missing key leaves that part of the popup absent instead of failing.
 */
package payments.zomato.paymentkit.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.IconData

data class PopUp(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("positive_button") @Expose val positiveButton: ButtonData? = null,
    @SerializedName("negative_button") @Expose val negativeButton: ButtonData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null
) : Serializable
