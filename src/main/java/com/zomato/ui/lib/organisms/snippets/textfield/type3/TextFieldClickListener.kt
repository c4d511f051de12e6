/*
 * Handles the snippet's two clicks. Index 0 hides the button and shows the input field with the
 * keyboard, and index 1 clears the field. Both paths send an analytics event when a bridge
 * delegate exists and then remove the end icon.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.lib.init.UiLibBridge

class TextFieldClickListener(private val type: ZTextFieldSnippetType3, private val index: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // Tracking runs only when UiLibBridge returns a non-null delegate, and the
                // delegate itself is never used.
                UiLibBridge.getDelegate()?.let {
                    AnalyticsTrackingProvider().trackWithDataProvider(type.data?.buttonData)
                }
                type.button.visibility = View.GONE
                type.inputLayout.endIconMode = TextInputLayout.END_ICON_NONE

                type.inputLayout.visibility = View.VISIBLE

                type.editText.apply {
                    visibility = View.VISIBLE

                    // The view must take focus before showSoftInput, because the input method
                    // opens only for the focused view.
                    val placeImeOnWindowFocus = {
                        requestFocus()
                        val imm =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                    }

                    // If the view is still waiting for layout, focusing is handed to a
                    // FocusOnLayoutListener for the snippet, added as a layout-change listener.
                    if (isLaidOut && !isLayoutRequested) {
                        placeImeOnWindowFocus()
                    } else {
                        addOnLayoutChangeListener(FocusOnLayoutListener(type))
                    }

                }
            }

            else -> {
                UiLibBridge.getDelegate()?.let {
                    AnalyticsTrackingProvider().trackWithDataProvider(type.data?.textField)
                }
                // Clearing runs the snippet's text watcher again, which writes the pre-text back
                // when it is not empty and sets the end icon to none.
                type.editText.text?.clear()
                type.inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                type.handler.apply {
                    // The handler is shared with the text watcher, so this also cancels a pending
                    // debounced post for the last typed value.
                    removeCallbacksAndMessages(null)
                    postDelayed(
                        TaskRunnable(type, 0),
                        ZTextFieldSnippetType3.defaultValue.toLong()
                    )
                }
            }
        }
    }
}
