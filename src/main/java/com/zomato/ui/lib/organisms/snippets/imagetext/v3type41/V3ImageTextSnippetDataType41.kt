/*
 * Holds the data for one image-and-text snippet in a recycler list. Gson fills it from JSON using
 * the serialized names on its constructor properties, which cover a nested top container, text,
 * colours, a rating, tags and click actions. The properties with no JSON annotations are span
 * config, magnifying factor, secondary actions and container height. The vars among them can be
 * set in code after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.HasTitleMinLines
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson keeps
 * these defaults for keys missing from the JSON. For example, totalContainerHeight stays
 * Int.MIN_VALUE until code assigns it. As a data class, its equals and hashCode include the
 * mutable vars, so changing cornerRadius or totalContainerHeight changes equality.
 */
data class V3ImageTextSnippetDataType41(

    @SerializedName("top_container")
    @Expose
    val topContainerData: V3Type41TopContainerData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("rating_snippet")
    @Expose
    val rating: RatingSnippetItemData? = null,

    @SerializedName("bg_color_hex")
    @Expose
    val bgColorHex: String? = null,

    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("icon_tags")
    @Expose
    val tags: TagsDataWithWeight? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("tag1")
    @Expose
    val topTag: TagData? = null,

    override var magnifyingFactor: Float? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    val secondaryClickActions: List<ActionItemData>? = null,

    var totalContainerHeight: Int = Int.MIN_VALUE

) : BaseSnippetData(), TextDataProvider, UniversalRvData, ActionDataHolder, RvItemHelper, SpanLayoutConfigOwner, HasTitleMinLines
