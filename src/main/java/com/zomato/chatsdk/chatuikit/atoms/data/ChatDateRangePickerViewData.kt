package com.zomato.chatsdk.chatuikit.atoms.data

import com.zomato.chatsdk.chatuikit.rv.data.ChatBaseInput
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A date range input of a chat form: its title, the button that opens the picker and shows the
 * chosen range, and the error line under it (null for none). The button and the error change
 * after the item is built.
 */
data class ChatDateRangePickerViewData(
    override val id: String?,
    val title: TextData?,
    var button: ChatFormButtonData?,
    var errorText: TextData? = null
) : ChatBaseInput {

    /** The picker button; the same as [button]. */
    var buttonData: ChatFormButtonData?
        get() = button
        set(value) {
            button = value
        }
}
