/*
 * Extends PaymentSnippetType1Data with an optional Gson-parsed expanded_container holding the rows
 * shown when the snippet opens.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSnippetType5Data(
    @SerializedName("expanded_container")
    @Expose
    val expandedContainerData: PaymentSnippetType5ExpandedContainerData? = null
) : PaymentSnippetType1Data()
