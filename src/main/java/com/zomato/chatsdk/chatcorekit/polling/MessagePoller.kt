package com.zomato.chatsdk.chatcorekit.polling

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Fetches new chat messages on a timer while live updates (MQTT) are down: after a first delay it
 * asks [messageCommunicator] for the messages every [delayInMillis] ms, until it is stopped, the
 * communicator says polling has stopped, the owner's lifecycle ends, or [maxCount] polls in a row
 * have failed ([maxCount] 0 or less: no limit).
 */
class MessagePoller(
    private val messageCommunicator: MessageCommunicator,
    private val delayInMillis: Long,
    private val maxCount: Int
) {

    private var pollingJob: Job? = null

    /**
     * Id of the newest message known when polling started; new messages are those after it.
     */
    var lastMessageId: String? = null
        private set

    /**
     * Starts polling in the owner's lifecycle scope; a poller already running is restarted.
     */
    fun explicitStart(lifecycleOwner: LifecycleOwner, initialLastMessageId: String?, firstPollDelay: Long) {
        stop()
        lastMessageId = initialLastMessageId
        pollingJob = lifecycleOwner.lifecycleScope.launch {
            delay(firstPollDelay)
            var failuresInARow = 0
            while (isActive && !messageCommunicator.isPollingStopped()) {
                val response = try {
                    messageCommunicator.callGetMessageForPolling()
                } catch (exception: Exception) {
                    ChatEventTracker.trackException(exception, true)
                    null
                }
                failuresInARow = if (response?.status == ChatCoreApiStatus.SUCCESS) 0 else failuresInARow + 1
                if (maxCount > 0 && failuresInARow >= maxCount) break
                delay(delayInMillis)
            }
            pollingJob = null
        }
    }

    /**
     * Stops polling; a poll in flight is cancelled.
     */
    fun stop() {
        pollingJob?.cancel()
        pollingJob = null
    }

    /**
     * What the poller asks of its owner.
     */
    interface MessageCommunicator {

        /**
         * True once polling is no longer needed (live updates are back).
         */
        fun isPollingStopped(): Boolean

        /**
         * Fetches the messages that arrived since the last poll; null when nothing could be asked.
         */
        suspend fun callGetMessageForPolling(): ApiResponse<*>?
    }
}
