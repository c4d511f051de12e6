/*
 * Holds the JSON fields shared by group image snippets, each mapped by Gson through its serialized
 * name. Concrete subclasses inherit these fields and implement transformToCuratedData to copy them
 * into a specific snippet model. Parsing and conversion therefore stay split: Gson fills the
 * wrapper, then the transformer produces the model the list renders.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * Every parameter defaults to null, which lets subclasses extend this class through the
 * no-argument constructor. Spacings are kept as raw strings and become layout configs only during
 * conversion, where the subclass combines sectionCount with layoutType. bgColor (key bg_color_hex)
 * is a separate field from cardBgColorHex (key card_bg_color_hex). bgColor, cornerRadius and
 * bgConfig are var, so they can be changed after parsing.
 */
abstract class BaseGroupImageDataWrapper(
    @SerializedName("top_bg_color") @Expose
    val topBgColorHex: String? = null,
    @SerializedName("separator") @Expose
    val separator: SeparatorV2Data? = null,
    @SerializedName("title") @Expose
    val title: TextData? = null,
    @SerializedName("subtitle") @Expose
    val subtitle: TextData? = null,
    @SerializedName("bottom_text_data") @Expose
    val bottomTextData: TextData? = null,
    @SerializedName("bg_image") @Expose
    val bgImage: ImageData? = null,
    @SerializedName("grouped_item_v2") @Expose
    val groupedItem: GroupImageSnippetData.ShuffleGroupedItemData? = null,
    @SerializedName("top_image") @Expose
    val topImage: ImageData? = null,
    @SerializedName("top_image_spacing") @Expose
    val topImageSpacing: String? = null,
    @SerializedName("visible_cards") @Expose
    val visibleCards: Float? = null,
    @SerializedName("bg_color_hex") @Expose
    var bgColor: String? = null,
    @SerializedName("corner_radius") @Expose
    var cornerRadius: Int? = null,
    @SerializedName("click_action") @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose
    val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("section_count") @Expose
    val sectionCount: Int? = null,
    @SerializedName("layout_type") @Expose
    val layoutType: String? = null,
    @SerializedName("bg_config") @Expose
    open var bgConfig: BgConfig? = null,
    @SerializedName("subtitle_spacing") @Expose
    val subtitleSpacing: String? = null,
    @SerializedName("title_spacing") @Expose
    val titleSpacing: String? = null,
    @SerializedName("card_bg_color_hex") @Expose
    val cardBgColorHex: String? = null,
) : UniversalRvData, Serializable, CuratedDataTransformer {
    // Declared abstract again so that each subclass must supply its own conversion into the
    // matching snippet model.
    abstract override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData
}
