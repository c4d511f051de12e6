/*
 * Builds an unexecuted suspend call that fetches the app config from the chat service for the
 * current conversation type.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import retrofit2.Response

internal fun callGetAppConfigResponse(
    repo: ChatSDKMainActivityRepo
): suspend () -> Response<AppConfigResponse> = {
    repo.chatCoreApiService.getAppConfig(ChatEndpoints.buildUrl("user/appConfigV2", ChatEndpoints.conversationType))
}
