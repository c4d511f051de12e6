/*
 * Models the data behind a grouped-image snippet: an abstract base carries text, images,
 * background, spacing, separator and action fields, and nests Gson-mapped types that describe the
 * image group. ShuffleGroupedItemData holds a list of ImageListData. Each ImageListData holds
 * ImageTagData images, a label and an InnerItemConfig grid setting. @SerializedName ties each
 * nested field to its JSON key.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

import java.io.Serializable

/**
 * Abstract, so only subclasses are instantiated. The overriding properties satisfy HasBgColorHex,
 * ActionDataHolder and SpanLayoutConfigOwner, and bgConfig is open so a subclass may redeclare it.
 * Every constructor parameter defaults to null, so each field is optional.
 */
abstract class GroupImageSnippetData(
    var title: TextData? = null,
    var subtitle: TextData? = null,
    var bgImage: ImageData? = null,
    var groupedItem: ShuffleGroupedItemData? = null,
    var topImage: ImageData? = null,
    var topImageLayoutConfig: LayoutConfigData? = null,
    var bottomText: TextData? = null,
    override var bgColorHex: String? = null,
    override var cornerRadius: Int? = null,
    override var clickAction: ActionItemData? = null,
    override var secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    open var bgConfig: BgConfig? = null,
    var subtitleSpacing: String? = null,
    var titleSpacing: String? = null,

    var separator: SeparatorV2Data? = null,

    var topBgColorHex: String? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasBgColorHex, ActionDataHolder, SpanLayoutConfigOwner {

    /**
     * minVisiblePortionToShuffle is filled from either the min_visible_portion_to_shuffle key or
     * the alternate visible_portion_to_shuffle key. selectedPosition carries no annotation, so it
     * starts at 0 and is mutable state kept on the object rather than a mapped JSON field.
     */
    data class ShuffleGroupedItemData(
        @SerializedName("items") @Expose val items: List<ImageListData>? = null,
        @SerializedName("duration") @Expose val duration: Long? = null,
        @SerializedName(value = "min_visible_portion_to_shuffle", alternate = ["visible_portion_to_shuffle"])
        @Expose
        val minVisiblePortionToShuffle: Float? = null,
        var selectedPosition: Int = 0,
        @SerializedName("bg_color_hex") @Expose override var bgColorHex: String? = null,
        @SerializedName("more_count_label_overlay") @Expose val overlayMoreCountLabel: TagData? = null,
        @Expose
        @SerializedName("corner_radius_data")
        val cornerRadiusData: CornerRadiusData? = null,

        @Expose
        @SerializedName("spacing")
        val spacing:String?=null
    ) : Serializable, HasBgColorHex


    /**
     * Each entry is one group of images with an optional label. When innerItemConfig is present,
     * it sets the spacing, corner radius and column count for that group's images.
     */
    data class ImageListData(
        @SerializedName("image_list") @Expose val imageList: List<ImageTagData>? = null,
        @SerializedName("label") @Expose val label: TextData? = null,

        @Expose
        @SerializedName("inner_item_config")
        val innerItemConfig: InnerItemConfig? =null
    ) : Serializable

    /**
     * All three values are nullable Ints, unlike the String spacing in ShuffleGroupedItemData, so
     * the JSON must supply them as numbers.
     */
    data class InnerItemConfig(
        @SerializedName("spacing")  @Expose val spacing:Int? =null,
        @SerializedName("corner_radius")  @Expose val cornerRadius:Int? =null,
        @SerializedName("column_count")  @Expose val columnCount:Int? =null
    ) : Serializable
}
