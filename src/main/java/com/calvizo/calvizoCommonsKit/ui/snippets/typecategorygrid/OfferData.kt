package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Offer line of a category grid cell (the "offer" key): its text is shown under the cell's title,
 * aligned by the text's own alignment.
 */
data class OfferData(
    @SerializedName("text") @Expose val text: TextData? = null
) : Serializable
