/*
 * Holds the parsed JSON data for one restaurant card snippet. Gson fills each property from the
 * key in its SerializedName annotation. Any key absent from the payload leaves the property at its
 * null default, so every reader must handle null. The card nests two small payload types of its
 * own and reuses shared models for text, images, colors, actions and tags. All three classes
 * implement Serializable so a card can go through Java serialization as a whole.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Only id, topTagData and clickAction are var, so code may reassign them after parsing; the rest
 * are fixed once built. Five properties override members of the base class or interfaces, so code
 * that works through those supertypes sees these values. As a data class, its equality and copy
 * cover every constructor property, including the nested lists.
 */
data class V2ResCardDataType18(
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("top_tag") @Expose var topTagData: TagData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("vertical_subtitles") @Expose override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("click_action") @Expose override var clickAction: ActionItemData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("tab_snippet") @Expose val tabSnippetData: ZV2ResCard18TabData.ZV2ResCard18TabContainer? = null,
    @SerializedName("snippet_result_object") @Expose val snippetResponseData: SnippetResponseData? = null,
    @SerializedName("snippet_result_object_map") @Expose val snippetResultObjectMap: List<SnippetResultObjectMap>? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData? = null,
    @SerializedName("bottom_info_container") @Expose val bottomInfoContainer: BottomInfoContainerData? = null,
    @SerializedName("header_separator") @Expose val headerSeparator: SnippetConfigSeparatorType? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparatorType? = null
) : InteractiveBaseSnippetData(),
    Serializable,
    BaseSnippetData2,
    IdentifiableData,
    HasRightImage {

    // Every field is nullable with a null default, so an empty JSON object yields an instance with
    // all four fields null. It is Serializable so that serializing the enclosing card does not
    // throw NotSerializableException.
    data class BottomInfoContainerData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    ) : Serializable

    // Pairs an id with a list of string items; a missing "items" key gives null, not an empty
    // list.
    data class SnippetResultObjectMap(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("items") @Expose val items: List<String>? = null,
    ) : Serializable
}
