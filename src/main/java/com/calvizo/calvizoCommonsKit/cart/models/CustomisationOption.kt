/*
 * Describes one chosen customisation option as nullable Gson-mapped fields. Its identity rests on
 * id, quantity and unit, which is how it is matched inside the option set of Customisation.
 */
package com.calvizo.calvizoCommonsKit.cart.models

import com.calvizo.calvizoCommonsKit.utils.extensions.hashCombine
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomisationOption(
    @SerializedName("id") @Expose
    val id: Int? = null,

    @SerializedName("name") @Expose
    val name: String? = null,

    @SerializedName("price") @Expose
    val price: Int? = null,

    @SerializedName("mrp") @Expose
    val mrp: Int? = null,

    @SerializedName("quantity") @Expose
    val quantity: Int? = null,

    @SerializedName("unit") @Expose
    val unit: Int? = null,

    @SerializedName("type") @Expose
    val type: String? = null
) : Serializable {
    // Options are compared by id, quantity and unit only
    override fun equals(other: Any?): Boolean {
        return id == (other as? CustomisationOption)?.id
            && quantity == (other as? CustomisationOption)?.quantity
            && unit == (other as? CustomisationOption)?.unit
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal options land in the same
        // bucket; name, price, mrp and type never change the hash.
        return hashCombine(id, quantity, unit)
    }

    override fun toString(): String {
        return "CustomisationOption(id=$id, name=$name, price=$price, mrp=$mrp, quantity=$quantity, unit=$unit, type=$type)"
    }
}
