/*
 * Handles a tap on one radio row of a TooltipType4Snippet by checking only that row's radio
 * button, and for an update_action_button click action it also swaps the snippet's bottom button
 * data and click handling.
 */
package com.zomato.ui.lib.organisms.snippets.tooltipsnippets

import android.view.View
import android.widget.RadioButton
import androidx.core.view.children
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

class TooltipRadioClickListener(private val items: RadioButtonItems, private val snippet: TooltipType4Snippet)
    : View.OnClickListener {
    override fun onClick(v: View) {
        // Only the radio button inside the clicked row stays checked
        snippet.radioContainer.children.forEach { child ->
            val radioButton = child.findViewById<RadioButton>(R.id.radio_button)
            // Compares by identity with the direct children, so v must be the row container
            // itself, not the radio button inside it.
            radioButton?.isChecked = v == child

            if(items.clickAction?.actionType == "update_action_button") {
                val buttonData = items.clickAction?.actionData as? ButtonData
                snippet.bottomButton.setButtonData(buttonData)
                // Rebinds the bottom button so a tap reports the new ButtonData's click action
                // instead of the one bound in setData.
                ViewUtils2.setupClickListener(snippet.bottomButton, { items.clickAction?.actionData as? ButtonData }, {
                    snippet.interaction?.onAction((items.clickAction?.actionData as? ButtonData)?.clickAction)
                })
            }
        }
    }
}
