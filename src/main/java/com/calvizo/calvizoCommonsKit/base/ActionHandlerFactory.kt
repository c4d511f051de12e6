/*
 * Contract for building the list of action handlers for an integer action type. The activity and
 * the intent handler arrive as weak references whose targets may already be null, so
 * implementations must handle both being absent.
 */
package com.calvizo.calvizoCommonsKit.base

import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentHandlerProvider
import com.calvizo.droidflux.interfaces.ActionHandler
import java.lang.ref.WeakReference

interface ActionHandlerFactory {
    fun createActionHandlers(
        actionType: Int,
        apiParams: ApiParams?,
        fragmentWR: WeakReference<FragmentActivity?>,
        intentHandlerWR: WeakReference<IntentHandlerProvider?>
    ): List<ActionHandler?>
}
