/*
 * Models an attribute pill snippet that Gson fills from JSON keys, and turns it into a box pill
 * snippet. The data class only holds nullable fields. transformToCuratedData reads those fields
 * from the item it is passed, not from the receiver, and maps them by position into
 * BoxPillSnippetData. Slots it has no source for get null or fixed boolean literals.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.toDp
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON key that is absent stays null.
 * bgColorHex is the only var, so it can be reassigned after parsing.
 */
data class AttributePillSnippetData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("is_selected")
    val isSelected: Boolean? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("min_width")
    val minWidth: Int? = null,

    @Expose
    @SerializedName("min_height")
    val minHeight: Int? = null,

    @Expose
    @SerializedName("layout_config_data")
    val layoutConfigData: String? = null,

    @Expose
    @SerializedName("bg_color_hex")
    var bgColorHex: String? = null,

    @Expose
    @SerializedName("border_color_hex")
    val borderColorHex: String? = null,

) : UniversalRvData, Serializable, CuratedDataTransformer {

    /**
     * The result depends only on the data argument, not on this instance. It is null when data is
     * null or is not an AttributePillSnippetData.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // The safe cast gives null for any other type instead of throwing, so let skips the
        // mapping and the method returns null.
        val attributePill = data as? AttributePillSnippetData
        // The remaining box pill parameters keep their defaults.
        return attributePill?.let {
            // Arguments are positional, so any change in BoxPillSnippetData's parameter order
            // silently shifts values. cornerRadius is converted with toDp only when present. The
            // layoutConfigData string is handed to CommonUtils.createPaddingConfig to build the
            // padding config.
            BoxPillSnippetData(
                it.title,
                it.subtitle,
                it.subtitle2,
                it.image,
                null,
                it.bgColor,
                it.borderColor,
                it.bgColorHex,
                it.borderColorHex,
                it.isSelected,
                false,
                null,
                null,
                null,
                null,
                it.cornerRadius?.toDp(),
                it.clickAction,
                it.secondaryClickActions,
                it.minWidth,
                it.minHeight,
                CommonUtils.createPaddingConfig(it.layoutConfigData),
                true,
                null
            )
        }
    }
}
