/*
 * Carries one optional title that Gson reads from the "title" key; it is Serializable, and
 * toString prints only that title.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class HeaderInfo(
    @Expose
    @SerializedName("title")
    val title: TextData? = null
) : Serializable {
    override fun toString(): String {
        return "HeaderInfo(title=$title)"
    }
}
