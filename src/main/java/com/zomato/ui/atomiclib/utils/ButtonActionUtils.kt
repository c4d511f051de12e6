package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.init.AtomicLibInit
import okhttp3.Request

/**
 * Runs a button's click action through the host's action handler, in the button's context; a
 * button that is not there runs nothing.
 */
fun performBasicActionOnButton(action: ActionItemData, button: ZButton?, callback: ApiCallCallback?) {
    val context = button?.context ?: return
    AtomicLibInit.getHostDelegate()?.handleAction(context, action, callback)
}

/**
 * Runs a button's click action as an interaction of the loader button: the loader shows when the
 * action starts and stays after it succeeds (the button is retained in its loading state); a
 * failure brings the label back.
 */
fun triggerInteractionActionForButton(action: ActionItemData, button: ZButtonWithLoader) {
    performBasicActionOnButton(action, button.button, LoaderButtonCallback(button))
}

/**
 * The callback of [triggerInteractionActionForButton]: toggles the loader of [button] with the
 * action's progress.
 */
private class LoaderButtonCallback(private val button: ZButtonWithLoader) : ApiCallCallback {

    override fun onStarted() {
        button.runWhenLaidOut(null, true)
    }

    override fun onSuccess(apiCallActionResponse: ApiCallActionResponse?) {
        button.runWhenLaidOut(null, true)
    }

    override fun onFailure(apiCallActionResponse: ApiCallActionResponse?, request: Request?) {
        button.runWhenLaidOut(null, false)
    }
}
