/*
 * Routes clicks on parts of the snippet to its interaction callbacks, with the target chosen by
 * the actionType fixed at construction. Type 2 submits the text field value without its prefix,
 * and 0 and 3 flip the check box. Types 5, 1 and 4 forward the bottom-button, title and snippet
 * click actions, and any other value reports the top-right image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit

class V3ImageTextType43ClickListener(val snippet: ZV3ImageTextSnippetType43, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            2 -> {
                var inputText = snippet.textInputField.editText?.text?.toString()

                // If stripping fails, the exception is logged and the text is used as it was read.
                try {
                    if (snippet.prefixText.isNotEmpty() == true) {
                        if (inputText?.contains(snippet.prefixText) == true) {
                            // Drops everything up to and including the whole prefix, e.g.
                            // prefix "+" on "+91" gives "91".
                            inputText = inputText?.substring(inputText?.indexOf(snippet.prefixText)!!.plus(snippet.prefixText.length))
                        }
                    }
                } catch (e: Exception) {
                    AtomicLibInit.logException(e)
                }

                // valueText may be null, in which case the safe call inside let skips the write; a
                // null input is stored as an empty string.
                snippet.snippetData?.textField?.valueText.let {
                    it?.text = inputText?: ""
                }

                snippet.interaction?.onZV3ImageTextSnippetType43ButtonClickHandled(snippet.snippetData, inputText)
            }
            // Flipping isChecked fires any OnCheckedChangeListener set on the check box, which is
            // where the toggle is handled.
            0 -> snippet.checkBox?.let {
                it.isChecked = !it.isChecked
            }
            3 ->  snippet.checkBox?.let {
                it.isChecked = !it.isChecked
            }
            5 ->  snippet.interaction?.onBottomButtonClickHandled(item = snippet.snippetData?.bottomButton?.clickAction)
            1 -> snippet.interaction?.run {
                // The title suffix icon's action takes priority, and the snippet's own click
                // action is the fallback.
                val clickAction = (
                    snippet.snippetData?.titleData?.suffixIcon?.clickAction
                        ?: snippet.snippetData?.clickAction
                    )
                onZV3ImageTextSnippetType43TitleClicked(clickAction)
            }
            4 -> snippet.interaction?.onSnippetClicked(item = snippet.snippetData?.clickAction)
            else -> snippet.interaction?.onTopRightImageClicked(snippet.snippetData?.topRightImage)
        }
    }

}
