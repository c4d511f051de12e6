/*
 * Routes activity results back to a screen. In onCreate it registers a StartActivityForResult
 * callback under requestKey. launchIntent starts one intent at a time, only while resumed, and
 * remembers the request code and data. The callback then offers the result to each handler in turn
 * until one reports it handled. savePendingState, restoreRequestKey and restorePendingRequest
 * carry the key and pending code across recreation, so the key should be restored before onCreate
 * registers with it.
 */
package com.calvizo.calvizoCommonsKit.utils.intenthandler

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber
import java.util.UUID

/**
 * IntentLauncher class
 * @param screenIdentifier: identifier of the screen owning the intent handler, for eg. FragmentSimpleName; it is used
 * to build the key under which the request key is saved in the instance state.
 * @param resultHandler: The main handler for the intent result
 * @param registry: ActivityResultRegistry for the intent handler
 * @param lifecycle: Lifecycle the intent handler observes
 * @param resultHandlers: Additional handlers for the intent result
 * @param onBeforeLaunch: Invoked before every launch attempt
 *
 * The class abstracts away the handling of activity result for easier implementation of result handling while providing context and data
 */
class IntentLauncher(
    val screenIdentifier: String,
    val resultHandler: IntentResultHandler? = null,
    val registry: ActivityResultRegistry?,
    val lifecycle: Lifecycle,
    val resultHandlers: List<IntentResultHandler> = emptyList(),
    var onBeforeLaunch: (() -> Unit)? = null
) : DefaultLifecycleObserver {

    companion object {
        private val TAG: String? = IntentLauncher::class.simpleName
        private const val INTENT_REQUEST_CODE_KEY = "INTENT_REQUEST_CODE_KEY"
    }

    fun launchWithoutData(requestCode: IntentRequestCode, intent: Intent) {
        launchIntent(requestCode, intent, null)
    }

    /**
     * Bundle key for requestKey; it includes screenIdentifier so launchers of different screens
     * can save into one Bundle.
     */
    private val stateKey = "intent_identifier_$screenIdentifier"
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var resumed = false
    /**
     * Stays non-null while a launch is outstanding; it blocks a second launch and tells the
     * callback which request a result belongs to.
     */
    internal var pendingRequestCode: IntentRequestCode? = null
    /**
     * Kept only in memory, because savePendingState stores the request code and key but not this
     * data.
     */
    internal var pendingResultData: IntentResultHandlerData? = null
    private var requestKey: String = ""

    init {
        // Lifecycle events from this observer drive registration in onCreate and the resumed flag.
        lifecycle.addObserver(this)
    }

    fun launchIntent(reason: IntentRequestCode, intent: Intent, data: IntentResultHandlerData?) {
        onBeforeLaunch?.invoke()
        pendingResultData = data
        when {
            // The code is set before launching so the result callback can find it.
            resumed && pendingRequestCode == null -> {
                pendingRequestCode = reason
                try {
                    launcher?.launch(intent)
                } catch (e: IllegalStateException) {
                    // Clearing the code after a failed launch lets a later launch proceed.
                    pendingRequestCode = null
                    Timber.e(e)
                }
            }

            else -> {
                // A refused launch is only logged, and the intent is dropped.
                if (pendingRequestCode != null) {
                    Timber.e(Throwable("Multiple active intents detected - current: $pendingRequestCode, new: $reason"))
                }
                if (!resumed) {
                    Timber.e(Throwable("Cannot launch intent $reason in inactive state"))
                }
            }
        }
    }

    fun restoreRequestKey(savedInstanceState: Bundle?) {
        // A saved, non-blank key wins. Otherwise a fresh UUID is used, prefixed with TAG and
        // screenIdentifier when a key already existed.
        requestKey = savedInstanceState?.getString(stateKey)?.takeIf { it.isNotBlank() }
            ?: if (requestKey.isEmpty()) {
                UUID.randomUUID().toString()
            } else {
                "${TAG}_${screenIdentifier}_${UUID.randomUUID()}"
            }
    }

    fun restorePendingRequest(savedInstanceState: Bundle?) {
        // The as? cast yields null when nothing was saved, which clears any pending request.
        pendingRequestCode = savedInstanceState?.getSerializable(INTENT_REQUEST_CODE_KEY) as? IntentRequestCode
    }

    fun savePendingState(outState: Bundle?) {
        outState?.let {
            it.putSerializable(INTENT_REQUEST_CODE_KEY, pendingRequestCode)
            it.putString(stateKey, requestKey)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry?.register(
            requestKey,
            owner,
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            val requestCode = pendingRequestCode
            val data = pendingResultData
            // Pending state is cleared before dispatch so a handler can start a new launch from
            // within its callback.
            pendingRequestCode = null
            pendingResultData = null
            if (requestCode == null) {
                Timber.e(IllegalStateException("Received result without pending request"))
                return@register
            }
            handlersList.map { handler ->
                val handled = if (result.resultCode == Activity.RESULT_CANCELED) {
                    handler.handleCancel(requestCode)
                } else {
                    handler.handleResult(requestCode, result, data)
                }
                // The first handler returning true stops dispatch; resultHandler is asked before
                // resultHandlers.
                if (handled) return@register
            }
        }
    }

    /**
     * Rebuilt on each access; a null resultHandler is filtered out.
     */
    private val handlersList: List<IntentResultHandler>
        get() = listOf(resultHandler).plus(resultHandlers).filterNotNull()

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops observing and drops onBeforeLaunch so the launcher no longer calls back into the
        // destroyed owner.
        lifecycle.removeObserver(this)
        this.onBeforeLaunch = null
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
    }
}
