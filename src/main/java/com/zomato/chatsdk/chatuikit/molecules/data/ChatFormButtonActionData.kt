package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData
import java.io.Serializable

/**
 * One attachment method of a media input field (camera, gallery, file...): the form button that
 * offers it, carrying the action a tap runs.
 */
data class ChatFormButtonActionData(
    val button: ChatFormButtonData?
) : Serializable {

    /** The form button; the same as [button]. */
    val buttonData: ChatFormButtonData?
        get() = button
}
