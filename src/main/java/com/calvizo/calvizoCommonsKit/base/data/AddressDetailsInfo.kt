/*
 * Holds extra address details, currently only a phone string, which Gson maps from the "phone"
 * key.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressDetailsInfo(
    @SerializedName("phone") @Expose val phone: String? = null
) : Serializable {
    /**
     * Equality depends only on phone, the sole constructor property.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressDetailsInfo) return false

        if (phone != other.phone) return false

        return true
    }
}
