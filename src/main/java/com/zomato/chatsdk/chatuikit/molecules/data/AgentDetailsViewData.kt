package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the agent details view of the callback page shows: the agent's picture, name and
 * subtitle (with an optional lottie next to it), the chat button with its unread badge, and the
 * call button.
 */
data class AgentDetailsViewData(
    val leftImageData: ImageData? = null,
    val leftTitleData: TextData? = null,
    val leftSubtitleData: TextData? = null,
    val rightActionButtonData: ButtonData? = null,
    val callActionButtonData: ButtonData? = null,
    val subtitleLottieUrl: String? = null,
    val messageCountData: MessageCountData? = null
) : Serializable {

    /** The agent's picture; the same as [leftImageData]. */
    val agentImage: ImageData?
        get() = leftImageData

    /** The agent's name; the same as [leftTitleData]. */
    val agentName: TextData?
        get() = leftTitleData

    /** The line under the name; the same as [leftSubtitleData]. */
    val agentSubtitle: TextData?
        get() = leftSubtitleData

    /** The lottie shown by the subtitle; the same as [subtitleLottieUrl]. */
    val lottieUrl: String?
        get() = subtitleLottieUrl

    /** The chat button, which carries the unread badge; the same as [rightActionButtonData]. */
    val leftButton: ButtonData?
        get() = rightActionButtonData

    /** The call button; the same as [callActionButtonData]. */
    val rightButton: ButtonData?
        get() = callActionButtonData

    /** The unread badge; the same as [messageCountData]. */
    val messageCount: MessageCountData?
        get() = messageCountData
}
