/*
 * Holds the parsed JSON for a widget made of a product list with an optional header and footer.
 * The nested Header and Footer types carry only nullable strings, so each part can be absent.
 * Whoever reads this data has to handle a null list, header or footer.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BType217Data(
    @Expose
    @SerializedName("products") val products: List<Product>? = null,
    @Expose
    @SerializedName("header") val header: Header? = null,
    @Expose
    @SerializedName("footer") val footer: Footer? = null
): BaseWidgetData(), Serializable {

    /**
     * Each header field maps one snake_case JSON key, such as image_url or right_icon, and any of
     * them may be null.
     */
    data class Header(
        @Expose
        @SerializedName("image_url") val imageUrl: String? = null,
        @Expose
        @SerializedName("title") val title: String? = null,
        @Expose
        @SerializedName("deeplink") val deeplink: String? = null,
        @Expose
        @SerializedName("subtitle1") val subtitle1: String? = null,
        @Expose
        @SerializedName("subtitle2") val subtitle2: String? = null,
        @Expose
        @SerializedName("tag") val tag: String? = null,
        @Expose
        @SerializedName("right_icon") val rightIcon: String? = null
    ) : Serializable
    /**
     * Same pattern as Header: all four strings are optional, and deeplink is kept as an unparsed
     * string.
     */
    data class Footer(
        @Expose
        @SerializedName("deeplink") val deeplink: String? = null,
        @Expose
        @SerializedName("highlighted_text") val highlightedText: String? = null,
        @Expose
        @SerializedName("icon") val icon: String? = null,
        @Expose
        @SerializedName("text") val text: String? = null
    ) : Serializable
}
