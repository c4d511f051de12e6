/*
 * Gson-mapped, Java-serializable wrapper for a single option name.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * name stays null when the JSON omits it.
 */
data class VariantOption(
    @SerializedName("name") @Expose
    val name: String? = null
) : Serializable
