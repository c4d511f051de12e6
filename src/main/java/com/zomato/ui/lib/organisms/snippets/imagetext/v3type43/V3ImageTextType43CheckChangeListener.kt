/*
 * Handles toggles of the snippet's check boxes, with the behaviour chosen by the actionType fixed
 * at construction. Type 0 strips the prefix from the text field and copies the check state and
 * trimmed text into the snippet data. It then notifies the interaction and sends tap tracking.
 * Every other type updates the tip check box and forwards its click action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.widget.CompoundButton
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.init.UiLibBridge

class V3ImageTextType43CheckChangeListener(val snippet: ZV3ImageTextSnippetType43, val actionType: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(CompoundButton: CompoundButton?, isChecked: Boolean) {
        when (actionType) {
            0 -> {
                var textFieldInputText = snippet.textInputField.editText?.text?.toString()

                // Both checks must pass, so with an empty prefix or text that lacks it the raw
                // text is kept, and a null field leaves the value null.
                if (snippet.prefixText.isNotEmpty() == true && textFieldInputText?.contains(snippet.prefixText) == true) { // prefix removal
                    // Only the text after the prefix is kept.
                    textFieldInputText = textFieldInputText?.substring(textFieldInputText?.indexOf(snippet.prefixText)!!.plus(snippet.prefixText.length))
                }

                // The new state is stored in the data model before the callback, so the
                // interaction receives data that already holds it.
                snippet.snippetData?.checkbox?.isChecked = isChecked

                // The field is read again with null mapped to an empty string, so the value text
                // written below is never null.
                val inputText = snippet.textInputField.editText?.text?.toString()?: ""
                var dynamicText = inputText

                // Drops everything up to the end of the first occurrence of the prefix, e.g.
                // prefix "+" on "+91 98" gives "91 98".
                if (snippet.prefixText.isNotEmpty() == true && dynamicText.contains(snippet.prefixText) == true) { // prefix removal
                    dynamicText = dynamicText.substring(dynamicText.indexOf(snippet.prefixText)!!.plus(snippet.prefixText.length))
                }

                snippet.snippetData?.textField?.valueText?.let {
                    it?.text = dynamicText
                }

                snippet.interaction?.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, snippet.snippetData, textFieldInputText)

                // tracking code
                val map = LinkedHashMap<String, String>()
                // Tracking keys fall back to "textfield" and "checkbox" when the data carries no
                // ids.
                var textFieldId: String = "textfield"
                snippet.snippetData?.textField?.id?.let {
                    textFieldId = it
                }
                // A null input text becomes the string "null" here, through Kotlin's toString on a
                // nullable value.
                map[textFieldId] = textFieldInputText.toString()

                var checkboxId: String = "checkbox"
                snippet.snippetData?.checkbox?.id?.let {
                    checkboxId = it
                }
                map[checkboxId] = isChecked.toString()

                // The tap event is sent only when checkbox data exists, because that data is the
                // tracked item.
                snippet.snippetData?.checkbox?.let {
                    AtomicLibInit.createTrackingProvider()?.trackEvent(it, "tap", params = map, extras = emptyMap(), flags = emptyMap())
                }

                // The data-provider tracking runs only once a UiLibBridge delegate has been
                // installed.
                if (UiLibBridge.delegate != null) {
                    val provider = AnalyticsTrackingProvider()
                    provider.trackWithDataProvider(snippet.snippetData)
                }

            }
            else -> {
                // Any actionType other than 0 ends up here, so the tip check box state is updated
                // and its click action is passed on with the whole data.
                snippet.snippetData?.tipCheckBoxData?.isChecked = isChecked

                snippet.interaction?.onPreferenceCheckBoxClick(isChecked, snippet.snippetData?.tipCheckBoxData?.clickAction, snippet.snippetData)
            }
        }

    }
}
