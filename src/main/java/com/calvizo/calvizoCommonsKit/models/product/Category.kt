/*
 * Gson model of a category; every field is nullable, so absent JSON keys parse as null.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * level is typed Any, so Gson keeps whatever JSON type arrives, such as Double for numbers.
 */
data class Category(
    @Expose
    @SerializedName("id")
    val id: Int? = null,

    @Expose
    @SerializedName("level")
    val level: Any? = null,

    @Expose
    @SerializedName("m_score")
    val mScore: Int? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("parent_id")
    val parentId: Int? = null
) : Serializable
