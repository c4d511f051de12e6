/*
 * Holds the parsed data for one image-and-text snippet, filled by Gson from the JSON key named in
 * each field's SerializedName. The class adds no logic of its own. It only supplies values for the
 * properties its supertypes declare, so layout and binding code can read it through any of those
 * interfaces. Every constructor parameter has a default, so a key absent from the JSON keeps that
 * default. That means null for most fields and false for isInActive, and consumers must handle the
 * null case.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ImageTextType30Listener
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The JSON keys mix snake_case and camelCase, and subtitle is read from the key subtitle1, so any
 * change to a SerializedName value breaks parsing of existing payloads. spanLayoutConfig and
 * spacingConfiguration have no JSON key and are var, so they are assigned by code after the object
 * is built. bgColor and borderColor are also var and can be changed in place. tagButton and
 * promoBackgroundColor are the only fields that do not override a supertype member.
 */
data class ImageTextSnippetDataType11(
    @SerializedName("is_inactive") @Expose override val isInActive: Boolean = false,
    @SerializedName("is_ad") @Expose override val isAd: Boolean? = null,
    @SerializedName("title") @Expose override val title: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("rightBottomFeatureImage") @Expose override val rightBottomFeatureImage: ImageData? = null,
    @SerializedName("rating") @Expose override val rating: RatingData? = null,
    @SerializedName("tag") @Expose val tagButton: TagData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose override var borderColor: ColorData? = null,
    @SerializedName("info_title") @Expose override val infoTitle: TextData? = null,
    @SerializedName("promoBackgroundColor") @Expose val promoBackgroundColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("right_toggle_button") @Expose override val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("rating_snippets") @Expose override val ratingSnippetItemData: List<RatingSnippetItemData>? = null
) : BaseSnippetData(),
    ZResCardBaseData,
    ImageTextType30Listener,
    RvItemHelper,
    UniversalRvData,
    BgColorHolder,
    SpanLayoutConfigOwner,
    SpacingConfigurationHolder
