/*
 * Handles a radio button pick in a form-field snippet. It records the picked option's id in the
 * view holder's current input data, runs any field-visibility update carried by the option's
 * action, then reports tracking and notifies the holder's interaction. The holder supplies both
 * the state being written (currentData, defaultId) and the callbacks. If no data is bound to the
 * holder when a selection arrives, the id is not stored anywhere.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonLayout
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class FormFieldType2RadioListener(
    private val viewHolder: ZFormFieldType2VH,
    private val layoutData: RadioButtonLayoutData?
) : ZRadioButtonLayout.OnRadioSelectedListener {
    override fun onRadioButtonSelected(
        radioButtonData: ZRadioButtonData,
        actionItemData: ActionItemData?,
        list: List<ActionItemData>?
    ) {
        val data = viewHolder.currentData

        val field = data?.inputData
        // The key is the radio layout's id, falling back to the holder's defaultId when the layout
        // data or its id is null. The value is the picked option's id, which may itself be null.
        field?.put(
            layoutData?.id ?: viewHolder.defaultId, radioButtonData.radioButtonData?.id
        )

        when {
            // Both action type checks are case-sensitive. A null action or a null type matches
            // neither branch, so only the id is stored.
            actionItemData?.actionType.equals(
                "update_form_field",
                false
            ) -> {
                viewHolder.applyActionFieldVisibility(actionItemData)
            }

            actionItemData?.actionType.equals(
                "action_list",
                false
            ) -> {
                val actionData = actionItemData?.actionData as? List<*>
                actionData?.let { actionDataList ->
                    for (i in actionDataList.indices) {
                        // Items that are not ActionItemData are skipped. Only the first
                        // update_form_field item in the list is applied; the break ignores any
                        // later ones.
                        if (getListItemOrNull(i, actionDataList) is ActionItemData &&
                            (getListItemOrNull(i, actionDataList) as? ActionItemData)?.actionType == "update_form_field"
                        ) {
                            viewHolder.applyActionFieldVisibility(
                                getListItemOrNull(i, actionDataList) as? ActionItemData
                            )
                            break
                        }
                    }
                }
            }
        }

        // Tracking and the interaction callback run for every selection, whichever branch was
        // taken.
        AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(
            radioButtonData.radioButtonData
        )
        viewHolder.interaction?.onFormFieldType2SnippetInteracted(
            viewHolder.currentData,
            actionItemData,
            list
        )
    }
}
