package com.zomato.android.zcommons.init

import android.app.Application

import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.utils.RefreshEventKey
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus

object CommonsEventSender {
    var application : Application? = null
    lateinit var communicator : CommonsCommunicator


    /**
     * Throws if communicator was never initialized, since it is lateinit.
     */
    fun sendEvent(tag: String?, uiType: UI_TYPE, uiEventType: UI_EVENT_TYPE) {
        communicator.trackUiEvent(tag,uiType,uiEventType)
    }

    /**
     * Returns the communicator (the chat SDK's ChatSdkInteractionConfig in the app); also throws
     * before initialization.
     */
    @JvmName("getCommonsCommunicator")
    fun getCommunicator(): CommonsCommunicator {
        return communicator
    }

    /**
     * The communicator; throws while none is set, like [getCommunicator].
     */
    fun requireCommunicator(): CommonsCommunicator = communicator

    /**
     * Asks the open pages to refresh: publishes the commons [RefreshEventKey] event, which a
     * "refresh_pages" action raises.
     */
    fun refreshPages() {
        EventBus.publish(Event(RefreshEventKey))
    }

    /**
     * The communicator, as a static method for the Java callers.
     */
    @JvmStatic
    fun getCommonsEventCommunicator(): CommonsCommunicator = communicator
}
