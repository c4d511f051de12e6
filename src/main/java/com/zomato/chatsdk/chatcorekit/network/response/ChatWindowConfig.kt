/*
 * Carries the settings for one chat window as sent by the server: the background image, the bubble
 * and template styles, the typing indicator, several display toggles, and banners for disabled or
 * failed sends. Every field is nullable, so a missing key leaves that field null instead of
 * breaking parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class ChatWindowConfig(
    @Expose @SerializedName("retryScreenRetriesCount") val retryScreenRetriesCount: Int?,
    @Expose @SerializedName("chat_bg_image") val chatBgImage: ImageData?,
    @Expose @SerializedName("bubble_type") val bubbleType: String?,
    @Expose @SerializedName("template_type") val templateType: String?,
    @Expose @SerializedName("input_snippet_type") val inputSnippetType: String?,
    @Expose @SerializedName("typing_bubble") val typingBubble: TypingBubble?,
    @Expose @SerializedName("blue_tick_display_enabled") val blueTickDisplayEnabled: Boolean?,
    @Expose @SerializedName("timestamp_display_enabled") val timestampDisplayEnabled: Boolean?,
    @Expose @SerializedName("allow_email_message") val allowEmailMessage: Boolean?,
    @Expose @SerializedName("should_display_day_section_header") val shouldDisplayDaySectionHeader: Boolean?,
    @Expose @SerializedName("disabled_send_message_banner") val disableSendMessageBannerData: DisableSendMessageBannerData? = null,
    @Expose @SerializedName("failed_message_banner") val failedMessageBannerData: DisableSendMessageBannerData? = null,
    @Expose @SerializedName("should_call_deferred_app_config") val shouldCallDeferredAppConfig: Boolean?
) : Serializable {
    /**
     * These are named string values to compare against bubbleType and templateType when choosing
     * between the V1 and V2 layouts.
     */
    companion object {
        const val BUBBLE_TYPE_V1 = "bubble_type_v1"
        const val BUBBLE_TYPE_V2 = "bubble_type_v2"
        const val CHAT_TYPE_TEMPLATE = "chat"
        const val CHAT_TYPE_TEMPLATE_V2 = "chat_v2"
    }
}
