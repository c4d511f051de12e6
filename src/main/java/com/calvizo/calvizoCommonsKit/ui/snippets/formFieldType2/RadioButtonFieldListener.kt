/*
 * Handles a radio button click inside the form field view holder. It records the chosen option's
 * id under the layout's id and may change field visibility through an update_form_field action. It
 * then sends tracking and reports to the interaction twice. The action and callback list are
 * forwarded only when the clicked button is selected, and onFormFieldUpdated always passes isValid
 * as true.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonLayout
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class RadioButtonFieldListener(
    val viewHolder: ReceiverFormFieldType2VH,
    val radioButtonLayoutData: RadioButtonLayoutData?
) : ZRadioButtonLayout.RadioButtonInteraction {
    override fun onRadioButtonClicked(
        radioButtonData: ZRadioButtonData,
        actionItemData: ActionItemData?,
        callbackActionList: List<ActionItemData>?
    ) {
        viewHolder.currentData?.inputData?.put(
            radioButtonLayoutData?.id ?: viewHolder.defaultFieldId,
            radioButtonData.radioButtonData?.id)

        // The match is case-sensitive. A null action type compares as false, so neither branch
        // runs and no visibility changes.
        if (actionItemData?.actionType.equals("update_form_field", ignoreCase = false)) {
            viewHolder.updateFieldVisibility(actionItemData)
        }
        else if (actionItemData?.actionType.equals("action_list", ignoreCase = false)) {
            // Action data that is not a list makes actionList null, so the loop below is skipped.
            val actionList =  actionItemData?.actionData as? List<*>
            // Apply only the first update_form_field action found in the list
            actionList?.let actions@{
                for (i in 0 until it.size) {
                    if (it.getListItemOrNull(i) is ActionItemData) {
                        val actionData = it.getListItemOrNull(i) as? ActionItemData
                        actionData?.actionType?.let { actionName ->
                            if (actionName == "update_form_field") {
                                val action = it.getListItemOrNull(i)
                                viewHolder.updateFieldVisibility(action as? ActionItemData)
                                // This returns only from the labelled let block, so the tracking
                                // and interaction calls below still run.
                                return@actions
                            }
                        }
                    }
                }
            }

        }
        AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(radioButtonData.radioButtonData)
        // Both the action and the callback list become null when the button is not selected, even
        // if they were supplied.
        viewHolder.interaction?.onBFormFieldType2SnippetInteracted(
            viewHolder.currentData,
            if (actionItemData != null && radioButtonData.isSelected) actionItemData else null,
            if (callbackActionList != null && radioButtonData.isSelected) callbackActionList else null)

        viewHolder.interaction?.onFormFieldUpdated(
            field = viewHolder.currentData,
            value =  if (radioButtonData.isSelected) radioButtonData.radioButtonData?.id else null,
            isValid = true
        )
    }

}
