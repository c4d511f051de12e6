/*
 * Holds the data for one image-and-text snippet card, with each Gson-annotated constructor
 * property filled from the JSON key named in its SerializedName. The class extends BaseSnippetData
 * and implements a set of snippet, card, recycler-view and colour interfaces. Most properties are
 * marked override, so these values serve those interfaces directly. Every constructor parameter
 * has a default, so Kotlin gives the class a no-argument constructor. Keys missing from the JSON
 * therefore leave properties null, or false for the two flags.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the vars,
 * so changing bgColor, borderColor, tag, spanLayoutConfig or either flag after storing the object
 * in a hashed collection changes its hash. spanLayoutConfig and the two subtitle flags have no
 * Expose or SerializedName, so a Gson instance that reads only exposed fields leaves them at their
 * defaults for code to set. JSON keys differ from names in places: subtitle1 feeds subtitle,
 * rating_snippet feeds ratingData while rating_snippets feeds the list ratingSnippetItemData, and
 * rightBottomFeatureImage uses its camelCase name.
 */
data class ImageTextSnippetDataType14(
    @Expose @SerializedName("is_inactive") override val isInActive: Boolean? = null,
    @Expose @SerializedName("is_ad") override val isAd: Boolean? = null,
    @Expose @SerializedName("title") override val title: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitle: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("rightBottomFeatureImage") override val rightBottomFeatureImage: ImageData? = null,
    @Expose @SerializedName("rating") override val rating: RatingData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("info_title") override val infoTitle: TextData? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles:
    List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("horizontal_subtitles") override val horizontalSubtitles: List<TextData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("tag") var tag: TagData? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color")
    override var borderColor: ColorData? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("separator_color") override val separatorColor: ColorData? = null,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("image_tag_bottom_container") val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("bottom_image") val bottomImageData: ImageData? = null,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData? = null,
    var isFirstHorizontalSubtitleMultiline: Boolean = false,
    var isHorizontalSubtitlesInMultiLine: Boolean = false,
) : BaseSnippetData(),
    ZResCardBaseData,
    BaseSnippetData2,
    RvItemHelper,
    UniversalRvData,
    BgColorHolder,
    SpanLayoutConfigOwner,
    ResCardDataProvider
