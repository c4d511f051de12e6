/*
 * Holds the Gson-mapped payload for a list snippet: a typed list of items, together with the
 * title, subtitle, image, buttons, icon, tag, background, separator and list-level settings that
 * frame it.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel
import java.io.Serializable

/**
 * Items must be both UniversalRvData and RvItemHelper. The id is read from either the "id" or the
 * "identifier" key. Every field has a Kotlin constructor default except bgLayout, so a Kotlin
 * caller must always pass it. letterSpacingDisabled defaults to true rather than null. checkable
 * is the one non-null flag and defaults to false. maxCount and activePosition are plain nullable
 * Ints with no range enforced here.
 */
data class SnippetItemListResponse<T>(
    @Expose @SerializedName("id", alternate = ["identifier"]) val id: String? = null,
    @Expose @SerializedName("items") val itemList: List<T>? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("image") val titleImage: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bg_layout") val bgLayout: BGLayoutModel?,
    @Expose @SerializedName("list_action") val listAction: ZHorizontalListActionData? = null,
    @Expose @SerializedName("disable_title_letter_spacing") val letterSpacingDisabled: Boolean? = true,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("vertical_subtitles") val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("max_count") val maxCount: Int? = null,
    @Expose @SerializedName("active_position") val activePosition: Int? = null,
    @Expose @SerializedName("is_checkable") val checkable: Boolean = false,
    @Expose @SerializedName("bottom_right_tag") val bottomRightTag: TagData? = null
) : BaseSnippetData(), Serializable where T : UniversalRvData, T : RvItemHelper
