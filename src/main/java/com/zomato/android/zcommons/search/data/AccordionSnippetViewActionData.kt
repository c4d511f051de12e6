package com.zomato.android.zcommons.search.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Event object passed through a channel for accordion snippet actions.
 */
class AccordionSnippetViewActionData {
    companion object {
        // Sends the given data on the channel from a new coroutine
        fun emitOnChannel(scope: CoroutineScope, exposedChannel: Channel<AccordionSnippetViewActionData>, expandableActionData : AccordionSnippetViewActionData) {
            // A new coroutine is used because send suspends while the channel is full; cancelling
            // the scope drops any unsent item.
            scope.launch {
                exposedChannel.send(expandableActionData)
            }
        }
    }
}
