package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A payment snippet of type 1 that expands into a single-line input with a button (such as
 * entering a UPI id). Gson fields; both default to null when a key is absent from the payload.
 */
data class PaymentSnippetType2Data(
    @SerializedName("should_clip_bottom") @Expose val shouldClipBottom: Boolean? = null,
    @SerializedName("expanded_container") @Expose val expandedContainerData: PaymentSnippetType2ExpandedContainerData? = null
) : PaymentSnippetType1Data()
