package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A quick reply pill: the button shown and the action run when it is tapped, with an optional
 * fixed width (px) and number of text lines.
 */
data class QuickPillsItemData(
    val buttonData: ButtonData,
    val action: Any? = null,
    var width: Int? = null,
    var lines: Int? = null
) : UniversalRvData
