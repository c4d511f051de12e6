/*
 * Gson model for a type-3 snippet's expanded area, holding a background color and optional left
 * and right buttons; each field is null when its key is absent, and the class is Serializable.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class PaymentSnippetType3ExpandedContainerData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,
    @SerializedName("left_button") @Expose val leftButtonData: ButtonData? = null
) : Serializable
