/*
 * Holds the server-driven content for an image-and-text snippet: an id, a background colour, a
 * title, two subtitles, a button, an image, and the corner radius and border used to frame it.
 * Fields marked with Expose and SerializedName are filled by Gson from the JSON keys they name.
 * The span layout, corner type, click actions and spacing fields carry no Gson annotations, so
 * they keep their defaults unless code sets them. The view class binds this object through
 * setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type82

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

/**
 * The super types let list adapters and helpers treat the object as a list item that has an id, a
 * background, click actions, span layout and spacing. cornerType starts as ROUNDED.
 */
data class V2ImageTextSnippetDataType82(

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitleData2: TextData? = null,

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,

    @SerializedName("border")
    @Expose
    override var border: Border? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    var cornerType: CornerType = CornerType.ROUNDED,

    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    override val spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(), UniversalRvData, IdentifiableData, HasBgColor, HasClickAction, RvItemHelper, BgColorHolder,
    SpanLayoutConfigOwner, SpacingConfigurationHolder
