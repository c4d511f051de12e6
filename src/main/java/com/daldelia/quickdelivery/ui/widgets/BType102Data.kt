/*
 * Gson-mapped widget payload holding a product, its merchant, a default selected product id, a
 * card type string and a cta. Each field is nullable with a null default, so absent keys arrive as
 * null, and the class is Serializable alongside BaseWidgetData.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant
import java.io.Serializable

data class BType102Data(

    @Expose
    @SerializedName("default_selected_product_id")
    val defaultSelectedProductId: Int? = null,

    @Expose
    @SerializedName("merchant")
    val merchant: Merchant? = null,

    @Expose
    @SerializedName("product")
    val product: Product? = null,

    @Expose
    @SerializedName("product_card_type")
    val productCardType: String? = null,

    @Expose
    @SerializedName("cta")
    val cta: BCtaData? = null

) : BaseWidgetData(), Serializable
