/*
 * Parses a widget holding a list of items, each pairing a background image URL with a product,
 * plus one merchant shared by the whole widget.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant
import java.io.Serializable

data class BType148Data(

    @SerializedName("items")
    @Expose
    val items: List<Item>?,

    @SerializedName("merchant")
    @Expose
    val merchant: Merchant?

): BaseWidgetData(), Serializable {

    /**
     * Item is Serializable as well, because serializing the outer object also serializes each
     * element of items.
     */
    data class Item(
        @SerializedName("bg_img_url")
        @Expose
        val bgImgUrl: String?,
        @SerializedName("product")
        @Expose
        val product: Product?
    ) : Serializable
}
