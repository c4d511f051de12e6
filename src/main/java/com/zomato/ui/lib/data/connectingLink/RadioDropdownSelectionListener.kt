/*
 * Handles a check in the dropdown's radio group. It updates the selection flags on the shared item
 * list, dismisses the popup and then rebuilds the snippet's right button from its data. Because
 * the items are mutated in place, the selection stays in the dropdown object.
 */
package com.zomato.ui.lib.data.connectingLink

import android.widget.PopupWindow
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStripRadioGroup
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.R

class RadioDropdownSelectionListener(
    val dropdownObject: ConnectingLinkType1RadioDropdownObject,
    val popupWindow: PopupWindow,
    val snippet: ZConnectingLinkSnippetType1
) : SushiCheckableStripRadioGroup.OnCheckedChangeListener {
    // Marks only the checked item as selected and shows its title on the right button.
    override fun onCheckedChanged(group: SushiCheckableStripRadioGroup, checkedId: Int, isChecked: Boolean) {
        // Clearing every flag first leaves no earlier selection set alongside the new one.
        dropdownObject.items?.forEach { it.isSelected = false }
        // checkedId is used as a position in items; if no item comes back, all items stay
        // unselected and the button text becomes null.
        val selectedItem = getListItemOrNull(checkedId, dropdownObject.items)
        selectedItem?.isSelected = true
        popupWindow.dismiss()
        snippet.data?.rightButtonData?.apply {
            text = selectedItem?.titleData?.text
        }
        ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, snippet.context).let {
            snippet.rightButton.compoundDrawablePadding = it
        }
        // This runs last so the button is drawn from the text and padding set above.
        ZButton.applyButtonData(snippet.rightButton, snippet.data?.rightButtonData)
    }
}
