package com.zomato.ui.lib.atom

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers

/**
 * Click handler of a [TvSwitchTextView]. Type [TYPE_END_BUTTON] serves the end button: a tap
 * tracks the click of the end button of the selected tab, read from the switch at click time.
 */
class TvSwitchClickListener(
    private val switchView: TvSwitchTextView,
    private val type: Int
) : View.OnClickListener {

    companion object {
        const val TYPE_END_BUTTON = 1
    }

    override fun onClick(v: View?) {
        if (type == TYPE_END_BUTTON) {
            val selectedPosition = if (switchView.rightButton.isSelected) 1 else 0
            CalvizoUiHelpers.handleButtonClick(switchView.getTab(selectedPosition)?.endButton)
        }
    }
}
