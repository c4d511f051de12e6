/*
 * Routes taps on a ZCheckboxType7Snippet by mode: 0 sends the snippet's click action to its
 * interaction, and any other value handles the checkbox frame using the bound checkbox data.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type7

import android.view.View

class CheckBoxClickListener(
    private val snippet: ZCheckboxType7Snippet,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // Click on the whole snippet
            0 -> {
                snippet.interaction?.onZCheckBoxType7Clicked(snippet.data?.clickAction)
            }

            // Click on the checkbox frame
            else -> {
                val hasClickAction = snippet.data?.checkBoxData?.clickActionData != null
                val isDisabled = snippet.data?.checkBoxData?.isDisabled == true

                // An enabled checkbox with an action toggles, a disabled one reports the checkbox
                // action even if that action is null, and an enabled one without an action does
                // nothing.
                when {
                    hasClickAction && !isDisabled -> snippet.checkBox.toggle()

                    snippet.data?.checkBoxData?.isDisabled == true ->
                        snippet.interaction?.onZCheckBoxType7Clicked(
                            snippet.data?.checkBoxData?.clickActionData
                        )
                }
            }
        }
    }
}
