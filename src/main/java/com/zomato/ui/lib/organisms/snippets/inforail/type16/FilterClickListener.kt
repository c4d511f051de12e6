/*
 * Routes a tap on one of the two filter views of a ZInfoRailType16 either to a dropdown or to a
 * direct selection. When that side's filter type is "dropdown", it only opens the dropdown with
 * that side's radio options, view and side label. Otherwise it selects that side in the view, sets
 * that side's isSelected to true and the other's to false, and reports the filter's click action
 * with the current additional snippets to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.view.View

class FilterClickListener(val type: ZInfoRailType16, val side: Int) : View.OnClickListener
{
    // Side 0 handles the left filter, any other value the right one.
    override fun onClick(v: View?) {
        when (side) {
            0 -> {
                // A null filter object or null filterType compares unequal here, so it falls
                // through to direct selection.
                if (type.leftFilterObject?.filterType.equals("dropdown")) {
                    type.showFilterDropdown(type.leftFilterObject?.radioDropdownObject, type.leftFilter, "left")
                } else {
                    type.selectLeftFilter()
                    type.leftFilterObject?.isSelected = true
                    type.rightFilterObject?.isSelected = false
                    // With a null interaction the selection still changes but nothing is reported.
                    type.interaction?.onInfoRailType16FilterItemClicked(type.leftFilterObject?.clickAction, type.currentData?.allAdditionalSnippets)
                }
            }
            else -> {
                if (type.rightFilterObject?.filterType.equals("dropdown")) {
                    type.showFilterDropdown(type.rightFilterObject?.radioDropdownObject, type.rightFilter, "right")
                } else {
                    type.selectRightFilter()
                    type.rightFilterObject?.isSelected = true
                    type.leftFilterObject?.isSelected = false
                    type.interaction?.onInfoRailType16FilterItemClicked(type.rightFilterObject?.clickAction, type.currentData?.allAdditionalSnippets)
                }
            }
        }
    }
}
