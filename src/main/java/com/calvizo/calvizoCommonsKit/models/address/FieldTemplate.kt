/*
 * Pairs an optional id with Gson-decoded FormField entries; an absent "fields" key yields null
 * rather than an empty list.
 */
package com.calvizo.calvizoCommonsKit.models.address

import com.calvizo.calvizoCommonsKit.models.FormField
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FieldTemplate(
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("fields") val fields: ArrayList<FormField>? = null,
): Serializable
