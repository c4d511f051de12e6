/*
 * Holds one aero bar entry as Gson reads it from the server JSON. Each field is matched by its
 * SerializedName key and stays null when the key is absent. AeroBarData's secondary constructor
 * turns it into the UI model, and BaseTrackingData carries its tracking fields.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class AeroBarApiData : BaseTrackingData(), Serializable {
    @SerializedName("title")
    @Expose
    val title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null

    @SerializedName("order_id")
    @Expose
    val orderId: String? = null

    @SerializedName("cart_id")
    @Expose
    val cartId: String? = null

    @SerializedName("order_state")
    @Expose
    val orderState: String? = null

    @SerializedName("aerobar_id")
    @Expose
    val aerobarId: String? = null

    @SerializedName("image")
    @Expose
    val image: ImageData? = null

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null

    /**
     * Gson matches the "type" string against the SerializedName values on AeroBarType's constants,
     * and an unknown string leaves this null.
     */
    @SerializedName("type")
    @Expose
    val aeroBarType: AeroBarType? = null

    @SerializedName("right_button")
    @Expose
    val button: ButtonData? = null

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null

    /**
     * Copied unchanged into AeroBarData and sent as the position value of click events.
     */
    @SerializedName("position")
    @Expose
    val position: Int? = null

    /**
     * Nullable here; AeroBarData turns a missing value into false.
     */
    @SerializedName("is_rating_snippet_visible")
    @Expose
    val isRatingSnippetVisible: Boolean? = null

    @SerializedName("lottie_url")
    @Expose
    val lottieUrl: String? = null
}
