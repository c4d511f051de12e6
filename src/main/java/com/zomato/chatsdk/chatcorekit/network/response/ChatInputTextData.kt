/*
 * Holds a chat text input's server-set rules (placeholder, initial value, line and length limits,
 * validation pattern) as Gson reads them. It checks whatever text the UI stores in editTextValue
 * against those rules.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class ChatInputTextData(
    @SerializedName("placeholder")
    @Expose
    val hint: TextData?,
    @SerializedName("input_type")
    @Expose
    val inputType: String?,
    @SerializedName("is_inactive")
    @Expose
    val isDisabled: Boolean?,
    @SerializedName("value")
    @Expose
    val valueText: TextData?,
    @SerializedName("min_lines")
    @Expose
    val minLines: Int?,
    @SerializedName("max_lines")
    @Expose
    val maxLines: Int?,
    @SerializedName("min_text_length")
    @Expose
    val minTextLength: Int?,
    @SerializedName("max_text_length")
    @Expose
    val maxTextLength: Int?,
    @SerializedName("validation_regex")
    @Expose
    val validationRegex: String?,
    @SerializedName("meta_data")
    @Expose
    override val metaData: Map<String, String>? = null
) : ChatInputFieldData {
    /**
     * Stays null until the UI writes the typed text; isEmpty and isValid read only this field.
     */
    var editTextValue: String? = null

    /**
     * Null text counts as not empty, so a field that was never written reports false here.
     */
    override fun isEmpty(): Boolean = editTextValue?.isEmpty() == true

    override fun isValid(): Boolean {
        // Length is taken after trimming, so null or all-space text counts as 0; e.g. "  ab "
        // gives 2.
        val length = editTextValue?.trim()?.length ?: 0
        if (minTextLength != null && length !in minTextLength..Int.MAX_VALUE)
            return false
        if (maxTextLength != null && length !in 0..maxTextLength)
            return false
        // The pattern is skipped for blank text and must match the whole untrimmed string, so
        // leading or trailing spaces can fail it.
        if (validationRegex != null && editTextValue?.isBlank() == false &&
            !validationRegex.toRegex().matches(editTextValue!!))
            return false
        return true
    }
}
