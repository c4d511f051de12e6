package com.zomato.chatsdk.init

import android.content.Context
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowConfig
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.utils.ChatSdkSettings

/**
 * How the host app configures the chat UI kit, and where the kit logs and tracks. The host may
 * subclass it; as given, it tracks through the chat event tracker, takes the screen size from the
 * device, keeps long presses on bubbles and the bubble backgrounds on, and draws disabled
 * controls in grey.
 */
open class ChatSdkUiConfig {

    open fun logException(exception: Throwable, shouldReport: Boolean) {
        ChatEventTracker.trackException(exception, shouldReport)
    }

    open fun track(eventName: String) {
        ChatEventTracker.trackEventWithTags(eventName)
    }

    open fun trackEvent(eventName: String, value: String?) {
        ChatEventTracker.trackEventWithTags(eventName, value)
    }

    open fun trackCustomEvent(eventName: String, customArgs: HashMap<String, String>? = null) {
        ChatEventTracker.trackCustomEvent(eventName, customArgs)
    }

    /**
     * True on tablets and other screens at least 600 dp wide at their narrowest.
     */
    open fun isLargeScreen(): Boolean =
        ChatUiKit.getApplication().resources.configuration.smallestScreenWidthDp >=
            LARGE_SCREEN_MIN_WIDTH_DP &&
            ChatUiKit.getApplication().resources.configuration.smallestScreenWidthDp !=
            Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED

    open fun isLongPressEnabled(): Boolean = true

    open fun isLongClickEnabled(): Boolean = isLongPressEnabled()

    open fun isBubbleBackgroundDisabled(): Boolean = false

    /**
     * Whether bubbles use the second bubble design (its own padding); the host turns it on.
     */
    open fun isBubbleV2Enabled(): Boolean = false

    /**
     * The chat window config the UI kit styles its rows by (bubble type, template); as given, the
     * one the SDK settings hold from the server's app config, null before it arrives.
     */
    open fun getChatWindowConfig(): ChatWindowConfig? = ChatSdkSettings.chatWindowConfig

    /**
     * Whether bubbles may take the full screen width instead of three quarters of it.
     */
    open fun isFullWidthEnabled(): Boolean = false

    /**
     * Whether audio bubbles use the ZLatte bubble design; the host turns it on.
     */
    open fun isZLatteBubbleFlagEnabled(): Boolean = false

    open fun getDisabledControlColor(context: Context): Int =
        ContextCompat.getColor(context, R.color.sushi_grey_400)

    companion object {
        private const val LARGE_SCREEN_MIN_WIDTH_DP = 600
    }
}
