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

        /**
         * A font given by the names some callers use: its weight ([fontWeight], or [weight]) and its
         * size token ([fontSize], or [size]).
         */
        operator fun invoke(
            fontWeight: String?,
            fontSize: String? = null,
            size: String? = null,
            weight: String? = null
        ): TextSizeData = TextSizeData(weight = fontWeight ?: weight, size = fontSize ?: size)
    }
}
