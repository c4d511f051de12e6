/*
 * One title/value pair held in a ProductAttribute group's attributes list; each string stays null
 * when its JSON key is absent, and the class is Java Serializable.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductAttributes (
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("value")
    val value: String? = null
) : Serializable {

    override fun toString(): String {
        return "ProductAttributes(title=$title, value=$value)"
    }
}
