/*
 * Gson maps a widget payload for a product with variants from the JSON keys in each
 * @SerializedName, and any absent key leaves its field null. Java serialization of an instance
 * works only if the Merchant and Product objects it holds are also serializable.
 */
package com.daldelia.quickdelivery.ui.widgets.pdp

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant
import java.io.Serializable

data class BType141Data(
    @SerializedName("merchant")
    @Expose
    val merchant: Merchant? = null,

    @SerializedName("variants_info")
    @Expose
    val variantsInfo: List<Product>? = null,

    @SerializedName("variant_config")
    @Expose
    val variantConfig: VariantConfig? = null,

    @SerializedName("product")
    @Expose
    val product: Product? = null,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,

    ) : BaseWidgetData(), Serializable
