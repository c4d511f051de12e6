/*
 * Models the bottom area of a retry sheet, filled by Gson from the JSON keys named in each
 * annotation. It holds a checkbox container, a checkout button and two bottom buttons. Every field
 * defaults to null, so a missing key leaves that part absent.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

data class RetrySheetBottomContainer(
    @SerializedName("checkbox_container") @Expose
    val bottomCheckboxContainer: ImageTextCheckBox3Data? = null,
    @SerializedName("checkout_button") @Expose
    val checkoutButton: CheckoutButtonData? = null,
    @SerializedName("bottom_button1") @Expose
    val bottomButton1: RetryButtonData? = null,
    @SerializedName("bottom_button2") @Expose
    val bottomButton2: RetryButtonData? = null
) : Serializable {

    /**
     * Adds only a serialized id to ButtonData, overriding IdentifiableData's id; it stays null
     * when the JSON has no id.
     */
    data class RetryButtonData(
        @SerializedName("id") @Expose
        override val id : String? = null
    ) : ButtonData(), IdentifiableData
}
