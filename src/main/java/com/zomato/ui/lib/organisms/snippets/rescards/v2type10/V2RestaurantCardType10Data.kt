/*
 * Holds the server-sent content for one restaurant card as a plain model that Gson fills from
 * JSON, mapping each snake_case key to a property through its SerializedName annotation. It
 * carries no logic of its own: it gathers text, images, tags, buttons, icons, colours, borders,
 * rating snippets and a click action, and exposes a few of them through the interfaces it
 * implements. Most properties are read-only after parsing, while a few are vars that can be
 * changed later.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetMetaDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter defaults to null, so Kotlin also generates a no-argument
 * constructor, which Gson can use; any key absent from the JSON then stays null. Java
 * serialization of this object works only if each nested type it holds is also Serializable. As a
 * data class, its equals and hashCode use only these constructor properties, not state from
 * BaseTrackingData. Changing a var such as id or rankValue therefore changes its hashCode.
 */
data class V2RestaurantCardType10Data(
    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("labels_array") @Expose var labelsArray: List<TextData>? = null,
    @SerializedName("top_container") @Expose var topContainer: TagData? = null,
    @SerializedName("bottom_right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData? = null,
    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("bottom_left_image") val bottomLeftImage: ImageData? = null,
    @SerializedName("snippet_result_object") @Expose
    val snippetResponseData: SnippetResponseData? = null,
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,
    @SerializedName("is_inactive") @Expose var isInActive: Boolean? = null,
    @SerializedName("is_ad") @Expose val isAd: Boolean? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("top_right_icon") @Expose val topRightIcon: IconData? = null,
    @SerializedName("header_separator") @Expose val headerSeparator: SnippetConfigSeparatorType? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("subtitle_tag") @Expose var subtitleTagData: TagData? = null,
    @SerializedName("header") @Expose val headerContainerData: HeaderContainerData? = null,
    @SerializedName("top_right_toggle_button")
    @Expose
    override val rightToggleButton: ToggleButtonData? = null,
    override var rankValue: Int? = null

): BaseTrackingData(), Serializable, BaseSnippetData2, IdentifiableData, ResCardDataInterface,
    SnippetMetaDataProvider
