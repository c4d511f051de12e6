/*
 * Maps an optional AlertData into the chat SDK's dialog view data, copying its image, title and
 * actions; a null input yields null fields and isCancellable false.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.ui.atomiclib.data.AlertData

object AlertDialogCurator {

    @JvmStatic
    fun buildDialogViewData(data: AlertData?): ChatSDKDialogViewData {
        return ChatSDKDialogViewData(
            image = data?.image,
            title = data?.title,
            positiveButtonData = data?.positiveAction,
            negativeButtonData = data?.neutralAction,
            isCancellable = data?.isBlocking ?: false
        )
    }
}
