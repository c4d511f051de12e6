package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

/**
 * What a type 2 payment snippet shows when expanded: the input field and the button under it.
 */
data class PaymentSnippetType2ExpandedContainerData(
    @SerializedName("text_field") @Expose val textFieldData: TextFieldData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : Serializable
