/*
 * Describes a text-input snippet whose constructor fields are read from JSON by Gson, using the
 * annotated keys; hint also accepts "placeholder" and text also accepts "value". Four body fields
 * hold state derived from incoming data: the initial text, a dirty flag and two layout configs.
 * transformToCuratedData fills these from a newer instance of the snippet, and getClone carries
 * them over. Until transformToCuratedData runs, the derived fields keep their defaults: an empty
 * string, false and null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.interfaces.SnippetDataCloneProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData

data class InputFieldSnippetData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,
    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = null,
    @SerializedName(value = "hint", alternate = ["placeholder"])
    @Expose
    val hint: TextData? = null,
    @SerializedName(value = "input_text", alternate = ["value"])
    @Expose
    var text: TextData? = null,
    @SerializedName("min_text_length")
    @Expose
    val minTextLength: Int? = null,
    @SerializedName("max_text_length")
    @Expose
    val maxTextLength: Int? = null,
    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,
    @SerializedName("edit_text_padding")
    @Expose
    var editTextPadding: String? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    @Expose
    @SerializedName("id")
    override var id: String? = null,
    @SerializedName("show_counter")
    @Expose
    val showCounter: Boolean? = null,
    @SerializedName("min_char_count_for_counter")
    @Expose
    val minCharCountForCounter: Int? = null,
    @SerializedName("should_focus")
    @Expose
    var shouldFocus: Boolean? = null,
    @SerializedName("on_focus_actions")
    @Expose
    var onFocusActions: List<ActionItemData>? = null,
    @SerializedName("max_lines")
    @Expose
    var maxLines: Int? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("text_caps")
    @Expose
    val textCaps: Boolean? = null,
    @SerializedName("padding")
    @Expose
    val padding: String? = null,
    @SerializedName("input_border")
    @Expose
    var inputBorder: Border? = null,
    @SerializedName("text_changed_actions")
    @Expose
    val textChangedActions: List<ActionItemData>? = null,
    @SerializedName("et_container_padding")
    @Expose
    val etContainerPadding: String? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("is_parent")
    @Expose
    override var isParent: Boolean? = null,
    @SerializedName("is_scrolling_enabled")
    @Expose
    var isScrollingEnabled: Boolean? = null,
    @SerializedName("ime_options")
    @Expose
    val imeOptions: String? = "DONE"
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder,
    FormFieldData, SnippetDataCloneProvider, BgColorHolder, ParentAware, CuratedDataTransformer {
    // Text of the data last passed to transformToCuratedData, or empty when that data or its text
    // is null.
    var initialValue = ""
    // Copied from the incoming data's own flag; false when the incoming data is missing or of
    // another type.
    var initialValueDirty = false
    // Body fields like this one have no serialization annotations and are set only by
    // transformToCuratedData or carried over by getClone.
    var etContainerLayoutConfig: LayoutConfigData? = null
    var counterLayoutConfig: LayoutConfigData? = null
    // copy() on a data class copies only the constructor properties, so the four body fields are
    // assigned by hand. Without that, a clone would reset to an empty initialValue and null
    // configs. The copy is shallow, so objects such as TextData and Border are shared with the
    // clone.
    override fun getClone(): BaseSnippetData {
        return copy().apply {
            initialValue = this@InputFieldSnippetData.initialValue
            initialValueDirty = this@InputFieldSnippetData.initialValueDirty
            etContainerLayoutConfig = this@InputFieldSnippetData.etContainerLayoutConfig
            counterLayoutConfig = this@InputFieldSnippetData.counterLayoutConfig
        }
    }

    // Writes the derived values onto this instance and returns the argument unchanged. A null
    // argument or one of another type casts to null, so every field falls back to its default.
    override fun transformToCuratedData(newSnippetData: UniversalRvData?): UniversalRvData? {
        val newData = newSnippetData as? InputFieldSnippetData
        initialValue = newData?.text?.text ?: ""
        initialValueDirty = newData?.initialValueDirty ?: false
        etContainerLayoutConfig = CommonUtils.createCombinedLayoutConfig(newData?.etContainerPadding, null)
        // The elvis operator binds tighter than ==, so a missing border or width counts as 0f. For
        // example, a border width of 2f gives a top padding of sushi_spacing_micro, while no
        // border gives a fixed height of sushi_spacing_mini.
        counterLayoutConfig = if (newData?.inputBorder?.width ?: 0f == 0f) {
            LayoutConfigData(height = R.dimen.sushi_spacing_mini)
        } else {
            LayoutConfigData(paddingTop = R.dimen.sushi_spacing_micro)
        }
        // When the incoming data has no edit_text_padding, the padding string "0,0,0,8" is used.
        editTextPadding = newData?.editTextPadding ?: "0,0,0,8"
        return newData
    }
}
