/*
 * Gson model for a type-3 payment snippet: the type-1 fields plus a bottom-clip flag and an
 * optional expanded container, both null when their keys are absent.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSnippetType3Data(
    @SerializedName("should_clip_bottom") @Expose val shouldClipBottom: Boolean? = null,
    @SerializedName("expanded_container") @Expose val expandedContainerData: PaymentSnippetType3ExpandedContainerData? = null
) : PaymentSnippetType1Data()
