/*
 * Holds the content of one image-and-text snippet: an image, three text lines, a top-left tag, a
 * gradient, a border, an overlay container, a centre icon, a corner radius and a click action.
 * These are read from JSON keys named in the Gson annotations. Through its base class and
 * interfaces, the same object can serve as a RecyclerView item for a renderer bound to this class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Every property defaults to null, so any key missing from the payload leaves that part null, and
 * consumers must handle its absence. secondaryClickActions and spanLayoutConfig carry no Gson
 * annotations, so neither is read from a JSON key. spanLayoutConfig is the only var, so it can be
 * assigned after the object is built.
 */
data class V3ImageTextSnippetDataType44(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("top_left_tag")
    val topLeftTag: TagData? = null,
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("border")
    val borderData: Border? = null,
    @Expose
    @SerializedName("overlay_container")
    val overlayContainer: OverlayContainer? = null,
    @Expose
    @SerializedName("icon")
    val centerIcon: IconData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(),
    TextDataProvider,
    UniversalRvData,
    RvItemHelper,
    SpanLayoutConfigOwner,
    HasBgColor
