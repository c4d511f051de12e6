/*
 * Describes a selectable pill-shaped box item as a JSON-mapped model. Each annotated property
 * reads the key named in its SerializedName, and falls back to null, a fixed flag or a fixed
 * string when that key is absent. The same object serves three roles: an interactive snippet with
 * primary and secondary click actions, a list item, and a form field whose validity is computed
 * from its rules and its current selection.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill

import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The var properties are the ones callers can change after parsing: isSelected, showSelected,
 * bgColorHex, shouldRemoveStateListAnimator, isValid and formFieldState. isValid and
 * formFieldState carry no SerializedName, so they start as false and "none" rather than coming
 * from a named JSON key. The JSON key show_animation feeds shouldRemoveStateListAnimator directly,
 * with no inversion in this class. As a data class, its equals, hashCode and copy cover every
 * constructor property, including the mutable selection flags, so toggling isSelected changes
 * equality and hash.
 */
data class BoxPillSnippetData(@Expose @SerializedName("title") val title: TextData? = null,
                              @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
                              @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
                              @Expose @SerializedName("image") val image: ImageData? = null,
                              @Expose @SerializedName("tag_data") val tagData: TagData? = null,
                              @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
                              @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
                              @Expose @SerializedName("bg_color_hex") var bgColorHex: String? = null,
                              @Expose @SerializedName("border_color_hex") val borderColorHex: String? = null,
                              @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
                              @Expose @SerializedName("show_selected") var showSelected: Boolean? = true,
                              @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
                              @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData? = null,
                              @Expose @SerializedName("group_id") val groupId: Int? = null,
                              @Expose @SerializedName("product_id") val productId: Int? = null,
                              @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
                              @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
                              @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? =null,
                              @Expose @SerializedName("min_width") val minWidth: Int? = null,
                              @Expose @SerializedName("min_height") val minHeight: Int? = null,
                              @Expose @SerializedName("layout_config_data") val layoutConfigData: LayoutConfigData? = null,
                              @Expose @SerializedName("show_animation") override var shouldRemoveStateListAnimator: Boolean = false,
                              @Expose @SerializedName("right_tag") val rightTagData: TagData? = null,
                              @Expose @SerializedName("selected_state_data") val selectedStateData: SelectedStateData? = null,
                              @Expose @SerializedName("offer") val offer: HorizontalMediaTextContainerData? = null,
                              @Expose @SerializedName("ui_config") val uiConfig: UIConfig? = null,
                              @Expose @SerializedName("form_id") override val formId: String? = null,
                              @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
                              @Expose @SerializedName("rules") override val rules: List<RuleModel>? = null,
                              @Expose @SerializedName("bottom_title") val bottomTitle: TextData? = null,
                              @Expose @SerializedName("bottom_subtitle") val bottomSubtitle: TextData? = null,
                              @Expose @SerializedName("should_wrap") val shouldWrap: Boolean? = false,
                              @Expose @SerializedName("padding") val padding: String? = null,
                              override var isValid: Boolean = false,
                              override var formFieldState: String = "none",
                              @Expose @SerializedName("group_type_id") val groupTypeId: String? = null
                              ): InteractiveBaseSnippetData(), UniversalRvData, IFormValidatable {
    // Valid only when rules are present and each rule accepts the current selection.
    override fun getValidity(): Boolean {
        // A null rules list yields false through the outer elvis, but an empty list yields true,
        // because all on no elements succeeds. A rule whose data is null counts as failing.
        // isSelected is passed as is, so it may be null when the key was absent and nothing has
        // set it. Example: with two rules, where the first passes and the second has null data,
        // the result is false.
        return rules?.all { rule ->
            rule.data?.let { it.getValidity(isSelected) } ?: false
        } ?: false
    }
}
