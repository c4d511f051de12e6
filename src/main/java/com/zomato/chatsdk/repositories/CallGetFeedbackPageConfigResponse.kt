package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.DeferredAppConfig
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import retrofit2.Response

/**
 * Returns the call unexecuted; the response body is nullable, so callers must handle a missing
 * config.
 */
internal fun callGetFeedbackPageConfigResponse(
    repo: ChatSDKMainActivityRepo
): suspend () -> Response<DeferredAppConfig> = {
    repo.chatCoreApiService.getDeferredAppConfig(ChatEndpoints.buildUrl("user/users/deferredAppConfig", ChatEndpoints.conversationType))
}
