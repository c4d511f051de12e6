/*
 * Holds everything one tabbed restaurant card snippet needs to be shown: title, image, ratings,
 * tag, separators, bottom containers, the tab list and the nested snippet lists with their layout.
 * It also fills the interfaces used by list adapters, for ids, rank, click actions and rating
 * size. initialSnippets is read-only, while currentSnippets is a var, so the shown nested list can
 * be replaced after the object is built without losing the first one.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSizeProvider
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabData

/**
 * Every property defaults to null except ratingSize, which defaults to WEIGHT_300, so any subset
 * may be given. As a data class, equals, hashCode and copy cover the var fields too, so changing
 * currentSnippets or bgColor changes equality.
 */
data class ZV2ResCardDataType18(
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    val title: TextData? = null,
    val image: ImageData? = null,
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    val bottomContainer: BottomContainerData? = null,
    val cornerRadius: Int? = null,
    var bgColor: ColorData? = null,
    val snippetResultObjectMap: List<V2ResCardDataType18.SnippetResultObjectMap>? = null,
    var currentSnippets: List<UniversalRvData>? = null,
    val tabData: List<ZV2ResCard18TabData>? = null,
    val initialSnippets: List<UniversalRvData>? = null,
    val snippetsLayoutData: LayoutData? = null,
    override var ratingSize: String = RATING_DIMEN_TYPES.WEIGHT_300,
    override var id: String? = null,
    val topTagData: TagData? = null,
    val headerSeparator: SnippetConfigSeparatorType? = null,
    val bottomSeparator: SnippetConfigSeparatorType? = null,
    val bottomInfoContainer: V2ResCardDataType18.BottomInfoContainerData? = null,
    override var rankValue: Int? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, BaseSnippetData2, IdentifiableData,
    RatingSizeProvider {

    /**
     * The empty companion object adds no members, but gives a target for companion extension
     * functions on this type.
     */
    companion object
}
