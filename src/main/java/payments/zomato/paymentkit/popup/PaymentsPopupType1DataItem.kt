/*
 * One row of the popup's vertical subtitles, parsed by Gson from "title" and "icon"; each field is
 * nullable and defaults to null, so a missing key leaves that field empty.
 */
package payments.zomato.paymentkit.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PaymentsPopupType1DataItem(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null
) : HasRightImage, Serializable
