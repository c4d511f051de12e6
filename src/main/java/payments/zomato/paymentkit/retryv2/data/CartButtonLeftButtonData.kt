/*
 * Gson model for the left part of a checkout button, holding texts, a click action and an image.
 * Every field is nullable and stays null when its JSON key is absent.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The leftSubtitle1 field reads either "subtitle" or "subtitle1". The right subtitle colour
 * arrives as a raw string that this class does not parse.
 */
data class CartButtonLeftButtonData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName(value = "subtitle", alternate = ["subtitle1"])
    @Expose
    val leftSubtitle1: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val leftSubtitle2: TextData? = null,

    @SerializedName("right_subtitle_2")
    @Expose
    val rightSubtitle2: TextData? = null,

    @SerializedName("right_subtitle2_color")
    @Expose
    val rightSubtitle2Color: String? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
) : BaseTrackingData()
