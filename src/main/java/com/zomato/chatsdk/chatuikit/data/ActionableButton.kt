package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * A button of the chat (in a closing banner, a bottom sheet, a banner) and the action it runs
 * when tapped; the action is usually a chat action.
 */
data class ActionableButton(
    val buttonData: ButtonData?,
    val action: Any?
) : Serializable
