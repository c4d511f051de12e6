/*
 * Describes the UPI collect linking form: the input hint, an image, a pattern to check the input
 * against, and an error message.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key vpa_regex fills regex. Extending ExpandableLinkingData lets this be handled like
 * other linking data, and Serializable lets it pass through Java serialization.
 */
data class UpiCollectLinkingData(
    @SerializedName("vpa_regex") @Expose val regex: String? = null,
    @SerializedName("description_image") @Expose val descriptionImage: String? = null,
    @SerializedName("error_message") @Expose val errorMessage: String? = null,
    @SerializedName("vpa_input_hint") @Expose val inputHint: String? = null
) : ExpandableLinkingData(), Serializable
