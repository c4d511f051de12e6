/*
 * Describes the payment options page as decoded by Gson: a navigation header, a list of snippet
 * results, a back-press action, a sticky header and a bottom container. Every property is
 * nullable, so an absent JSON key yields null and callers must check each one.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData

@JvmSuppressWildcards
data class PaymentOptionsPageResponse(
    @Expose
    @SerializedName("navigation_header")
    val navigationHeaderData: PaymentsNavigationHeaderData? = null,
    @Expose
    @SerializedName("results")
    val items: List<PaymentsSnippetResponseData>? = null,
    @Expose
    @SerializedName("back_click_action")
    val clickActionOnBackpress: ActionItemData? = null,
    @Expose
    @SerializedName("sticky_header")
    val stickyHeader: StickyHeader? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,
) : BaseTrackingData(), Serializable {

    /**
     * Maps the "bottom_container" JSON object to its single "button" key, so the page's bottom
     * area carries one button.
     */
    data class BottomContainerData(
        @Expose
        @SerializedName("button")
        val buttonData: ButtonData? = null
    ) : Serializable
}
