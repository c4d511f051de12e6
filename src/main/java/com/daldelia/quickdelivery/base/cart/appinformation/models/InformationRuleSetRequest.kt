/*
 * Describes the cart payload that Gson turns into JSON for an information rule-set request: a cart
 * id, optional line items and optional print configurations. Each property carries @Expose with
 * its snake_case key, so it is still written when Gson is set to skip unexposed fields. Java
 * serialization of an instance also needs every nested Item and PrintConfig to be Serializable.
 */
package com.daldelia.quickdelivery.base.cart.appinformation.models

import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * cartId has no default, so every caller must pass it explicitly, even as null, while items and
 * printConfigList can be left out.
 */
data class InformationRuleSetRequest(
    @SerializedName("cart_id")
    @Expose
    val cartId: Long?,
    @SerializedName("items")
    @Expose
    val items: List<Item>? = null,
    @SerializedName("print_config_list")
    @Expose
    val printConfigList: List<PrintConfig>? = null
) : Serializable {

    /**
     * One cart line in which productId is the only required, non-null field; imageUrl is the lone
     * var, so reassigning it changes this data class's equals and hashCode.
     */
    data class Item(
        @SerializedName("product_id")
        @Expose
        val productId: Int,
        @SerializedName("quantity")
        @Expose
        val quantity: Int? = null,
        @SerializedName("meta")
        @Expose
        val meta: String? = null,
        @SerializedName("product_name")
        @Expose
        val productName: String? = null,
        @SerializedName("price")
        @Expose
        val price: Double? = null,
        @SerializedName("mrp")
        @Expose
        val mrp: Double? = null,
        @SerializedName("unit")
        @Expose
        val unit: String? = null,
        @SerializedName("inventory")
        @Expose
        val inventory: Int? = null,
        @SerializedName("image_url")
        @Expose
        var imageUrl: String? = null,
        @SerializedName("merchant_type")
        @Expose
        val merchantType: String? = null,
        @SerializedName("group_id")
        @Expose
        val groupId: Int? = null
    ) : Serializable
}
