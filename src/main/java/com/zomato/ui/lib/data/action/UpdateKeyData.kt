/*
 * Wraps one nullable key string read from the JSON key "key". It is a var, so holders can reassign
 * it after parsing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateKeyData(
    @Expose @SerializedName("key") var key: String? = null
) : Serializable {
    override fun toString(): String {
        return "UpdateKeyData(key=$key)"
    }
}
