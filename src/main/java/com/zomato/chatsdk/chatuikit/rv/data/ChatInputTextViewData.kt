/*
 * Describes one chat text-input field: its title, hint, current value, optional line limits, help
 * text, error text and an input-type string. Only the current value and the error text can be
 * reassigned after construction.
 */
package com.zomato.chatsdk.chatuikit.rv.data

import com.zomato.ui.atomiclib.data.text.TextData

class ChatInputTextViewData(
    override val id: String?,
    val title: TextData?,
    val hint: TextData?,
    val inputType: String?,
    val isDisabled: Boolean?,
    var valueText: TextData?,
    val minLines: Int? = null,
    val maxLines: Int? = null,
    var errorText: TextData? = null,
    val helpText: TextData? = null
) : ChatBaseInput {

    /**
     * Named string values that the inputType string can be set to.
     */
    companion object {
        const val INPUT_TYPE_NUMBER = "numeric"
        const val INPUT_TYPE_TEXT = "text"
        const val INPUT_TYPE_DECIMAL = "decimal"
        const val INPUT_TYPE_DATE = "date"
        const val INPUT_TYPE_CAPITAL = "capitals"
        const val INPUT_TYPE_WORD_CAPITALS = "word_caps"
        const val INPUT_TYPE_CAP_SENTENCE = "cap_sentence"
        const val INPUT_TYPE_ALPHANUMERIC = "alphanumeric"
        const val INPUT_TYPE_PHONE = "phone"
    }

}
