package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Top part of a type 3 promo card: the promo's image, its title and two subtitles, the promo code
 * shown in a tag-like box (its text, fill, border and corners), and the accordion that lists the
 * offer's details behind a know-more button.
 */
data class PromoType3TopContainer(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("display_code")
    val displayCode: TagData? = null,

    @Expose
    @SerializedName("accordian_data")
    val accordianData: AccordianData? = null
) : Serializable
