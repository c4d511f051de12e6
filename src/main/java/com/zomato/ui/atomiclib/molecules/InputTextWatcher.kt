/*
 * Passes an EditText's text changes into its row's data, choosing the data and holder classes by
 * the type code. Code 0 stores the raw text in ZInputType2Data and hands validation to
 * ZInputType2ViewHolder. Any other code stores trimmed text in ZInputTypeData, checks it against
 * the data's validation regex and sets or clears the EditText error. Only afterTextChanged does
 * work; the before and during callbacks reach empty hooks.
 */
package com.zomato.ui.atomiclib.molecules

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback
import kotlin.text.Regex

/**
 * data and viewHolder must match type, because afterTextChanged casts them without checks; a
 * mismatch throws ClassCastException.
 */
class InputTextWatcher(
    private val data: UniversalRvData,
    private val viewHolder: ViewHolderCallback,
    private val type: Int
) : TextWatcher {

    companion object {
        private const val EMAIL_TYPE = 0
    }

    private fun onBeforeChangeHook(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onChangeHook(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun onTextChangedHook(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun onAfterChangeHook(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (type) {
            EMAIL_TYPE -> onBeforeChangeHook(s, start, count, after)
            else -> onBeforeChangeHook(s, start, count, after)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            EMAIL_TYPE -> onTextChangedHook(s, start, before, count)
            else -> onTextChangedHook(s, start, before, count)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (type) {
            EMAIL_TYPE -> editable?.toString()?.let {
                val inputData = data as ZInputType2Data
                inputData.text = it
                if (editable.isNotEmpty()) {
                    (viewHolder as ZInputType2ViewHolder).setInputTextValidations(inputData, editable.toString())
                }
            }
            else -> editable?.toString()?.let {
                val holder = viewHolder as InputFieldViewHolder
                val inputData = data as ZInputTypeData
                inputData.text = it.trim()
                // Empty text skips validation, so an error shown earlier stays on the field.
                if (editable.isNotEmpty()) {
                    // Regex.matches needs the whole text to fit the pattern: with "[0-9]+", "12a"
                    // fails and "12" passes.
                    val text = inputData.text ?: editable.toString()
                    // validate the entered text against the configured pattern
                    inputData.inputTextData?.validationRegex?.let { regex ->
                        if (Regex(regex).matches(text)) {
                            holder.textInputField.editText?.error = null
                        } else {
                            holder.textInputField.editText?.error = inputData.inputTextData?.errorText?.text
                        }
                    }
                }
            }
        }
    }
}
