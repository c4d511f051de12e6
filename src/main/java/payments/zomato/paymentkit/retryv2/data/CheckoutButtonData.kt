/*
 * Gson model pairing left and right button data with a flag for hiding the left view. It
 * implements Serializable, and every field stays null when its key is absent.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.CartButtonRightButtonData

import java.io.Serializable

data class CheckoutButtonData(
    @SerializedName("should_hide_left_view")
    @Expose
    val shouldHideLeftView: Boolean? = null,

    @SerializedName("left_button")
    @Expose
    val leftButtonData: CartButtonLeftButtonData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButtonData: CartButtonRightButtonData? = null

) : Serializable
