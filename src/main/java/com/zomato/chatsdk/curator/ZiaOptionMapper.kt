package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.request.Options
import com.zomato.chatsdk.chatcorekit.network.request.ZiaOptionInputRequestAction
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData

internal object ZiaOptionMapper {
    /**
     * label takes the child's id and value takes its valueId. The nested action repeats the type
     * with a null value, and displayMode is always "normal".
     */
    fun toZiaOptions(
        data: ZiaInteractiveChildData,
        type: String
    ): Options {
        val ziaRequestAction = ZiaOptionInputRequestAction(
            type = type,
            value = null
        )
        return Options(
            action = ziaRequestAction,
            label = data.id,
            value = data.valueId,
            displayMode = "normal"
        )
    }
}
