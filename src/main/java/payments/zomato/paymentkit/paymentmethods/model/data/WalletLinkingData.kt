/*
 * Describes the wallet linking form: a subtitle, a hint for mobile input, a pattern to check the
 * input, and an error message.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys mobile_regex and error_message fill regex and errorMesssage. Every field is
 * optional and stays null when its key is absent.
 */
data class WalletLinkingData(
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("mobile_input_hint") @Expose val inputHint: String? = null,
    @SerializedName("mobile_regex") @Expose val regex: String? = null,
    @SerializedName("error_message") @Expose val errorMesssage: String? = null
) : ExpandableLinkingData(), Serializable
