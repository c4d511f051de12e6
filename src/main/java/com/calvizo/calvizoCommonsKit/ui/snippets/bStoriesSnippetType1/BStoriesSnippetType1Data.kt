/*
 * Models one stories snippet card as parsed by Gson from the keys named in SerializedName: title,
 * background media, top and bottom images, overlay text, plus sizing, layout and click-action
 * fields. After parsing, transformToCuratedData derives spanLayoutConfig from sectionCount and
 * layoutType; that field has no JSON key and is filled only in code.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.media.Media

/**
 * Every constructor parameter has a default, so any field missing from the JSON keeps its default;
 * sectionCount falls back to 1 rather than null.
 */
data class BStoriesSnippetType1Data(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("bg_media")
    val bgMedia: Media? = null,

    @Expose
    @SerializedName("bottom_image")
    val bottomImage: ImageData? = null,

    @Expose
    @SerializedName("top_overlay_text")
    val topOverlayText: TextData? = null,

    @Expose
    @SerializedName("top_image")
    val topImage: ImageData? = null,

    @Expose
    @SerializedName("visible_cards")
    override var visibleCards: Float? = null,

    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null,

    @Expose
    @SerializedName("section_count")
    override var sectionCount: Int = 1,

    @Expose
    @SerializedName("card_aspect_ratio")
    val cardAspectRatio: Float? = null,

    @Expose
    @SerializedName("layout_type")
    val layoutType: String? = null,

    @Expose
    @SerializedName("bottom_image_visible_portion")
    val bottomImageVisiblePortion: Float? = null,

    @Expose
    @SerializedName("bg_color_hex")
    override var bgColorHex: String? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null

) : InteractiveBaseSnippetData(), UniversalRvData, ActionDataHolder, SpanLayoutConfigOwner, HasBgColorHex,
    CuratedDataTransformer {

    // Works on the passed data, not on this. Any other UniversalRvData type yields null, while a
    // matching instance is changed in place and returned as the same object.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? {
        (data as? BStoriesSnippetType1Data)?.let {
            // Rebuilds the config each call from the current sectionCount and layoutType, so a
            // later change to either needs another call; a null layoutType is passed through
            // unchanged.
            it.spanLayoutConfig = SpanLayoutConfig.create(it.sectionCount, it.layoutType)
            return it
        }
        // Reached only when the cast failed, so a null result means the type did not match.
        return null
    }
}
