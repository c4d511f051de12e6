package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

/**
 * Header pinned above the payment options list once the snippet carrying the same id scrolls out
 * of view. It shows a check box container (title, image and check box).
 */
data class StickyHeader(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("check_box_container")
    val imageTextCheckBox3Data: ImageTextCheckBox3Data? = null,
) : Serializable
