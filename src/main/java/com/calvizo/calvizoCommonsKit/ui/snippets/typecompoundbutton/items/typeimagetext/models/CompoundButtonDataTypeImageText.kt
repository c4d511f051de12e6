/*
 * Holds the JSON-driven description of a compound button snippet that combines an image with a
 * title, two subtitles, and optional right-side text, button or icon, plus colours, borders, click
 * actions and form-validation settings. Gson fills the constructor properties from the keys named
 * in each @SerializedName, and the two body properties the same way. The class plugs into the
 * shared compound-button model by overriding CompoundButtonDataType members such as id, isChecked,
 * the checked and unchecked click actions, rules and formId. Mutable state is shared with callers:
 * isChecked, clickAction and several colour and text fields are var, and getValidity reads
 * isChecked at call time, so the current checked state must be written before validity is asked
 * for.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models

import com.calvizo.calvizoCommonsKit.ui.customviews.PrefixMediaTextData

data class CompoundButtonDataTypeImageText(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    override val id: String? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("button_type")
    override var buttonType: com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_checked")
    override var isChecked: Boolean? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("image")
    val imageData: com.zomato.ui.atomiclib.data.image.ImageData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    var titleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title_layout_config")
    var titleLayoutConfigData: com.zomato.ui.atomiclib.data.config.LayoutConfigData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subtitle1")
    var subtitle1Data: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subtitle1_click_action")
    val subtitle1ClickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subtitle2")
    val subtitleData2: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("right_text")
    val rightText: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("right_button")
    val rightButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("right_icon")
    val rightIcon: com.calvizo.calvizoCommonsKit.base.data.IconDataV2? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("checked_border_color")
    val checkedBorderColor: com.zomato.ui.atomiclib.data.ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("button_tint")
    val buttonTint: com.zomato.ui.atomiclib.data.ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_clickable")
    val isClickable: Boolean? = true,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_checkbox_disabled")
    val isCheckboxDisabled: Boolean? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_container_clickable")
    val isContainerClickable: Boolean? = true,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("unchecked_border_color")
    val uncheckedBorderColor: com.zomato.ui.atomiclib.data.ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("border_width")
    val borderWidth: Int? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("elevation")
    val elevation: Float? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("layout_config")
    val layoutConfigData: com.zomato.ui.atomiclib.data.config.LayoutConfigData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("checked_bg_color")
    var checkedBgColor: com.zomato.ui.atomiclib.data.ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("unchecked_bg_color")
    var uncheckedBgColor: com.zomato.ui.atomiclib.data.ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("disabled_click_actions")
    val disabledClickActions: List<com.zomato.ui.atomiclib.data.action.ActionItemData>? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("click_action")
    override var clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<com.zomato.ui.atomiclib.data.action.ActionItemData>? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("identification_data")
    override var identificationData: com.zomato.ui.atomiclib.data.IdentificationData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("rules")
    override val rules: List<com.calvizo.calvizoCommonsKit.models.base.RuleModel>? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("unchecked_click_action")
    override val uncheckedClickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("checked_click_action")
    override val checkedClickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("unchecked_click_actions")
    override val uncheckedClickActions: List<com.zomato.ui.atomiclib.data.action.ActionItemData>? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("checked_click_actions")
    override val checkedClickActions: List<com.zomato.ui.atomiclib.data.action.ActionItemData>? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("button_position")
    override val buttonPosition: com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonPosition? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("button_scale")
    val buttonScale: Float? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("unchecked_button_tint")
    val uncheckedButtonTint: com.zomato.ui.atomiclib.data.ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title_tag")
    var titleTag: com.zomato.ui.atomiclib.data.TagData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("form_id")
    override val formId: String? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("error_config")
    val errorConfig: ErrorConfig? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bg_gradient")
    val bgGradient: com.zomato.ui.atomiclib.data.GradientColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("disable_toggle_on_snippet_click")
    val disableToggleOnSnippetClick: Boolean? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bg_media")
    val bgMedia: com.zomato.ui.lib.data.media.Media? = null,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("prefix_media_text_data")
    val prefixMediaTextData: PrefixMediaTextData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("container_bg_color")
    var containerBgColor: com.zomato.ui.atomiclib.data.ColorData? = null,

    override var isValid: Boolean = false,
    override var formFieldState: String = "none",
) : com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType() {

    // This property is declared in the class body rather than the constructor, so the data-class
    // equals, hashCode, toString, copy and componentN functions ignore it. A copy() starts with it
    // null unless it is set again.
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("initial_action")
    override var initialAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null
    // Like initialAction, this property lives outside the constructor, so it is left out of
    // equality and is reset to null by copy(). Gson still binds it from the "bg_color" key.
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bg_color")
    override var bgColor: com.zomato.ui.atomiclib.data.ColorData? = null

    // Passes if and only if there is a non-null rules list and every rule reports valid for the
    // current isChecked value. A rule whose data is null, or whose check returns null, counts as
    // failing. A null rules list gives null == true, which is false. An empty list makes all
    // return true, so the result is true. Example: rules [A valid, B with null data] gives true
    // for A, then false for B, and the result is false.
    override fun getValidity(): Boolean =
        rules?.all { it.data?.getValidity(isChecked) ?: false } == true

    // Returns true for every instance, whatever its fields hold, so any caller of this hook on
    // this type gets the same answer.
    override fun disableClickTracking(): Boolean {
        return true
    }
}
