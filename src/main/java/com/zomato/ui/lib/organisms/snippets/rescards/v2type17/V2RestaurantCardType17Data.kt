/*
 * Describes one restaurant card as a plain data holder that Gson fills from a JSON object, with
 * each property bound to a snake_case key by @SerializedName. Nothing here computes or renders. It
 * only carries the card's text, images, containers, rating snippets, nested snippet items and
 * actions. By extending the base snippet class and implementing several interfaces, it lets shared
 * snippet code reach members such as id, titleData, clickAction and rightToggleButton without
 * knowing this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class V2RestaurantCardType17Data(
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainerData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("bottom_left_image") val bottomLeftImage: ImageData? = null,
    @Expose @SerializedName("snippet_result_object") val snippetResponseData: SnippetResponseData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("overlap_left_image") val overlapLeftImage: ImageData? = null,
    @Expose @SerializedName("top_right_icon") val topRightIcon: IconData? = null,
    @Expose @SerializedName("header_separator") val headerSeparator: SnippetConfigSeparatorType? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("subtitle_tag") var subtitleTagData: TagData? = null,
    @Expose
    @SerializedName("top_right_toggle_button")
    override val rightToggleButton: ToggleButtonData? = null,
    override var rankValue: Int? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("snippet_items")
    val snippetItems: List<SnippetResponseData>?= null

) : InteractiveBaseSnippetData(),
    Serializable,
    BaseSnippetData2,
    IdentifiableData,
    ResCardDataInterface,
    HasRightImage
