package com.zomato.android.zcommons.init

import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.clickAction.ClickActionListener

/**
 * The part of a [CommonsCommunicator] that reports the commons module's tracking for its host:
 * UI events, raised errors, click flow types, exceptions and log lines.
 */
interface CommonsTrackingCommunicator {

    /**
     * Reports a lifecycle event ([uiEventType]) of the screen or view [tag] of kind [uiType].
     */
    fun trackUiEvent(tag: String?, uiType: UI_TYPE, uiEventType: UI_EVENT_TYPE)

    /**
     * Reports that an error state was shown to the user, with the message that is tracked for it.
     */
    fun trackErrorRaised(errorMessage: String?)

    /**
     * Reports the flow through which a click action is being resolved.
     */
    fun handleFlowType(flowType: ClickActionListener)

    fun logError(e: Throwable)

    fun logMessage(message: String)

    /**
     * Logs a debug line, such as the name of a fragment whose stub was inflated.
     */
    fun logDebug(message: String)
}
