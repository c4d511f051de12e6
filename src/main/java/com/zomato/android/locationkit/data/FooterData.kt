/*
 * Holds one mutable footer title as a plain string, read from the JSON key "title" and null when
 * absent.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FooterData(
        @Expose
        @SerializedName("title")
        var title: String? = null
) : Serializable {
    override fun toString(): String {
        return "FooterData(title=$title)"
    }
}
