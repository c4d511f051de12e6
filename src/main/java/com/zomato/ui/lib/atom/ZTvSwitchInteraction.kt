package com.zomato.ui.lib.atom

import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText

/**
 * Told when the user picks a tab of a [TvSwitchTextView]: the new position, the other one, and the
 * switch's data, already updated to the new position.
 */
interface ZTvSwitchInteraction {
    fun onPositionSelected(position: Int, oldPosition: Int, data: ZTvSwitchDataWithEndText)
}
