/*
 * Gson maps a widget payload from the JSON keys in each @SerializedName, and each field stays null
 * when its key is absent. Products arrive as a list of lists of Product, and their key is kept in
 * a companion constant so other code can refer to the same name. Java serialization needs the
 * Merchant and Product objects it holds to be serializable too.
 */
package com.daldelia.quickdelivery.ui.widgets.superkvi

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant
import java.io.Serializable

data class KVIData(
    @SerializedName("card_type")
    @Expose
    val cardType: Int? = null,

    @SerializedName("collection_id")
    @Expose
    val collectionId: String? = null,

    @SerializedName("deeplink_action")
    @Expose
    val deeplinkAction: String? = null,

    @SerializedName("merchant")
    @Expose
    val merchant: Merchant? = null,

    @SerializedName("product_rows")
    @Expose
    val productRows: Int? = null,

    @SerializedName(PRODUCTS)
    @Expose
    val products: List<List<Product>>? = null,

    @SerializedName("should_display_atc_button")
    @Expose
    val shouldDisplayAtcButton: Boolean? = null,

    @SerializedName("show_view_all")
    @Expose
    val showViewAll: Boolean? = null,

    @SerializedName("title_action")
    @Expose
    val titleAction: String? = null,

    ) : BaseWidgetData(), Serializable {
    companion object {
        /**
         * This is a compile-time constant, so it can be used inside the SerializedName annotation
         * on products.
         */
        const val PRODUCTS = "products"
    }
}
