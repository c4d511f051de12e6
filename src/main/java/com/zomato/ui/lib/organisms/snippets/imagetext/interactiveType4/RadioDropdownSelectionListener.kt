/*
 * Handles a user pick in a dropdown radio group that is shown in a popup over an
 * InteractiveSnippetType4. The checked id serves as a position into both the group's children and
 * the dropdown's options list. The picked option's title replaces the snippet's right container
 * text, and its click action goes to the snippet's listener. Its isSelected flag ends up as the
 * only one set, and the popup is closed shortly afterwards by a runnable posted on the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4

import android.view.HapticFeedbackConstants
import android.widget.PopupWindow
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStripRadioGroup
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject

class RadioDropdownSelectionListener(
    private val radioGroup: SushiCheckableStripRadioGroup,
    private val snippet: InteractiveSnippetType4,
    private val dropdownObject: RadioDropdownObject,
    private val popupWindow: PopupWindow
) : SushiCheckableStripRadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: SushiCheckableStripRadioGroup,
        checkedId: Int,
        fromUser: Boolean
    ) {
        // Checks not made by the user do nothing here, so setting a selection in code neither
        // notifies the listener nor closes the popup.
        if (fromUser) {
            radioGroup.getChildAt(checkedId)?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            StaticViewBinder.bindTextData(
                snippet.rightContainerTitle,
                ZTextData.create(13, getListItemOrNull(checkedId, dropdownObject.options)?.title)
            )
            snippet.interaction?.onInteractiveSnippetType4DropdownClicked(
                getListItemOrNull(checkedId, dropdownObject.options)?.clickAction
            )
            // All flags are cleared before the picked one is set, leaving at most one option
            // selected; picking index 2 sets only options[2].
            dropdownObject.options?.forEach { it.isSelected = false }
            if (UiLibBridge.delegate != null) {
                AnalyticsTrackingProvider().trackWithDataProvider(getListItemOrNull(checkedId, dropdownObject.options))
            }
            getListItemOrNull(checkedId, dropdownObject.options)?.isSelected = true
            val activity = ViewUtils.getActivity(snippet.context)
            // Dismissal is scheduled 200 ms later, and only while the host activity is neither
            // finishing nor destroyed.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val runnable = DismissPopupRunnable(popupWindow)
                snippet.postDelayed(runnable, 200L)
            }
        }
    }

    private class DismissPopupRunnable(private val popupWindow: PopupWindow) : Runnable {

        override fun run() {
            popupWindow.dismiss()
        }
    }
}
