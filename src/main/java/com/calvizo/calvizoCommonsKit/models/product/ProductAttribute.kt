/*
 * Describes a titled group of product attributes that Gson fills from snake_case JSON keys;
 * attributes holds its ProductAttributes title/value rows, and every field may be null.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so other code reaches them only through toString, equals, hashCode
 * and copy.
 */
data class ProductAttribute  (
    @Expose
    @SerializedName("title")
    private val title: String? = null,

    @Expose
    @SerializedName("subtitle")
    private val subtitle: String? = null,

    @Expose
    @SerializedName("show_group")
    private val showGroup: Boolean? = null,

    @Expose
    @SerializedName("description")
    private val description: String? = null,

    @Expose
    @SerializedName("attributes")
    private val attributes: List<ProductAttributes>? = null
) {

    override fun toString(): String {
        return "ProductAttribute(title=$title, subtitle=$subtitle, showGroup=$showGroup, description=$description, attributes=$attributes)"
    }
}
