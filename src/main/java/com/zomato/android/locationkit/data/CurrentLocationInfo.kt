/*
 * Carries one optional title, which Gson reads from the JSON key "title" and leaves null when that
 * key is absent.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class CurrentLocationInfo(
    @Expose
    @SerializedName("title") val title: TextData? = null
) : Serializable {
    override fun toString(): String {
        return "CurrentLocationInfo(title=$title)"
    }
}
