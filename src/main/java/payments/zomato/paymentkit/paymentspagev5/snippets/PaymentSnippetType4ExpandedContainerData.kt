/*
 * Gson-mapped content of a type-4 expanded section: a background colour and nested type-1 snippet
 * items, each left null when its JSON key is absent.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSnippetType4ExpandedContainerData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("items") @Expose val itemsList: List<PaymentSnippetType1Data>? = null
) : Serializable
