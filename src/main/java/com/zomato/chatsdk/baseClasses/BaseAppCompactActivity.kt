/*
 * Base activity for chat screens that reports each lifecycle transition to ChatEventTracker under
 * pageName and keeps the shared ChatSdkState in step with the activity in front. Both onCreate
 * overloads apply the configured chat theme, log CREATED, then call setChatCoreData. onResume
 * calls setChatCoreData again, so the intent conversation id and uniqueId of the most recently
 * resumed activity become the current values in ChatSdkState. onStop passes isFinishing as the
 * last tracker argument, while every other event passes false.
 */
package com.zomato.chatsdk.baseClasses

import android.os.Bundle
import android.os.PersistableBundle
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreData
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.init.ChatSdkManager
import java.util.UUID

abstract class BaseAppCompactActivity : BaseActivity() {

    /**
     * Random id created once per activity instance, so a recreated activity gets a new value;
     * setChatCoreData copies it into ChatSdkState.chatCoreData.currentActivitySessionId.
     */
    val uniqueId = UUID.randomUUID().toString()

    /**
     * Intent extra keys; only EXTRA_CONVERSATION_ID is read in this class.
     */
    companion object {
        const val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"
        const val EXTRA_SESSION_ID = "EXTRA_SESSION_ID"
        const val EXTRA_OPENED_SOURCE = "EXTRA_OPENED_SOURCE"
        const val EXTRA_PAYLOAD_BUNDLE = "EXTRA_PAYLOAD_BUNDLE"
        const val EXTRA_PAYLOAD_API_VARS = "EXTRA_PAYLOAD_API_VARS"
    }

    /**
     * Overwrites the global conversation id with this activity's intent extra, which is null when
     * the extra is absent. It creates chatCoreData if none exists, then stamps this instance's
     * uniqueId on it.
     */
    private fun setChatCoreData() {
        ChatSdkState.setConversationId(intent.getStringExtra(EXTRA_CONVERSATION_ID))
        // Created only when missing, so an existing ChatCoreData keeps its other fields across
        // activities.
        if (ChatSdkState.chatCoreData == null) {
            ChatSdkState.chatCoreData = ChatCoreData()
        }
        ChatSdkState.chatCoreData?.currentActivitySessionId = uniqueId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied after super.onCreate but must come before any content is inflated
        // to take effect.
        val theme = ChatSdkManager.getSupportUtils().chatTheme
        if (theme != null) {
            setTheme(theme.toInt())
        }
        ChatEventTracker.trackUiEvent(pageName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.CREATED, false)
        setChatCoreData()
    }

    /**
     * The platform calls this overload for activities that persist across reboots; it repeats the
     * setup of the one-argument onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        val theme = ChatSdkManager.getSupportUtils().chatTheme
        if (theme != null) {
            setTheme(theme.toInt())
        }
        ChatEventTracker.trackUiEvent(pageName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.CREATED, false)
        setChatCoreData()
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatEventTracker.trackUiEvent(pageName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.DESTROYED, false)
    }

    override fun onPause() {
        super.onPause()
        ChatEventTracker.trackUiEvent(pageName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.PAUSED, false)
    }

    override fun onResume() {
        super.onResume()
        ChatEventTracker.trackUiEvent(pageName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.RESUMED, false)
        // Runs on every resume, so when two chat activities alternate, the one resumed last owns
        // the shared conversation id and session id.
        setChatCoreData()
    }

    override fun onStart() {
        super.onStart()
        ChatEventTracker.trackUiEvent(pageName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.STARTED, false)
    }

    override fun onStop() {
        super.onStop()
        // isFinishing separates a stop on the way to destruction from one caused by backgrounding
        // or by another activity covering this one.
        ChatEventTracker.trackUiEvent(pageName, UI_TYPE.ACTIVITY, UI_EVENT_TYPE.STOPPED, isFinishing)
    }
}
