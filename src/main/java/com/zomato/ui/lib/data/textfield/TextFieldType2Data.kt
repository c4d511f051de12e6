/*
 * Holds the server-sent configuration for one text input snippet, read by Gson from snake_case
 * keys, plus two flags kept on the client. Its supertypes connect it to the shared snippet, list,
 * form-field, spacing and background-color contracts. Equality, hashing and the string form are
 * written out by hand over the sixteen constructor properties only, so the two flags never affect
 * them.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The keys cross over: "bg_color" fills snippetBgColor, while "snippet_bg_color" fills the bgColor
 * override. The key "value" fills text, which is a var and so can be replaced after parsing.
 * spacingConfiguration has no Gson annotations and so no snake_case key of its own.
 */
data class TextFieldType2Data(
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
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,
    @SerializedName("value")
    @Expose
    var text: TextData? = null,
    @SerializedName("min_text_length")
    @Expose
    val minTextLength: Int? = null,
    @SerializedName("max_text_length")
    @Expose
    val maxTextLength: Int? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("format")
    @Expose
    val format: String? = null,
    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    var snippetBgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("should_use_container")
    @Expose
    val shouldUseContainer: Boolean? = true,
    override val spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("snippet_bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, FormFieldData, SpacingConfigurationHolder, BgColorHolder {

    // Tracks whether the user has edited this field
    var isEditedByUser: Boolean = false

    /**
     * The setter is private and nothing in this class assigns it, so apart from reflection-based
     * deserialization it keeps its false default.
     */
    @SerializedName("should_reset_value")
    @Expose
    var shouldResetValue: Boolean = false
        private set

    /**
     * Compares the constructor properties in declaration order and returns false at the first
     * mismatch. BaseSnippetData state, isEditedByUser and shouldResetValue are not compared, so
     * two instances that differ only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldType2Data) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (isInactive != other.isInactive) return false
        if (isOptional != other.isOptional) return false
        if (placeholder != other.placeholder) return false
        if (text != other.text) return false
        if (minTextLength != other.minTextLength) return false
        if (maxTextLength != other.maxTextLength) return false
        if (id != other.id) return false
        if (format != other.format) return false
        if (errorText != other.errorText) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (borderColor != other.borderColor) return false
        if (shouldUseContainer != other.shouldUseContainer) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    /**
     * Folds the same sixteen properties as equals, so equal objects hash alike. A null contributes
     * 0, and Int multiplication wraps on overflow. With every property null the result is 0. With
     * only title set to hash h, the result is h times 31 to the fifteenth power, wrapped.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (isInactive?.hashCode() ?: 0)
        result = 31 * result + (isOptional?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (minTextLength?.hashCode() ?: 0)
        result = 31 * result + (maxTextLength?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (errorText?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (shouldUseContainer?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)

        return result
    }

    /**
     * Shows only the constructor properties, so the two flags never appear in logged output.
     */
    override fun toString(): String {
        return "TextFieldType2Data(title=$title, subtitle=$subtitle, isInactive=$isInactive, " +
            "isOptional=$isOptional, placeholder=$placeholder, text=$text, minTextLength=$minTextLength, " +
            "maxTextLength=$maxTextLength, id=$id, format=$format, errorText=$errorText, " +
            "snippetBgColor=$snippetBgColor, borderColor=$borderColor, shouldUseContainer=$shouldUseContainer, " +
            "spacingConfiguration=$spacingConfiguration, bgColor=$bgColor)"
    }
}
