package com.zomato.chatsdk.init

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.baseClasses.baseScreen.PagePerfData
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionListener
import com.zomato.android.zcommons.init.CommonsCommunicator
import com.zomato.android.zcommons.init.CommonsTrackingCommunicator
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.utils.helpers.ChatClickActionHandler
import com.zomato.chatsdk.utils.helpers.openDeeplink
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

/**
 * Chat-side implementation of the commons communicator; several hooks are deliberate no-ops or
 * return null.
 */
object ChatSdkInteractionConfig : CommonsCommunicator, CommonsTrackingCommunicator {

    val snippetSource: ChatSdkEmptyHelper = ChatSdkEmptyHelper

    val tabSource: ChatSdkDefaults = ChatSdkDefaults

    override fun createSnippetInteraction(
        activity: FragmentActivity,
        interactionSource: String,
        trackingId: String?,
        callback: AutoScrollCallback?): BaseCommonsSnippetInteraction? {
        // Null means no snippet interaction is supplied for chat screens.
        return null
    }

    override fun buildTabSnippets(
        items: List<*>?, isEnabled: Boolean, onTabClick: Function1<Int, Unit>?, tabSnippet: BaseTabSnippet?, tabIds: List<*>?, isRefresh: Boolean, extras: HashMap<String, Any>?): List<*>? {
        // Null means chat builds no tab snippets through this hook.
        return null
    }

    override fun getSourceName(): String {
        // Source name reported to commons for events raised from chat.
        return "CHAT"
    }

    override fun getClickActionHandler(): BaseCommonsClickActionHandler? {
        return ChatClickActionHandler
    }

    override fun trackUiEvent(s: String?,
                     uiType: UI_TYPE,
                     uiEventType: UI_EVENT_TYPE) {
        // A bad UI type or event type must not crash the caller, so the tracker's
        // IllegalArgumentException is caught and reported as an exception instead.
        try {
            ChatEventTracker.trackUiEvent(s,uiType,uiEventType,false);
        } catch (exception: IllegalArgumentException) {
            ChatEventTracker.trackException(exception, true);
        }
    }

    /**
     * Intentionally empty; flow types need no handling here.
     */
    override fun handleFlowType(flowType: ClickActionListener) {
    }

    override fun logError(e: Throwable) {
        ChatEventTracker.trackException(e, true)
    }

    /**
     * Intentionally empty; messages are not logged.
     */
    override fun logMessage(message: String) {
    }

    /**
     * Tracks that an error state was shown, with its message as the event's tag.
     */
    override fun trackErrorRaised(errorMessage: String?) {
        ChatEventTracker.trackEvent("ERROR_RAISED", errorMessage)
    }

    /**
     * Debug lines go to the device log under this host's source name.
     */
    override fun logDebug(message: String) {
        ChatEventTracker.logDebug(getSourceName(), message)
    }

    /**
     * A switch between light and dark re-applies the chat theme, as a fresh chat screen would.
     */
    override fun onSystemThemeChanged(activity: Activity) {
        applyThemedStyleToActivity(activity)
    }

    /**
     * Applies the host's chat theme when it gives one; otherwise the screen keeps its own theme.
     */
    override fun applyThemedStyleToActivity(activity: Activity) {
        val theme = ChatSdkManager.getSupportUtils().getChatTheme()
        if (theme != null) {
            activity.setTheme(theme)
        }
    }

    override fun onScreenStart(activity: Activity) {
        trackScreenEvent(activity, UI_EVENT_TYPE.STARTED)
    }

    override fun onScreenActive(activity: Activity) {
        trackScreenEvent(activity, UI_EVENT_TYPE.RESUMED)
    }

    /**
     * The perf stats are not reported by chat; only the screen's pause is tracked.
     */
    override fun onScreenInactive(activity: Activity, perfData: PagePerfData?) {
        trackScreenEvent(activity, UI_EVENT_TYPE.PAUSED)
    }

    override fun onScreenEnd(activity: Activity) {
        trackScreenEvent(activity, UI_EVENT_TYPE.STOPPED)
    }

    override fun handleDeeplink(activity: Activity, deeplink: String, params: Bundle) {
        activity.openDeeplink(deeplink, params)
    }

    /**
     * Reports a lifecycle event of a commons screen under its class name.
     */
    private fun trackScreenEvent(activity: Activity, uiEventType: UI_EVENT_TYPE) {
        ChatEventTracker.trackUiEvent(activity.javaClass.simpleName, UI_TYPE.ACTIVITY, uiEventType, activity.isFinishing)
    }
}
