/*
 * Models a radio-button row read from JSON through Gson, mapping snake_case keys onto title,
 * subtitle, tag, images, colours, separator, inset flag and click action. Every field carries
 * @Expose, so each one is still read and written when Gson is set to skip unexposed fields. List
 * and snippet behaviour comes from BaseSnippetData and the implemented interfaces, which the
 * overridden id, titleData, subtitleData, tagData and bgColor satisfy.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON leave their fields null. The id is read from either "id" or "identifier" but is written
 * back as "id". As a data class, equals, hashCode and copy use all fourteen properties, so
 * changing titleData, isDefaultSelected, bgColor or bottomSeparator changes equality and hash.
 * isDefaultSelected is nullable, so an absent key stays distinct from false.
 */
data class RadioButton6Data(
    @Expose @SerializedName("id", alternate = ["identifier"]) override val id: String? = null,
    @Expose @SerializedName("title") override var titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("tag") override val tagData: TagData? = null,
    @Expose @SerializedName("default_selected") var isDefaultSelected: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_separator") var bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImage: ImageData? = null,
    @Expose @SerializedName("remove_snippet_inset") val removeSnippetInset: Boolean? = null,
    @Expose @SerializedName("radio_color") val radioColor: ColorData? = null
) : BaseSnippetData(), IdentifiableData, UniversalRvData, RvItemHelper, HasRightImage, HasTooltipData, HasPayload,
    BgColorHolder
