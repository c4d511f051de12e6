package com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet

import android.view.View
import com.calvizo.base.core.extensions.performHapticClick
import com.calvizo.base.core.extensions.increaseTouchArea

class InputImageTextClickListener(
    private val viewHolder: BInputImageTextSnippetVH,
    private val actionType: Int
) : View.OnClickListener {

    /**
     * actionType picks the branch: 1 is the bottom button, 2 the input button, 0 the checkbox
     * container, and any other value the title.
     */
    override fun onClick(view: View): Unit = with(viewHolder) {
        when (actionType) {
            // Bottom button
            1 -> {
                interaction?.onBottomButtonClickHandled(snippetData)
                view.performHapticClick()
                runAfterLayout(onButtonClickAnimation())
            }
            // Input button: read the entered amount and pass it on
            2 -> {

                increaseTouchArea(8.0f, this)

                // A field holding only the currency symbol has no amount
                var currentText: Int? =
                    binding.zTextInputField.editText?.text?.toString()?.takeIf { it != "₹" }?.replace("₹", "")?.replace(",", "")
                        ?.trim()?.toIntOrNull()
                var finalString = binding.zTextInputField.editText?.text?.toString()
                // Drop the prefix text and the spaces around the rest
                if (preText.isNotEmpty() && finalString?.contains(preText) == true) {
                    // With preText "₹" and text "₹ 500" this keeps "500", because the space
                    // after the prefix is trimmed too.
                    finalString = finalString.substring(
                        finalString.indexOf(
                            preText
                        ) + preText.length
                    ).trim()
                }
                // The stripped text is written back into the bound data so it persists once the
                // row is bound again.
                snippetData?.textField?.valueText?.text = finalString ?: ""

                // An empty field or one holding just "₹" gives null here, and then the listener is
                // not called.
                currentText?.let {
                    interaction?.onInputImageTextSnippetButtonClickHandled(snippetData, it)
                }
                view.performHapticClick()
                runAfterLayout(onInputButtonClickAnimation())
            }
            // Preference checkbox container
            0 -> {
                // Toggling in code fires the checkbox's own change listener, if one is set.
                binding.checkbox.isChecked = !binding.checkbox.isChecked

            }
            // Title
            else -> interaction?.onInputImageTextSnippetTitleClicked(snippetData)
        }
    }
}
