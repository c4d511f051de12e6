package com.zomato.chatsdk.init

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionListener
import com.zomato.android.zcommons.init.CommonsCommunicator
import com.zomato.android.zcommons.init.CommonsTrackingCommunicator
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.utils.helpers.ChatClickActionHandler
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

    fun trackUiEvent(s: String?,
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
    fun handleFlowType(flowType: ClickActionListener) {
    }

    fun logError(e: Throwable) {
        ChatEventTracker.trackException(e, true)
    }

    /**
     * Intentionally empty; messages are not logged.
     */
    fun logMessage(message: String) {
    }

}
