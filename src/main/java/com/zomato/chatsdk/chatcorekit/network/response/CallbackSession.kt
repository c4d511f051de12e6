package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A callback request's session, as the start/cancel/call-again replies and the callback MQTT
 * messages carry it: its ids and pubsub config, and each section of the callback page, where an
 * absent section is hidden.
 */
data class CallbackSession(
    @Expose @SerializedName("conversationId")
    val conversationId: String? = null,
    @Expose @SerializedName("sessionId")
    val sessionId: String? = null,
    @Expose @SerializedName("conversationUserPubsubConfig")
    val conversationUserPubsubInfo: PubsubInfo? = null,
    @Expose @SerializedName("callbackStatus")
    val callbackStatus: String? = null,
    @Expose @SerializedName("header")
    val headerData: ChatHeaderData? = null,
    @Expose @SerializedName("topBanner")
    val topBanner: TopBannerActionContent? = null,
    @Expose @SerializedName("timer")
    val timerData: TimerData? = null,
    @Expose @SerializedName("callbackStatusText")
    val callbackStatusText: TextData? = null,
    @Expose @SerializedName("callbackStatusEndText")
    val callbackStatusEndText: TextData? = null,
    @Expose @SerializedName("agentDetails")
    val agentDetailsData: AgentDetailsData? = null,
    @Expose @SerializedName("callbackResolvedCta")
    val callbackResolvedCta: CallbackResolvedCta? = null,
    @Expose @SerializedName("footerButton")
    val footerButton: ActionButton? = null,
    @Expose @SerializedName("topImage")
    val topImage: ImageData? = null,
    @Expose @SerializedName("cancelPopup")
    val cancelPopup: AlertData? = null,
    @Expose @SerializedName("callbackResolvedPopup")
    val callbackResolvedPopup: AlertData? = null
) : Serializable
