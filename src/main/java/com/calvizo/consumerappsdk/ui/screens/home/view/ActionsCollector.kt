/*
 * Flow collector that passes each emitted response's actions to ActionManager along with the home
 * activity; a null response, or a null activity, still calls the handler, with null actions.
 */
package com.calvizo.consumerappsdk.ui.screens.home.view

import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.daldelia.quickdelivery.base.action.ActionManager
import kotlinx.coroutines.flow.FlowCollector

internal class ActionsCollector<T : FetchApiResponseModel?>(private val activity: BaseHomeActivity?) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        run {
            val actionData = value
            ActionManager.handleActions(
                activity,
                if (actionData != null) actionData.actions else null
            )
        }
    }
}
