/*
 * Pairs a bottom-sheet button with the action it triggers; either may be omitted and then defaults
 * to null.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class BottomSheetActionButtonData(
    val button: ButtonData? = null,
    val buttonAction: ActionItemData? = null,
) : Serializable
