package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.repositories.data.RequestAction

internal suspend fun ChatFormBottomSheetFragmentVM.callDynamicChatRequest(
    requestActionContent: RequestActionContent?,
    requestAction: RequestAction
) {
    val data = requestActionContent?.let { repository.mediaUploadRequester.callDynamicRequest(it) }
    // A null content, a null result or a null second element posts null, clearing any earlier
    // action; otherwise the action is re-posted carrying the response. The call runs on the IO
    // thread, so the value is posted to the main thread.
    requestActionLiveData.postValue(data?.second?.let {
        requestAction.copy(actionResponse = it)
    })
}
