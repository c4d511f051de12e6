package payments.zomato.paymentkit.paymentszomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.common.ButtonData

/**
 * What the payments alert box shows: a title and subtitle, an optional icon (icon-font text and
 * its colour) and up to two buttons. A button is shown only with a colour; a null
 * shouldCancelOnTouchOutside leaves the dialog's default.
 */
data class AlertBoxData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("icon") val iconResource: String? = null,
    @Expose @SerializedName("icon_color") val iconColor: String? = null,
    @Expose @SerializedName("positive_button") val positiveButtonData: ButtonData? = null,
    @Expose @SerializedName("negative_button") val negativeButtonData: ButtonData? = null,
    @Expose @SerializedName("should_cancel_on_touch_outside") val shouldCancelOnTouchOutside: Boolean? = null,
) : Serializable
