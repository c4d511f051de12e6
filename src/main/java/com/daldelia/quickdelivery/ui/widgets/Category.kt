/*
 * Holds one category read from JSON through Gson; each field is nullable, so a missing key leaves
 * that field null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Category(
    @Expose @SerializedName("deeplink") val deeplink: String?,
    @Expose @SerializedName("id") val id: Int?,
    @Expose @SerializedName("image") val image: String?,
    @Expose @SerializedName("name") val name: String?
) : Serializable
