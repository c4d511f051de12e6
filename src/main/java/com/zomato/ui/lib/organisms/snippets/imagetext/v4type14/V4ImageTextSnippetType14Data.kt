/*
 * Describes one selectable image-and-text list item whose Gson-read fields come from the JSON keys
 * named in their annotations. Other fields are filled in code. The flags isSelected and isDisabled
 * are mutable, so the item's state can change after parsing without building a new object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import java.io.Serializable

/**
 * secondaryClickActions and spanLayoutConfig carry no Expose or SerializedName annotation, unlike
 * the other constructor fields. spanLayoutConfig is a var, so its layout span can be reassigned
 * after construction.
 */
data class V4ImageTextSnippetType14Data(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = null,
    @Expose @SerializedName("is_disabled") var isDisabled: Boolean? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("top_right_icon") val topRightIcon: IconData? = null,
    @Expose @SerializedName("color_config") val colorConfig: ColorConfig? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null

) : InteractiveBaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    IdentifiableData,
    SpanLayoutConfigOwner,
    SelectableData,
    ClickActionProvider,
    HasRightImage {

    /**
     * Not a constructor parameter, so it is left out of the generated equals, hashCode and copy.
     * Two items that differ only in parentId compare equal.
     */
    override var parentId: String? = null

    /**
     * A body property like parentId, with no JSON annotation, so it is set in code and is also
     * excluded from equality and copy.
     */
    var formSnippetInputType: String? = null




    /**
     * Pairs a default and a selected value for both background color and border; any of the four
     * may be null when absent from JSON.
     */
    data class ColorConfig(
        @Expose @SerializedName("default_bg_color") val defaultBgColor: ColorData? = null,
        @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
        @Expose @SerializedName("selected_border") val selectedBorder: Border? = null,
        @Expose @SerializedName("default_border") val defaultBorder: Border? = null,
    ) : Serializable

    /**
     * Wraps a nullable, reassignable list of images read from the "images" key.
     */
    data class OverlayContainerData(
        @Expose @SerializedName("images") var images: List<ImageData>? = null
    ) : Serializable
}
