/*
 * Groups a list of Field entries under an integer template id; both are read from JSON and are
 * null when absent.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class FieldTemplate(@Expose
                    @SerializedName("id")
                    val id: Int? = null,
                    @Expose
                    @SerializedName("fields")
                    val fields: ArrayList<Field>? = null) : Serializable {
    /**
     * The fields list prints through its own toString, which calls each Field's toString in turn.
     */
    override fun toString(): String {
        return "FieldTemplate(id=$id, fields=$fields)"
    }
}
