/*
 * Holds a Gson-mapped key and a list of recycler-view items read from "variants", and can test the
 * key against an id.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class AddVariantData(

    @SerializedName("key")
    @Expose
    val key: String? = null,

    @SerializedName("variants")
    @Expose
    val variants: List<UniversalRvData>? = null,

    ) : Serializable {
    override fun toString(): String {
        return "AddVariantData(key=$key, variants=$variants)"
    }
    /**
     * Returns true only when key is non-blank and equals id. A null or blank key never matches,
     * even when id is null or blank too.
     */
    fun hasSameId(id: String?): Boolean {
        return !key.isNullOrBlank() && key == id
    }
}
