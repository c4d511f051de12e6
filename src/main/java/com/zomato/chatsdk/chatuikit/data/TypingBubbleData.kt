package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The "is typing" bubble at the end of the chat: the picture of who is typing and the typing
 * animation.
 */
data class TypingBubbleData(
    val ownerImage: ImageData? = null,
    val typingAnimation: AnimationData? = null
) : UniversalRvData
