/*
 * A single focus listener shared by several input widgets, which picks its behavior by kind and
 * casts owner and payload to the types that branch expects. Kind 0 reports focus loss for a
 * ChatInputTextViewHolder. Kind 1 handles an InputFieldViewHolder: it opens the keyboard if it
 * seems closed and swaps the hint between help text and empty. Any other kind forwards an
 * ActionItemData to a TextBoxSnippet's interaction when focus is gained. A mismatched owner or
 * payload throws ClassCastException only when focus changes.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.InputFieldViewHolder
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import kotlin.math.roundToInt

class FocusChangeListener(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val viewHolder = owner as ChatInputTextViewHolder
                val interaction = payload as ChatInputTextViewHolder.InputInteractionListener
                // Only focus loss is reported; a null data or id reports nothing.
                if (!hasFocus) {
                    val data = viewHolder.currentData
                    data?.id?.let {
                        interaction.onFocusLost(it)
                    }
                }
            }

            1 -> {
                val viewHolder = owner as InputFieldViewHolder
                if (v != null) {
                    if (hasFocus) {
                        val rectangle = Rect()
                        val rootView = viewHolder.textInputField.rootView
                        rootView.getWindowVisibleDisplayFrame(rectangle)
                        val screenHeight = rootView.height
                        // The keyboard height is the root view height minus the visible frame
                        // height. For example, 2000 px minus a 1400 px visible frame gives 600.
                        val keypadHeight = screenHeight - rectangle.height()
                        val currentContext = viewHolder.textInputField.context
                        // A gap of 50 dp or less (150 px at density 3) is treated as a closed
                        // keyboard, so the keyboard is forced open. A 600 px gap is above that and
                        // leaves it alone.
                        if (keypadHeight <= TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                50f,
                                currentContext?.resources?.displayMetrics
                            ).roundToInt()
                        ) {
                            (currentContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as?
                                    InputMethodManager)?.toggleSoftInput(
                                InputMethodManager.SHOW_FORCED,
                                0
                            )
                        }

                        // The help text shows as the hint only while focused and falls back to an
                        // empty string.
                        viewHolder.textInputField.editText?.hint =
                            (payload as ZInputTypeData).inputTextData?.helpText?.text ?: ""
                    } else {
                        viewHolder.textInputField.editText?.hint = ""
                    }
                }

            }

            else -> {
                val interaction = owner as TextBoxSnippet
                if (hasFocus) {
                    // Fires only when focus is gained, so tabbing into the box triggers the
                    // action; a null interaction does nothing.
                    interaction.interaction?.handleClickAction(payload as ActionItemData)
                }
            }
        }
    }
}
