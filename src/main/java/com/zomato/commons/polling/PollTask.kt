package com.zomato.commons.polling

import com.zomato.commons.network.NetworkConfigHolder
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.Lifecycle

/**
 * The [PollTask] which is the poller runnable. They only execute
 * forward calls to methods present in the poller
 */
class PollTask(val poller: LifecycleAwarePoller<Any>) : TimerTask() {

    /**
     * The poller function which handles a running call
     * a) Call [LifecycleAwarePoller.fetchData] on background thread
     * b) Dispatch commit calls to main
     * c) Call [LifecycleAwarePoller.shouldPoll] to decide if we should continue polling. If not, deliver the data and trigger stop
     * d  If we have to poll then check the [LifecycleAwarePoller.lifecycleOwner] for its current state
     * e) The [LifecycleAwarePoller.lifecycleObserver] will eventually also trigger a stop but its
     * good to have this check
     * f) If the state is fine then continue and calculate the interval delay from [LifecycleAwarePoller.getIntervalDelay]
     * g) If the delay is positive we requeue the poller with at least 300ms, else we stop with a failure
     */
    override fun run() {
        poller.scope.launch {
            try {
                val data = poller.fetchData()
                if (data != null) {
                    withContext(Dispatchers.Main) {
                        // Returning false from shouldPoll ends polling: the data is delivered once
                        // and the poller stops.
                        if (!poller.shouldPoll(data)) {
                            poller.listener?.onData(data)
                            poller.stop()
                            return@withContext
                        }
                        // A null owner gives a null state, and the check below passes, so a poller
                        // started without an owner keeps polling.
                        val lifecycleOwnerState = poller.lifecycleOwner?.lifecycle?.currentState
                        // Below CREATED means the owner is already destroyed; stopping here covers
                        // a poll that finishes before the observer's own stop.
                        if (lifecycleOwnerState?.isAtLeast(Lifecycle.State.CREATED) == false) {
                            NetworkConfigHolder.communicator?.logException(LifecycleAwarePoller.PollerInternalException.LifecycleCheckFailure(
                                    lifecycleOwnerState
                            )
                            )
                            poller.stop()
                            return@withContext
                        }
                        // A null delay throws here and is caught below, stopping the poller with a
                        // failure.
                        val intervalDelay = poller.getIntervalDelay(data)!!
                        if (intervalDelay > 0) {
                            // Positive delays are clamped up to 300 ms, e.g. 50 becomes 300 while
                            // 1000 stays 1000, to limit the request rate.
                            val minDelay = 300L
                            val refinedDelay = if (intervalDelay < minDelay) minDelay else intervalDelay
                            val newTask = PollTask(poller)
                            // Each task is one-shot, so polling continues only by scheduling a new
                            // task; if stop() already cleared the timer this does nothing.
                            poller.timer?.schedule(newTask, refinedDelay)
                        } else
                            poller.stopWithFailure(
                                    LifecycleAwarePoller.PollerInternalException.IntervalDelayInvalidException(
                                            intervalDelay
                                    )
                            )
                    }
                } else poller.stopWithFailure(LifecycleAwarePoller.PollerInternalException.NullWorkResult())
            } catch (exception: Exception) {
                // Also catches the CancellationException thrown when stop() cancels this coroutine
                // mid-fetch; stopWithFailure skips logging it, though its main-thread dispatch
                // cannot run on the cancelled job.
                poller.stopWithFailure(exception)
            }
        }
    }
}
