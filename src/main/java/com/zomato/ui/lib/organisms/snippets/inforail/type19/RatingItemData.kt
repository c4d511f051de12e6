/*
 * Models one rating card that Gson parses: a title, a subtitle, a header container, a rating
 * snippet and an id, all nullable. ZInfoRail19RatingContainer binds it, and TopContainerData holds
 * a list of them.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

data class RatingItemData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("header_container") val headerContainer: ContainerData? = null,
    @Expose
    @SerializedName("rating_snippet")
    val ratingSnippetData: RatingSnippetItemData? = null,
    @Expose @SerializedName("id") override val id: String? = null
) : Serializable,
    HasRightImage,
    HasTooltipData,
    IdentifiableData
