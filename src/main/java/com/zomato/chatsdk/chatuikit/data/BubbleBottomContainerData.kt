package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The button shown under a chat bubble.
 */
data class BubbleBottomContainerData(
    val buttonData: ButtonData?
) : Serializable
