package com.calvizo.consumerappsdk.ui.screens.feedingindia

import android.text.Editable
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextDataType3
import java.util.regex.Pattern

/**
 * Branch 0 validates the first input (the email) and updates isEmailValid; any other branch
 * validates the second input (the PAN) and updates isPanValid.
 */
class FeedingIndiaInputValidator(
    val inputData: InputTextDataType3?,
    val sheet: FeedingIndiaReceiptBottomSheet,
    val branch: Int,
) : Function1<Editable?, String?> {
    /**
     * Returns null when the text is valid, otherwise the configured error text, which may itself
     * be null.
     */
    override fun invoke(p1: Editable?): String? {
        when (this.branch) {
            0 -> {
                // Input without a validation regex counts as valid
                var isValid = true
                val regex = inputData?.validationRegex
                if (regex != null) {
                    // A null Editable becomes the string "null" here and is matched against the
                    // regex as that text.
                    val text = p1.toString()
                    val regexPattern = Pattern.compile(regex)
                    // matches() requires the whole text to fit the pattern, not just a substring;
                    // the pattern is recompiled on every call.
                    isValid = regexPattern.matcher(text).matches()
                }
                return if (isValid) {
                    sheet.getReceiptViewModel().isEmailValid.value = true
                    null
                } else {
                    sheet.getReceiptViewModel().isEmailValid.value = false
                    inputData?.errorText?.text
                }
            }

            else -> {
                // Input without a validation regex counts as valid
                var isValid = true
                val regex = inputData?.validationRegex
                if (regex != null) {
                    val text = p1.toString()
                    val regexPattern = Pattern.compile(regex)
                    isValid = regexPattern.matcher(text).matches()
                }
                return if (isValid) {
                    sheet.getReceiptViewModel().isPanValid.value = true
                    null
                } else {
                    sheet.getReceiptViewModel().isPanValid.value = false
                    inputData?.errorText?.text
                }
            }
        }
    }
}
