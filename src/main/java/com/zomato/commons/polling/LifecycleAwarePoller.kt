package com.zomato.commons.polling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.commons.network.NetworkConfigHolder
import java.util.Timer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The base class for creating fixed-schedule pollers which are lifecycle-aware and automatically clean-up.
 * Stop is automatically triggered when the [LifecycleOwner] reaches [Lifecycle.Event.ON_DESTROY].
 *
 * The poller takes a [LifecycleOwner] during ExplicitStart. This is so that you can tie the entire polling [Timer] and
 * the [CoroutineScope] to it, in the sense that all the polling scheduling and operations will halt when [lifecycleOwner] is destroyed or
 * determines that it shouldn't poll.
 *
 *
 * @param T : The type of data that is passed to [PollerListener.onData] for each poll call.
 *
 *
 * IMPLEMENTATION NOTES
 *
 * Threading: All the poll tasks are run on the [Dispatchers.Default] thead
 * The [PollerListener.onData] and [PollerListener.onError] are always dispatched on the main thread
 * using a [withContext].
 *
 * Scope: The [CoroutineScope] we use for launching the poll tasks is tied to a [SupervisorJob]. This is done to
 * ensure child failures don't propagate upward.
 *
 * Cancellations: The [scope] is based on the [job], so cancelling the [job] cancels all child jobs.
 *
 *
 * Stopping and Cleanup:
 * i) Remove the [lifecycleObserver] from the [lifecycleOwner] on the main thread.
 * ii) Reset the [lifecycleOwner] and the [listener].
 * iii) Cancel the [timer] if running and reset it.
 * iv) Cancel the children of the [job], keeping the [job] itself active.
 *
 * How it works: The poller is started using [explicitStart]. Upon starting, it begins a poll which runs the [fetchData] (of type [T] and the user implements it)
 * and the [shouldPoll] call is used to decide whether we continue polling or deliver the data to [PollerListener.onData] and conclude the poller.
 * If the [fetchData] fetch fails or returns null, or [getIntervalDelay] is not positive, the poller is stopped with a failure.
 *
 * @property job The [job] to tie all jobs to and cancel them on poller stop/failure
 * @property scope The [scope] to run the timer, poll and cancellations on.
 * @property listener The [listener] which is the callback for a poll [fetchData] outcome.
 * @property lifecycleObserver The [lifecycleObserver] that makes this poller lifecycle aware and prevents memory leaks
 * @property lifecycleOwner The [lifecycleOwner] which are using the polled data; We make this poller lifecycle aware
 * in the sense that when we detect the lifecycleOwner is destroyed, we stop and tie-up everything.
 * @property timer The timer to poll data on.
 **/
abstract class LifecycleAwarePoller<T> {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     The [PollerListener] which is the callback for a poll [fetchData] outcome
     */
    var listener: PollerListener<T>? = null
    /**
     The [Job] to tie all jobs to and cancel them on poller stop/failure
     */
    val job: Job = SupervisorJob()
    /**
     The [CoroutineScope] to run the timer, poll and cancellations on
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + job)

    /**
     The [LifecycleOwner] which is using the polled data; We make this poller lifecycle aware in the sense that when we detect the [LifecycleOwner] is destroyed, we stop and tie-up everything.
     * Explicitly reset when stop is triggered.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     The [LifecycleObserver] that makes this poller lifecycle aware and prevents memory leaks. It is the observer that
     * observes the [lifecycleOwner]
     */
    val lifecycleObserver: LifecycleObserver = LifecycleObserver()
    /**
     The [Timer] to poll data on. A new [PollTask] is created for each subsequent poll.
     * Explicitly reset when stop is triggered.
     */
    var timer: Timer? = null


    /**
     * [onDestroyed] is the callback which is triggered during [Lifecycle.Event.ON_DESTROY] for [lifecycleOwner]
     * We do not need implementation details for other lifecycle events
     * Since we assume that the poller is unuseful once the lifecycleOwner is destroyed
     * And stop has all the implementation details for cleanup, we can call it directly
     */
    inner class LifecycleObserver : androidx.lifecycle.LifecycleObserver {

        /**
         * Only ON_DESTROY is handled, so a stopped or backgrounded owner keeps the poller running
         * until destroyed.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyed() {
            stop()
        }
    }

    /**
     * The entry point of the poller. Set the listener and passing the data and delay to run
     * the initial poll call on
     * It will run the initial poll call with the specified delay. Upon completion of every poll call,
     * we rely on [getIntervalDelay] call to decide the next interval delay on which we poll again.
     *
     * @param lifecycleOwner The [lifecycleOwner] which is using the polled data; We make this poller lifecycle aware in the sense that when we detect the [LifecycleOwner] is destroyed, we stop and tie-up everything.
     * @param pollerListener The [PollerListener] which is the callback for the event of success or failure of fetching
     * the data
     * @param initialDelay The initial delay with which we start polling
     */
    fun explicitStart(lifecycleOwner: LifecycleOwner? = null, pollerListener: PollerListener<T>, initialDelay: Long) {
        listener = pollerListener

        this.lifecycleOwner = lifecycleOwner

        // runBlocking holds the calling thread until the launch is queued, not until addObserver
        // runs; if the caller is already on the main thread, the observer is added only after this
        // call returns.
        runBlocking {
            scope.launch(Dispatchers.Main) {
                this@LifecycleAwarePoller.lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
            }
        }

        // A fresh Timer per start; only the first task uses initialDelay, and later tasks are
        // scheduled one-shot on this same timer from PollTask.
        timer = Timer()
        @Suppress("UNCHECKED_CAST")
        timer?.schedule(PollTask(this as LifecycleAwarePoller<Any>), initialDelay)
    }

    /**
     * Stops the poller
     * Cancel the timers and make them null
     * Set the lifecycle owner and the listener to null and cancel the job
     */
    fun stop() {
        // Lifecycle observers must be removed on the main thread. The owner is captured before it
        // is reset, and the removal is not cancelled along with the poll coroutines.
        val owner = lifecycleOwner
        scope.launch(Dispatchers.Main + NonCancellable) {
            owner?.lifecycle?.removeObserver(lifecycleObserver)
        }

        // Dropping the owner and listener here keeps the poller from holding the screen after
        // stop; any in-flight task then finds listener null and delivers nothing.
        lifecycleOwner = null
        listener = null

        // Cancelling the Timer discards every scheduled PollTask, and a task that calls schedule
        // on a cancelled timer would throw, so timer is nulled to make later schedule calls
        // no-ops.
        timer?.cancel()
        timer = null

        // Cancelling the SupervisorJob's children cancels every running poll coroutine, including
        // the one that may be calling stop() right now, while the job stays usable for a restart.
        job.cancelChildren()
    }

    /**
     * Use this if you want to stop the poller due to failure or other events.
     * Deliver the failure to [listener] and stop the poller
     * It also logs the failure through [NetworkConfigHolder] if it is not a [CancellationException]
     * @param exception The [Exception] which leads to the failure
     */
    suspend fun stopWithFailure(exception: Exception) {
        // Cancellation is the normal result of stop() cancelling the job, so it is delivered but
        // not logged as an error.
        if(exception !is CancellationException) {
            NetworkConfigHolder.communicator?.logException(exception)
        }
        // onError is always delivered on the main thread before stop() clears the listener;
        // reversing the order would drop the callback.
        withContext(Dispatchers.Main) {
            listener?.onError(exception)
        }
        stop()
    }

    /**
     * Contains all the successful and failure cases to be communicated. It also holds all the [Exception] details too
     */
    interface PollerListener<T> {
        fun onData(data: T)
        fun onError(exception: Exception)
    }

    /**
     * The data call we do every time the poller interval run out and we schedule next poll.
     * Return null or throw an exception to stop the poller with a failure
     */
    @Throws(ChatSdkInitializationException::class)
    abstract suspend fun fetchData(): T?

    /**
     * The boolean decider flag that controls the polling start. Every time the [fetchData] API returns, we take in
     * the result and check if we should further poll for the data based on this method.
     *
     * @param data : The [T] is the fetchData result contract
     */
    abstract fun shouldPoll(data: T): Boolean

    /**
     * Return the delay for which the timer has to be kept on. If the value returned is not positive,
     * the poller is stopped with a failure
     * @param data : The fetch data result contract
     */
    abstract fun getIntervalDelay(data: T): Long?

    /**
     * Contains all the custom exceptions for the Scheduled poller case
     */
    class PollerInternalException {
        // Raised when fetchData returns null.
        class NullWorkResult: Exception("The result of the polling task cannot be null")
        // Raised when getIntervalDelay returns zero or a negative value; the offending value goes
        // in the message.
        class IntervalDelayInvalidException(delay: Long): Exception("Polling interval delay cannot be smaller or equal to zero. Interval provided -> $delay")
        // Only logged, never sent to the listener: the lifecycle check stops the poller silently.
        class LifecycleCheckFailure(state: Lifecycle.State?): Exception("The lifecycle state check must at-least be Lifecycle.State.CREATED. Lifecycle state provided -> $state")
    }
}
