/*
 * Holds one bundled product entry, stored per offer id in Customisation, with nullable Gson-mapped
 * fields for the item and its product-level quantities. Equality and hashing span all six fields,
 * so the addition timestamp and image URL count as much as id and quantity.
 */
package com.calvizo.calvizoCommonsKit.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductBundleData(
    @SerializedName("id") @Expose
    val id: String? = null,

    @SerializedName("quantity") @Expose
    val quantity: Int? = null,

    @SerializedName("image_url") @Expose
    val imageUrl: String? = null,

    @SerializedName("add_timestamp") @Expose
    val addTimestamp: Long? = null,

    @SerializedName("product_quantity") @Expose
    val productQuantity: Int? = null,

    @SerializedName("product_unavailable_quantity") @Expose
    val productUnavailableQuantity: Int? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProductBundleData) return false

        if (id != other.id) return false
        if (quantity != other.quantity) return false
        if (imageUrl != other.imageUrl) return false
        // Compared exactly, so entries with the same id and quantity but added at different times
        // are unequal.
        if (addTimestamp != other.addTimestamp) return false
        if (productQuantity != other.productQuantity) return false
        if (productUnavailableQuantity != other.productUnavailableQuantity) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0 and Int overflow wraps silently; for example, id null, quantity
        // 2 and the rest null gives 0, 2, 62, 1922, 59582, then 1847042.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (addTimestamp?.hashCode() ?: 0)
        result = 31 * result + (productQuantity?.hashCode() ?: 0)
        result = 31 * result + (productUnavailableQuantity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductBundleData(id=$id, quantity=$quantity, imageUrl=$imageUrl, addTimestamp=$addTimestamp, productQuantity=$productQuantity, productUnavailableQuantity=$productUnavailableQuantity)"
    }
}
