/*
 * Describes one order line that Gson reads from JSON. It holds pricing, quantity and stock
 * figures, display images, offer and call-to-action data, and a free-form map of additional info.
 * Every property is nullable and defaults to null, so a missing key leaves null instead of failing
 * the parse.
 */
package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.ProductOfferModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable
import java.util.HashMap

/**
 * Java serialization of this class succeeds only if every non-null nested value is itself
 * serializable. That includes each Any value in additionalInfo, where Gson by default stores JSON
 * numbers as Double and nested objects as its own map type.
 */
data class OrderItem(
	@Expose @SerializedName("item_name") val itemName: String? = null,
	@Expose @SerializedName("id") val itemId: Int? = null,
	@Expose @SerializedName("quantity") val quantity: Int? = null,
	@Expose @SerializedName("mrp") val mrp: Double? = null,
	@Expose @SerializedName("price") val price: Double? = null,
	@Expose @SerializedName("product_image") val productImage: ImageData? = null,
	@Expose @SerializedName("product_image_border") val productImageBorder: ColorData? = null,
	@Expose @SerializedName("tag_image") val tagImage: ImageData? = null,
	@Expose @SerializedName("unit") val productUnit: String? = null,
	@Expose @SerializedName("inventory") val inventory: Int? = null,
	@Expose @SerializedName("offer") val offer: String? = null,
	@Expose @SerializedName("cta") val cta: BCtaData? = null,
	@Expose @SerializedName("product_information_header") val productOfferStripData: ProductOfferModel? = null,
	@Expose @SerializedName("additional_info") val additionalInfo: HashMap<String, Any>? = null
) : Serializable {}
