package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData

data class ChatSectionHeaderData(var date: String, var shouldAddTopMargin: Boolean = false): ChatWindowData {

    /**
     * Built fresh from date on each read, so changes to the mutable date show up without
     * rebuilding.
     */
    val dateTextData: TextData
        get() {
        // The alignment and size codes are fixed here for every section header.
        val textData = TextData(date, textAlignment = 1
            , size = 2
        )
        return textData
    }
}
