package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.request.Options
import com.zomato.chatsdk.chatcorekit.network.request.ZiaOptionInputRequestAction
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData

internal object ZiaOptionMapper {
    /**
     * The option takes the child's id and valueId. The nested action repeats the type with no
     * content, and the option's own type is always "normal".
     */
    fun toZiaOptions(
        data: ZiaInteractiveChildData,
        type: String
    ): Options {
        val ziaRequestAction = ZiaOptionInputRequestAction(
            type = type,
            actionContent = null
        )
        return Options(
            action = ziaRequestAction,
            id = data.id,
            valueId = data.valueId,
            type = "normal"
        )
    }
}
