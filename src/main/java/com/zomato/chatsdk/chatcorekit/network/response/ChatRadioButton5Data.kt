/*
 * Adapts type-5 radio button data into a chat input field whose checks return fixed answers.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.radiobutton.type5.BaseRadioButton5Data

data class ChatRadioButton5Data(
        var dummyData: String? = null
) : BaseRadioButton5Data(), ChatInputFieldData {

    /**
     * Always reports non-empty and valid, whatever is selected.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    override fun isValid(): Boolean {
        return true
    }
}
