package com.daldelia.quickdelivery.ui.customViews.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The aerobar response of one order: the bars to show and when to ask again. A missing or
 * non-positive refresh interval stops the polling.
 */
data class AerobarData(
    @Expose
    @SerializedName("refresh_interval")
    val refreshInterval: Long? = null,
    @Expose
    @SerializedName("aerobar")
    val aerobar: List<Aerobar?>? = null
) : Serializable {

    /**
     * One aerobar of an order, as the server sends it; CrystalAerobarProvider turns it into the
     * app's AeroBarData. The position is set on the client, from the order's place in the list.
     */
    data class Aerobar(
        @Expose
        @SerializedName("aerobar_id")
        val aerobarId: String? = null,
        @Expose
        @SerializedName("image")
        val image: ImageData? = null,
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,
        @Expose
        @SerializedName("right_button")
        val button: ButtonData? = null,
        @Expose
        @SerializedName("right_icon")
        val rightIcon: IconData? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("lottie")
        val lottie: ImageData? = null,
        @Expose
        @SerializedName("cart_id")
        val cartId: String? = null,
        @Expose
        @SerializedName("order_id")
        val orderId: String? = null,
        @Expose
        @SerializedName("order_state")
        val orderState: String? = null,
        @Expose
        @SerializedName("position")
        var position: Int? = null
    ) : Serializable
}
