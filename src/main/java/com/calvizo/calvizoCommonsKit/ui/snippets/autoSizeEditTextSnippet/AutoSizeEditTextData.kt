/*
 * Describes an editable text snippet whose font size ranges between a minimum and a maximum, with
 * keys mapped from snake_case JSON through Gson annotations. It also carries form state: a form
 * id, validation rules, a stored validity flag and a field state string. getValidity checks the
 * rules against the current text's string.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet

import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * With no rules, or an empty list, getValidity returns true, and a rule with null data makes it
 * false. It only computes the result and leaves isValid unchanged, so callers must store it
 * themselves. The text, size and flag fields are var and can change after parsing. The
 * non-annotated fields start as false, "none" and 5.
 */
data class AutoSizeEditTextData(
    @Expose
    @SerializedName("text_data")
    var text: TextData? = null,
    @Expose
    @SerializedName("max_font_size")
    var maxFontSize: TextSizeData? = null,
    @Expose
    @SerializedName("min_font_size")
    var minFontSize: TextSizeData? = null,
    @Expose
    @SerializedName("max_text_length")
    val maxTextLength: Int? = null,
    @Expose
    @SerializedName("hint")
    val hint: TextData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose
    @SerializedName("form_id")
    override val formId: String? = null,
    @Expose
    @SerializedName("rules")
    override val rules: List<RuleModel>? = null,
    @Expose
    @SerializedName("lines")
    val lines: Int? = null,
    @Expose
    @SerializedName("layout_config")
    val layoutConfig: ContainerLayoutConfig? = null,
    @Expose
    @SerializedName("cursor_color")
    val cursorColor: ColorData? = null,
    @Expose
    @SerializedName("text_selection_highlight_color")
    val textSelectionHighlightColor: ColorData? = null,
    @Expose
    @SerializedName("alignment")
    val alignment: String? = null,
    @Expose
    @SerializedName("is_editable")
    val isEditable: Boolean? = null,
    var shouldRemoveLineLimitAction: Boolean = false,
    override var isValid: Boolean = false,
    override var formFieldState: String = "none",
    val imeAction : Int? = 5,
    @Expose
    @SerializedName("font_family")
    val fontFamily: String? = null,
) : BaseSnippetData(),
    UniversalRvData,
    Serializable,
    IFormValidatable {
    // Valid only when every rule has data and that data accepts the current text
    override fun getValidity(): Boolean =
        rules?.all { it.data?.getValidity(text?.text) == true } ?: true
}
