/*
 * Gson-mapped, Java-serializable category record that points to its parent by id.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because level and m_score are typed Any, Gson yields a Double for a JSON number and a String for
 * a JSON string.
 */
data class Subcategory(
    @SerializedName("id") @Expose
    val id: Int? = null,
    @SerializedName("level") @Expose
    val level: Any? = null,
    @SerializedName("m_score") @Expose
    val mScore: Any? = null,
    @SerializedName("name") @Expose
    val name: String? = null,
    @SerializedName("parent_id") @Expose
    val parentId: Int? = null
) : Serializable
