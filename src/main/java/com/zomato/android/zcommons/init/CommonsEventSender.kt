package com.zomato.android.zcommons.init

import android.app.Application

import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.chatsdk.init.ChatSdkInteractionConfig

object CommonsEventSender {
    var application : Application? = null
    lateinit var communicator : ChatSdkInteractionConfig


    /**
     * Throws if communicator was never initialized, since it is lateinit.
     */
    fun sendEvent(tag: String?, uiType: UI_TYPE, uiEventType: UI_EVENT_TYPE) {
        communicator.trackUiEvent(tag,uiType,uiEventType)
    }

    /**
     * Returns the ChatSdkInteractionConfig as a CommonsCommunicator; also throws before
     * initialization.
     */
    @JvmName("getCommonsCommunicator")
    fun getCommunicator(): ChatSdkInteractionConfig {
        return communicator
    }

    /**
     * The communicator; throws while none is set, like [getCommunicator].
     */
    fun requireCommunicator(): ChatSdkInteractionConfig = communicator

    /**
     * The communicator, as a static method for the Java callers.
     */
    @JvmStatic
    fun getCommonsEventCommunicator(): ChatSdkInteractionConfig = communicator
}
