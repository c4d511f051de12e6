/*
 * Asks to start a chat session, sending a payload token, issue metadata under "metadata" and an
 * action, any of which may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StartSessionRequest(
    @Expose
    @SerializedName("payloadToken")
    val payloadToken: String?,
    @Expose
    @SerializedName("metadata")
    val metaData: IssueMetaData?,
    @Expose
    @SerializedName("action")
    val action: SupportedActionTypes?
) : Serializable
