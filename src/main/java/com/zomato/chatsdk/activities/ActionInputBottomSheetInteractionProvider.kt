/*
 * Handles item taps, stepper steps and radio selection inside ActionInputBottomSheetFragmentType1,
 * changing the item data and list that the sheet holds. Each accepted stepper step stores the new
 * count, calls updateSelectionCount, notifies the sheet's listener and refreshes the confirm
 * button, in that order.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.helpers.BottomSheetInteractionProvider
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data

class ActionInputBottomSheetInteractionProvider(val bottomSheet: ActionInputBottomSheetFragmentType1):
    BottomSheetInteractionProvider() {
    override fun onItemTapped(data: ItemSelectionV2Data) {
        // A tap only shows the breach message as a toast when one is set, and it never changes the
        // count.
        data.maxQuantityBreachString?.let {
            ChatViewUtils.showToast(bottomSheet, it)
        }
    }

    override fun onItemPrimaryAction(data: ItemSelectionV2Data, itemId: String?, totalCostId: String?, parentItemId: String?) {
        // A missing interval counts as 1. With count 4, interval 2 and maxCount 5, newCount is 6,
        // which is above 5, so the toast shows and nothing changes.
        val stepperInterval = data.stepperInterval ?: 1
        val newCount = data.stepperCount + stepperInterval
        val maxCount = data.maxCount ?: Int.MAX_VALUE
        if (newCount > maxCount) {
            data.maxQuantityBreachString?.let { ChatViewUtils.showToast(bottomSheet, it) }
            return
        }
        data.stepperCount = newCount
        ActionInputBottomSheetFragmentType1.updateSelectionCount(bottomSheet, itemId, totalCostId, parentItemId, data.stepperCount, stepperInterval)
        bottomSheet.listener?.onItemSelectionStepperCountChanged(bottomSheet.parentMessageData, bottomSheet.selectedSnippetData, itemId, totalCostId, parentItemId, data.stepperCount)
        bottomSheet.updateConfirmButtonState()
    }

    override fun onItemSecondaryAction(data: ItemSelectionV2Data, itemId: String?, totalCostId: String?, parentItemId: String?) {
        val stepperInterval = data.stepperInterval ?: 1
        val newCount = data.stepperCount - stepperInterval
        // The count never goes below zero: count 1 with interval 2 would give -1, so the step is
        // ignored without a toast.
        if (newCount < 0) {
            return
        }
        data.stepperCount = newCount
        // The interval is passed negated here, so the sign of the delta tells a decrement from an
        // increment.
        ActionInputBottomSheetFragmentType1.updateSelectionCount(bottomSheet, itemId, totalCostId, parentItemId, data.stepperCount, -1 * stepperInterval)
        bottomSheet.listener?.onItemSelectionStepperCountChanged(bottomSheet.parentMessageData, bottomSheet.selectedSnippetData, itemId, totalCostId, parentItemId, data.stepperCount)
        bottomSheet.updateConfirmButtonState()
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        // Only one radio item stays selected: an item is marked selected only if its id matches. A
        // null data deselects all of them.
        bottomSheet.sheetData?.listData?.filterIsInstance<ZRadioButton3Data>()?.forEach {
            it.isSelected = (it.id == data?.id)
        }

        val listData  = bottomSheet.sheetData?.listData
        if (listData != null) {
            bottomSheet.adapter?.replaceItems(listData)
        }
        // Only this action type is copied onto the sheet's primary action, so the confirm button
        // carries the chosen radio's click action.
        if (data?.clickAction?.actionType == "change_message_sending_client_id") {
            bottomSheet.sheetData?.primaryAction?.clickAction = data?.clickAction
        }
    }
}
