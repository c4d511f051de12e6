/*
 * Describes one product line of a buy-X-get-Y offer as a Serializable data class whose fields map
 * to snake_case JSON keys through Gson annotations. The var fields (quantity, image URL, applied
 * tag, free count and MRP count) can be changed after construction, while the rest stay fixed.
 */
package com.calvizo.calvizoCommonsKit.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

data class BxGyRequestItem(
    @Expose
    @SerializedName("product_id")
    val productId: Int? = null,
    @Expose
    @SerializedName("quantity")
    var quantity: Int? = null,
    @Expose
    @SerializedName("price")
    val price: Double? = null,
    @Expose
    @SerializedName("merchant_id")
    val merchantId: Int? = null,
    @Expose
    @SerializedName("product_name")
    val productName: String? = null,
    @Expose
    @SerializedName("unavailable_quantity")
    val unavailableQuantity: Int,
    @Expose
    @SerializedName("mrp")
    val mrp: Double? = null,
    @Expose
    @SerializedName("unit")
    val unit: String? = null,
    @Expose
    @SerializedName("inventory")
    val inventory: Int? = null,
    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @Expose
    @SerializedName("meta")
    val meta: HashMap<String, Any>? = null,
    @Expose
    @SerializedName("group_id")
    val groupId: Int? = null,
    @Expose
    @SerializedName("merchant_type")
    val merchantType: String? = null,
    @Expose
    @SerializedName("brand")
    val brand: String? = null,
    @Expose
    @SerializedName("display_name")
    val displayName: String? = null,
    @Expose
    @SerializedName("applied_tag")
    var appliedTag: String? = null,
    @Expose
    @SerializedName("free_item_count")
    var freeItemCount: Int? = null,
    @Expose
    @SerializedName("item_count_at_mrp")
    var itemCountAtMrp: Int? = null
) : Serializable
