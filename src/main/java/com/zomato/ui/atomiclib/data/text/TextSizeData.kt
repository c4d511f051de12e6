package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Font of a server-driven text: its weight ("regular", "medium", "semibold", "bold", ...) and its
 * size token ("050" ... "900"). ViewUtils turns the pair into a text view type.
 */
data class TextSizeData(
    @SerializedName(WEIGHT)
    @Expose
    val weight: String? = null,
    @SerializedName(SIZE)
    @Expose
    val size: String? = null
) : Serializable {

    companion object {
        const val WEIGHT = "weight"
        const val SIZE = "size"
    }
}
