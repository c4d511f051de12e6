/*
 * Holds one chat session response as Gson maps it from JSON: ids, a status, five separate pubsub
 * channel configs, and the UI pieces around the chat such as feedback, banners, a blocker popup,
 * closing CTAs, header and window state. Every property is nullable, so any key missing from the
 * payload simply leaves null. Being Serializable lets the object go through Java serialization,
 * which also needs its nested types to be serializable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/**
 * Several Kotlin names differ from their JSON keys, e.g. switchParticipantsData reads
 * "input_box_top_snippet" and isReplyBoxVisible reads "reply_box_enabled". Only the last three
 * parameters have null defaults, so Kotlin callers may omit just those.
 */
data class ChatSessionPubSubChannel(
    @Expose @SerializedName("sessionId")
    val sessionId: String?,
    @Expose @SerializedName("conversationId")
    val conversationId: String?,
    @Expose @SerializedName("status")
    val status: CreateIssueStatusType?,
    @Expose @SerializedName("pubsubInfo")
    val conversationPubsubInfo: PubsubInfo?,
    @Expose @SerializedName("conversationUserPubsubConfig")
    val conversationUserPubsubInfo: PubsubInfo?,
    @Expose @SerializedName("typingConfig")
    val typingPubsubInfo: PubsubInfo?,
    @Expose @SerializedName("userChannelPubSubConfig")
    val userChannelPubSubConfig: PubsubInfo?,
    @Expose @SerializedName("partnerClientConfig")
    val partnerClientPubSubConfig: PubsubInfo?,
    @Expose @SerializedName("feedback")
    val feedback: Feedback?,
    @Expose @SerializedName("issueResolvedCta")
    val issueResolvedCta: IssueResolvedCta?,
    @Expose @SerializedName("header")
    val headerData: ChatHeaderData?,
    @Expose @SerializedName("bottomActionableBanners")
    val bottomActionableBanners: List<BottomActionableBanner>?,
    @Expose @SerializedName("shouldShowBlockerPopup")
    val shouldShowBlockerPopup: Boolean?,
    @Expose @SerializedName("blockerPopup")
    val blockerPopup: AlertData?,
    @Expose @SerializedName("closingCta")
    val closingCta: ClosingCta?,
    @Expose @SerializedName("closing_cta_v1")
    val closingCtaType1: ClosingBannerType1Data?,
    @Expose @SerializedName("top_expandable_banner")
    val topExpandableBanner: ExpandableBannerData?,
    @Expose @SerializedName("chat_window_state")
    val chatWindowState: ChatWindowState?,
    @Expose @SerializedName("input_box_top_snippet")
    val switchParticipantsData: SwitchParticipantsData?,
    @Expose @SerializedName("session_type")
    val sessionType: String? = null,
    @Expose @SerializedName("reply_box_enabled")
    val isReplyBoxVisible: Boolean? = null,
    @Expose @SerializedName("custom_bottom_banner")
    val customBottomBannerData: CustomBottomBannerData? = null
) : Serializable {

    // The sessionType property stays a raw String, so it is compared against type rather than
    // parsed into this enum here.
    enum class SessionType(val type: String) {
        OLD("old"),
        NEW("new")
    }

}
