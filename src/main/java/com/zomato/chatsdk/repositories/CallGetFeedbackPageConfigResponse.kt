package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.DeferredAppConfig
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import retrofit2.Response

/**
 * Both the lambda's result and the response body are nullable, so callers must handle a missing
 * response and a missing config.
 */
internal fun callGetFeedbackPageConfigResponse(
    repo: ChatSDKMainActivityRepo
): suspend () -> Response<DeferredAppConfig?>? = {
    repo.f.getDeferredAppConfig(ChatEndpoints.buildUrl("user/users/deferredAppConfig", ChatEndpoints.conversationType))
}
