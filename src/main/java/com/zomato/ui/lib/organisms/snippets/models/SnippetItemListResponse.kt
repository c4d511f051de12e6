/*
 * Describes a list-style snippet as one Gson-mapped object: a generic list of items plus the
 * header, footer, title, backgrounds, separators, buttons, tags and layout flags that surround it.
 * All data sits in constructor properties, so a parser fills the object and the list UI reads it.
 * The object is also handed to the radius, highlight, border and identification holder interfaces,
 * so those parts can read and change its state after parsing. Several keys accept a second JSON
 * name: id or identifier, image or left_image, and bg_gradient or gradient. A response may use
 * either name.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDataHolder
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import java.io.Serializable

data class SnippetItemListResponse<T>(
		@SerializedName(value = "id", alternate = ["identifier"])
		@Expose
		val id: String? = null,

		@SerializedName("items")
		@Expose
		val itemList: List<T>? = null,

		@SerializedName("header")
		@Expose
		val header: SnippetHeaderResponseData? = null,

		@SerializedName("show_as_single_snippet")
		@Expose
		val showAsSingleSnippet: Boolean? = null,

		@SerializedName("footer")
		@Expose
		val footer: SnippetFooterResponseData? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,

    @SerializedName(value = "image", alternate = ["left_image"])
    @Expose
    val titleImage: ImageData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName(value = "bg_gradient", alternate = ["gradient"])
    @Expose
    val bgGradient: GradientColorData? = null,

    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null,

    @SerializedName("item_separator")
    @Expose
    val itemSeparator: SnippetConfigSeparator? = null,

		@SerializedName("bg_layout")
		@Expose
		val bgLayout: BGLayoutModel? = null,

		@SerializedName("footer_bg_layout")
		@Expose
		val footerLayout: BGLayoutModel? = null,

		@SerializedName("list_action")
		@Expose
		val listAction: ZHorizontalListActionData? = null,

    @SerializedName("disable_title_letter_spacing")
    @Expose
    val letterSpacingDisabled: Boolean? = true,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("bottom_tag")
    @Expose
    val bottomTag: TagData? = null,

    @SerializedName("bottom_lottie_button")
    @Expose
    val bottomLottieButton: TagData? = null,

    @SerializedName("vertical_subtitles")
    @Expose
    val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

		@SerializedName("max_count")
		@Expose
		val maxCount: Int? = null,

		@SerializedName("active_position")
		@Expose
		val activePosition: Int? = null,

		@SerializedName("is_checkable")
		@Expose
		val checkable: Boolean? = false,

    @SerializedName("collapsed_button_config")
    @Expose
    val collapsedButtonConfig: CollapsedButtonConfig? = null,

    @SerializedName("bottom_right_tag")
    @Expose
    val bottomRightTag: TagData? = null,

    @SerializedName("bottom_tags")
    @Expose
    val bottomTags: List<TagData>? = null,

    @SerializedName("retained_position_item_id")
    @Expose
    var retainedPositionId: String? = null,

    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,

    @SerializedName("bottom_image")
    @Expose
    val bottomImage: ImageData? = null,

    @SerializedName("bottom_text")
    @Expose
    val bottomText: TextData? = null,

    @SerializedName("overlay_top_right_image")
    @Expose
    val overlayTopRightImageData: ImageData? = null,

    @SerializedName("section")
    @Expose
    val sectionData: SectionData? = null,

    // Set on the client, not read from the response
    override var topRadius: Float? = null,

    override var bottomRadius: Float? = null,

    override var highlightData: SnippetHighlightData? = null,

    override var border: Border? = null,

    @SerializedName("identity")
    @Expose
    override var identificationData: IdentificationData? = null,

    @SerializedName("should_use_container_width_for_visible_cards")
    @Expose
    var shouldUseContainerWidthForVisibleCards: Boolean? = null,

    @SerializedName("disable_custom_cyclic_carousal")
    @Expose
    var disableCustomCyclicCarousal: Boolean? = null,

    @SerializedName("subtitle_container")
    @Expose
    val subtitleContainerData: SubtitleContainer? = null,

    ) : BaseTrackingData(), CornerRadiusHolder, HighlightDataHolder, BorderDataHolder, IdentificationDataHolder, Serializable where T : UniversalRvData, T : RvItemHelper
