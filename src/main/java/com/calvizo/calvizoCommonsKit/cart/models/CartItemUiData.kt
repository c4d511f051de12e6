/*
 * Holds one cart line as read from and written to JSON through Gson, with each field's JSON name
 * set by @SerializedName. It also converts that line into the shapes other cart code uses.
 * getItemQuantity picks between the item's own quantity and the quantity of a matching
 * customisation. itemTotalQuantity adds the unavailable count. toBxGyRequestItem and toProduct
 * copy fields into other models. The four mutable fields in the class body are not constructor
 * parameters, so they are set after construction, and only toBxGyRequestItem passes them on.
 */
package com.calvizo.calvizoCommonsKit.cart.models

import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.io.Serializable

data class CartItemUiData(
            @SerializedName("identity")
            @Expose
            override var identificationData: IdentificationData? = null,
            @SerializedName("product_id")
            @Expose
            val productId: Int,
            @SerializedName("quantity")
            @Expose
            var quantity: Int? = null,
            @SerializedName("price")
            @Expose
            val price: Double? = null,
            @SerializedName("merchant_id")
            @Expose
            val merchantId: Int? = null,
            @SerializedName("product_name")
            @Expose
            val productName: String? = null,
            @SerializedName("unavailable_quantity")
            @Expose
            val unavailableQuantity: Int,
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
            @SerializedName("meta")
            @Expose
            val meta: HashMap<String, Any?>? = null,
            @SerializedName("group_id")
            @Expose
            val groupId: Int? = null,
            @SerializedName("merchant_type")
            @Expose
            val merchantType: String? = null,
            @SerializedName("cart_type")
            @Expose
            val cartType: CartType? = null,
            @SerializedName("brand")
            @Expose
            val brand: String? = null,
            @SerializedName("display_name")
            @Expose
            val displayName: String? = null,
            @SerializedName("base_mrp")
            @Expose
            val baseMrp: Double? = null,
            @SerializedName("base_price")
            @Expose
            val basePrice: Double? = null,
            @SerializedName("attributes")
            @Expose
            var attributes: Attributes? = null,
            // A print item's file, which print items carry in place of product ids.
            @SerializedName("file_ids")
            @Expose
            val fileIds: String? = null): Serializable,
    IdentificationDataHolder {

    // Because these are body properties, the data-class equals, hashCode, toString and copy ignore
    // them, and a copy starts with these defaults again.
    var freeItemCount: Int = 0
    var isCampaignItem: Boolean = false
    var itemCountAtMrp: Int = 0
    var appliedTag: String = ""

    // With a null or empty combo and unserviceable not true, this returns quantity. Otherwise it
    // returns the quantity of the customisation whose options equal combo, or 0 if none matches or
    // that quantity is null. A null combo with unserviceable true still falls back to quantity,
    // but an empty combo with unserviceable true searches for empty options.
    fun getItemQuantity(combo: Set<CustomisationOption>? = null, unserviceable: Boolean? = null): Int? {
        val id = if(combo.isNullOrEmpty() && unserviceable != true){
            null
        } else {
            combo
        }
        return id?.let {
            attributes?.customisations?.find { it.options == combo }?.quantity ?: 0
        } ?:quantity
    }

    // A null quantity skips the addition and leaves intOrZero to supply the result; quantity 3
    // with unavailableQuantity 2 gives 5.
    val itemTotalQuantity: Int
        get() = (quantity?.plus(unavailableQuantity)).intOrZero()

    // The leading arguments are positional, so their order must match BxGyRequestItem's
    // constructor.
    fun toBxGyRequestItem() = BxGyRequestItem(productId, quantity, price, merchantId, productName, unavailableQuantity, mrp, unit, inventory, imageUrl, appliedTag = appliedTag, freeItemCount = freeItemCount, itemCountAtMrp = itemCountAtMrp)

    // mrp is truncated by toInt, so 99.9 becomes 99, and meta is passed as additionalInfo.
    // fileIds, brand, displayName, the base prices and identificationData are not carried over.
    fun toProduct() = Product(
        productId = productId,
        merchantId = merchantId,
        name = productName,
        quantity = quantity,
        unavailableQuantity = unavailableQuantity,
        price = price,
        imageUrl = imageUrl,
        mrp = mrp?.toInt(),
        unit = unit,
        inventory = inventory,
        groupId = groupId,
        merchantType = merchantType,
        cartType = cartType,
        additionalInfo = meta,
        attributes = attributes
    )
}
