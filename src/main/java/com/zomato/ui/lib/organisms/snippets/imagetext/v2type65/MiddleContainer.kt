package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Middle block of the v2 image-text type-65 and type-29 cards: a title, two subtitles, an info tag
 * and a row of info items. The *Exists flags and maxContainerHeight are set on the client from the
 * other cards of the rail, so that a card without a part keeps its room (INVISIBLE) when another
 * card has it.
 */
data class MiddleContainer(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("info_container") @Expose val infoContainer: TagData? = null,
    @SerializedName("info_items") @Expose val infoItems: List<InfoItemData>? = null,
    var subtitleExists: Boolean = false,
    var infoContainerExists: Boolean = false,
    var infoItemsExists: Boolean = false,
    var maxContainerHeight: Int? = null,
) : Serializable, HasRightImage
