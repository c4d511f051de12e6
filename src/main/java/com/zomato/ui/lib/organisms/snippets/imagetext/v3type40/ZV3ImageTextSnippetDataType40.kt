/*
 * Holds the optional display data for one image-and-text snippet: title texts, an image, ratings,
 * a media carousel, a gradient background, tag rows and click actions. Every property defaults to
 * null, so any subset can be supplied.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

/**
 * Being a data class, equality, hashCode and copy cover all fourteen constructor properties;
 * clickAction and secondaryClickActions override members of InteractiveBaseSnippetData.
 */
data class ZV3ImageTextSnippetDataType40(
    val topContainerData: ZV3Type40TopContainerData? = null,
    val topTitle: ZTextData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val image: ImageData? = null,
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    val mediaCarousel: List<MediaSnippetType1Data>? = null,
    val bgGradient: GradientColorData? = null,
    val topTagsData: List<TagData>? = null,
    val bottomTagsData: List<TagData>? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper {
    /**
     * Declares no members itself, but gives companion extension functions a target to attach to.
     */
    companion object
}
