/*
 * Shares action lists between parts of a split page in two ways: a LiveData that keeps the latest
 * list stamped with the current position, and an unbuffered (rendezvous) channel that hands each
 * list to one receiver. Set currentPosition before calling publishActions so that the stamp is
 * right.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.models

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

class SplitPageSharedData {
    val instantActions: MutableLiveData<List<ActionItemData>> = MutableLiveData()

    private val instantActionsChannel: Channel<List<ActionItemData>> = Channel()
    val instantActionsReceiveChannel: ReceiveChannel<List<ActionItemData>> = instantActionsChannel

    /**
     * Starts at -1, and publishActions stamps that value unchanged if no position has been set.
     */
    var currentPosition: Int = -1

    var orientationMode: String? = "AUTO"

    fun publishActions(actions: List<ActionItemData>?) {
        if (actions != null) {
            // Tag every action with the currently selected position
            val updatedActions = actions.map {
                it.copy(pageId = currentPosition)
            }
            // Setting value on LiveData has to happen on the main thread, so publishActions needs
            // a main-thread caller.
            instantActions.value = updatedActions
        }
    }

    fun sendInstantActions(scope: LifecycleCoroutineScope, actions: List<ActionItemData>?) {
        if (actions != null) {
            scope.launch {
                // Suspends until a receiver takes the list, because the channel has no buffer.
                // Unlike publishActions, this path does not stamp pageId.
                instantActionsChannel.send(actions)
            }
        }
    }
}
