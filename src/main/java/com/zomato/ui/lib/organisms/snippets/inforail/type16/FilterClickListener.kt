package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.view.View

class FilterClickListener(val type: ZInfoRailType16, val side: Int) : View.OnClickListener
{
    // Side 0 handles the left filter, any other value the right one.
    override fun onClick(v: View?) {
        when (side) {
            0 -> {
                // The comparison is case-sensitive. A null filter or null filterType compares
                // false, so the click takes the select path instead of opening a dropdown.
                if (type.leftFilter?.filterType.equals("dropdown")) {
                    type.showRadioDropdown(type.leftFilter?.radioDropdownObject, type.leftFilterView, "left")
                } else {
                    // The flags are set after the view selection, so each filter's selected field
                    // stays opposite to the other's. The interaction is notified last, with the
                    // current additional snippets.
                    type.selectLeftFilter()
                    type.leftFilter?.selected = true
                    type.rightFilter?.selected = false
                    type.interaction?.onInfoRailType16FilterItemClicked(type.leftFilter?.clickAction, type.currentData?.allAdditionalSnippets)
                }
            }
            else -> {
                if (type.rightFilter?.filterType.equals("dropdown")) {
                    // The "right" tag tells showRadioDropdown which side opened it.
                    type.showRadioDropdown(type.rightFilter?.radioDropdownObject, type.rightFilterView, "right")
                } else {
                    type.selectRightFilter()
                    type.rightFilter?.selected = true
                    type.leftFilter?.selected = false
                    type.interaction?.onInfoRailType16FilterItemClicked(type.rightFilter?.clickAction, type.currentData?.allAdditionalSnippets)
                }
            }
        }
    }
}
