/*
 * Describes a text input form field as Gson reads it from JSON: its text, hint, icons, length
 * limit, input and keyboard options, and the validation rules it must satisfy. The same object
 * also carries mutable form state in isValid and formFieldState, which have no serialized names
 * and start as false and "none". getValidity checks the current text against the rules, and
 * resetFormField clears isValid on this same instance.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet

import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.TypeAnnotation
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.io.Serializable

/**
 * Almost every field is nullable, so any JSON key may be absent. The hint also accepts the key
 * placeholder, and imeOptions defaults to NEXT when the constructor defaults apply.
 */
data class TextInputLayoutSnippetData(
    @SerializedName("should_focus")
    @Expose
    var shouldFocus: Boolean? = null,
    @SerializedName("text")
    @Expose
    var text: TextData? = null,
    @SerializedName("max_text_length")
    @Expose
    val maxTextLength: Int? = null,
    @SerializedName("should_show_counter")
    @Expose
    val shouldShowCounter: Boolean? = null,
    @SerializedName(
        value = "hint",
        alternate = [
            "placeholder"
        ]
    )
    @Expose
    val hint: TextData? = null,
    @SerializedName("right_icon")
    @Expose
    var rightIcon: IconDataV2? = null,
    @SerializedName("invalid_input")
    @Expose
    var invalidInput: InvalidInputData? = null,
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("input_type")
    @Expose
    val inputType: String? = null,
    @SerializedName("regex")
    @Expose
    val validationRegex: String? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("clear_icon")
    @Expose
    var clearIcon: IconDataV2? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("form_id")
    @Expose
    override val formId: String? = null,
    @SerializedName("rules")
    @Expose
    override val rules: List<RuleModel>? = null,
    @SerializedName("lines")
    @Expose
    val lines: Int? = null,
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: ContainerLayoutConfig? = null,
    @SerializedName("should_reset_text")
    @Expose
    val shouldResetText: Boolean? = false,
    @SerializedName("default_end_icon_visibility")
    @Expose
    @TypeAnnotation
    val defaultEndIconVisibility: String? = null,
    override var isValid: Boolean = false,
    override var formFieldState: String = "none",
    @SerializedName("ime_options")
    @Expose
    val imeOptions: String? = "NEXT"
) : BaseSnippetData(), UniversalRvData, FormFieldData, Serializable, IFormValidatable, BgColorHolder {

    // Passes only if each rule's data reports the current text as valid. A rule with no data, or
    // one whose check returns null, fails the field.
    override fun getValidity(): Boolean {
        // A null or empty rules list skips the loop, so the field counts as valid. For example,
        // with rules A (valid) and B (no data), the method returns false at B.
        rules?.forEach { model ->
            model.data?.getValidity(text?.text)?.let {
                if (!it) {
                    return false
                }
            } ?: run {
                return false
            }
        }
        return true
    }

    // Sets isValid back to false and returns this same object, not a copy, so callers can chain
    // the call. The text and all other fields keep their values.
    fun resetFormField(): TextInputLayoutSnippetData {
        isValid = false
        return this
    }
}
