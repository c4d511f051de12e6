/*
 * Holds the server-driven content of an image-and-text snippet: Gson maps JSON keys onto its
 * texts, background and left images, click actions, colors, shape and grid settings. Implementing
 * the list-item, background-color, spacing and span-layout holder interfaces lets shared
 * recycler-view code read those values. A curation step turns section count and layout type into a
 * span layout config, which sits with the spacing config as state set in code.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When built without them, sectionCount is 1 and the other fields are null; the last two
 * properties carry no JSON key, and spanLayoutConfig is filled by transformToCuratedData.
 */
data class BImageTextSnippetType5Data(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("bg_color_hex")
    var bgColorHex: String? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,

    @Expose
    @SerializedName("elevation")
    val elevation: Int? = null,

    @Expose
    @SerializedName("section_count")
    override var sectionCount: Int = 1,

    @Expose
    @SerializedName("layout_type")
    val layoutType: String? = null,

    @Expose
    @SerializedName("visible_cards")
    override var visibleCards: Float? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var spacingConfiguration: SpacingConfiguration? = null

) : InteractiveBaseSnippetData(), UniversalRvData, SpanLayoutConfigOwner, RvItemHelper,
    BgColorHolder, SpacingConfigurationHolder, CuratedDataTransformer {

    // Recomputes this snippet's span layout from its section count and layout type.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? {
        // This is a safe cast, so any other UniversalRvData becomes null and the caller gets null
        // back.
        val type5Data = ((data as? BImageTextSnippetType5Data))
        // The config is stored on the receiver, whatever data was passed, and is built from this
        // instance's sectionCount and layoutType at call time.
        spanLayoutConfig = SpanLayoutConfig.create(sectionCount, layoutType)
        return type5Data
    }
}
