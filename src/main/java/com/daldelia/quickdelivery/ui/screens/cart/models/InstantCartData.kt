/*
 * Holds an instant cart snapshot that Gson fills from four optional JSON fields. Equality is
 * written by hand: two instances are equal only when all four fields match. The hash code is built
 * from the same fields, so equal objects always hash alike.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InstantCartData(
    @Expose @SerializedName(value = "cart_response") val cartResponse: String? = null,
    @Expose @SerializedName(value = "merchant_id") val merchantId: Int? = null,
    @Expose @SerializedName(value = "timestamp") val timestamp: Long? = null,
    @Expose @SerializedName(value = "address_id") val addressId: Long? = null
) {

    companion object {}

    override fun toString(): String {
        return "InstantCartData(cartResponse=$cartResponse, merchantId=$merchantId, timestamp=$timestamp, addressId=$addressId)"
    }

    override fun equals(other: Any?): Boolean{
        if (this === other) {
            return true
        }
        if (other !is InstantCartData) return false
        if (cartResponse != other.cartResponse) return false
        if (merchantId != other.merchantId) return false
        if (timestamp != other.timestamp) return false
        if (addressId != other.addressId) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so an instance with every field null hashes to 0.
        var result = cartResponse?.hashCode() ?: 0
        result = result * 31 + (merchantId?.hashCode() ?: 0)
        result = result * 31 + (timestamp?.hashCode() ?: 0)
        result = result * 31 + (addressId?.hashCode() ?: 0)
        return result
    }
}
