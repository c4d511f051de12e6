/*
 * Describes one image, color and text variant item as Gson reads it, with each JSON key bound
 * through @SerializedName and @Expose. The outer class holds the content (title, image, tags, ids,
 * click actions) and a mutable selection flag. Two nested Config values hold the border, color,
 * margin and corner radius styling for the selected and unselected states. It joins the recycler
 * stack through BaseSnippetData and UniversalRvData, and supplies span and secondary-action data
 * through its interface overrides.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import java.io.Serializable

data class ImageColorTextVariantSnippetData constructor(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("group_id")
    @Expose
    val groupId: Int? = null,

    @SerializedName("product_id")
    @Expose
    val productId: String? = null,

    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = false,

    @SerializedName("selected_color")
    @Expose
    val selectedColorData: ColorData? = null,

    @SerializedName("selected_title")
    @Expose
    val selectedTitle: TextData? = null,

    @SerializedName("right_tag")
    @Expose
    val rightTagData: TagData? = null,

    @SerializedName("bottom_tag")
    @Expose
    val bottomTagData: TagData? = null,

    @SerializedName("between_spacing")
    @Expose
    val betweenSpacing: Int? = null,

    @SerializedName("selected_tag")
    @Expose
    val selectedTag: ImageData? = null,

    override var spanLayoutConfig: SpanLayoutConfig?,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("selected_config")
    @Expose
    val selectedConfig: Config? = null,

    @SerializedName("unselected_config")
    @Expose
    val unselectedConfig: Config? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override var secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("group_type_id")
    @Expose
    val groupTypeId: String? = null
) : BaseSnippetData(), UniversalRvData, SpanLayoutConfigOwner, SecondaryActionsProvider {



    // Styling for one selection state, with margin kept as a raw String and cornerRadius as a
    // nullable Float. As a nested, non-inner class, it implements Serializable on its own.
    data class Config constructor(

        @SerializedName("border")
        @Expose
        val border: Border? = null,

        @SerializedName("color")
        @Expose
        val color: ColorData? = null,

        @SerializedName("margin")
        @Expose
        val margin: String? = null,

        @SerializedName("corner_radius")
        @Expose
        val cornerRadius: Float? = null

    ): Serializable
}
