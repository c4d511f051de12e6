package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData

data class ChatSectionHeaderData(var date: String, var shouldAddTopMargin: Boolean = false): ChatWindowData {

    /**
     * Built fresh from date on each read, so changes to the mutable date show up without
     * rebuilding.
     */
    val dateTextData: TextData
        get() {
        // Every section header is centred; its size and colour come from the renderer's type.
        return TextData(date, textAlignment = "center")
    }
}
