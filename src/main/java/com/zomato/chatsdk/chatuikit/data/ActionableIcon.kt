package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * An icon of the chat header and what tapping it does; the action is usually a chat action.
 */
data class ActionableIcon(
    val iconData: IconData?,
    val action: Any?
) : Serializable
