/*
 * Asks an external app, through an intent check and a content-provider query, whether its login
 * option should be shown, and caches the answer. canLoginWithZomato holds a mutex for its whole
 * run, so concurrent callers wait their turn. It runs the query on a fresh IO scope, waits up to
 * 2000 ms, and reads the first row's first column as a strict boolean. canFetchZToken wraps that
 * check in bypass and configuration rules and reports through onTrue or onFalse. close cancels the
 * shared signal, the last cursor and the scope.
 */
package com.calvizo.consumerappsdk.ui.screens.login.utils

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.SystemClock
import androidx.core.content.ContentResolverCompat
import androidx.core.os.CancellationSignal
import com.calvizo.calvizoCommonsKit.utils.extensions.runOnBoolean
import com.daldelia.quickdelivery.common.helpers.ContactHelper
import com.daldelia.quickdelivery.common.helpers.InternationalOrderFlowHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.io.Closeable
import java.lang.ref.WeakReference

class ZLoginUtil : Closeable {
    private var queryInProgress = false
    /**
     * queryInProgress is false at this point, so the mutex starts unlocked.
     */
    private val mutex = Mutex(queryInProgress)
    /**
     * Holds the elapsedRealtime of the last query that got past the intent check; it is 0 until
     * then.
     */
    private var lastQueryTime = 0L
    private var showLoginButton = false
    private var scope: CoroutineScope? = null
    private var cursorRef: WeakReference<Cursor>? = null
    private val cancellationSignal: CancellationSignal =
        CancellationSignal().apply {
            setOnCancelListener { Timber.d("cursor : cancellation signal RECEIVED") }
        }
    companion object {
        /**
         * Column index of show_login_button, the only column in the projection.
         */
        private const val ZERO = 0
    }

    @Suppress("MagicNumber", "CheckResult")
    suspend fun canLoginWithZomato(context: Context, onFailCallback:() -> Unit) : Boolean {
        mutex.withLock {
            queryInProgress = true
            // Example: with the last query at 10000 ms and a call at 15000, the gap is 5000, which
            // is within 6000, so the cached value returns. At 16500 the gap is 6500, so a new
            // query runs.
            val timeElapsedSinceLastQuery = SystemClock.elapsedRealtime() - lastQueryTime
            if (timeElapsedSinceLastQuery <= 6000) {
                queryInProgress = false
                return showLoginButton
            }

            // If no activity resolves this action, false returns without updating lastQueryTime,
            // so the next call checks again.
            val loginConsentIntent = Intent("com.application.zomato.loginConsent")
            if (context.packageManager?.let {
                    loginConsentIntent.resolveActivity(
                        it
                    )
                } == null) {
                queryInProgress = false
                return false
            }

            // Cancels any scope left over from an earlier call before a new one is created.
            scope?.cancel()

            val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
                onFailCallback.invoke()
            }
            // The IO dispatcher keeps the blocking provider query off the caller's thread.
            scope = CoroutineScope(Dispatchers.IO + exceptionHandler)
            var queriedCursor: Cursor? = null
            val job = scope?.launch {
                try {
                    val contentResolver = context.contentResolver
                    if(contentResolver == null) {
                        showLoginButton = false
                        queryInProgress = true
                        return@launch
                    }
                    val cursor = ContentResolverCompat.query(
                        contentResolver,
                        Uri.parse("content://com.application.zomato.ZomatoDataContentProvider/show_login_button"),
                        arrayOf("show_login_button"),
                        null,
                        null,
                        null,
                        cancellationSignal
                    )

                    // This is written inside the IO coroutine and read only after the join below.
                    queriedCursor = cursor
                    cursorRef = WeakReference(cursor)
                }
                catch (e: Exception) {
                    Timber.d("cursor :  exception $e")
                    showLoginButton = false
                }
            }

            // join returns Unit, so this block yields null only when the 2000 ms limit runs out.
            withTimeoutOrNull(2000) {
                job?.join()
            } ?: run {
                showLoginButton = false
            }

            job?.cancel()
            scope?.cancel()

            // Every path past the intent check sets this, so even a timed-out or failed query
            // starts the 6000 ms cache window.
            lastQueryTime = SystemClock.elapsedRealtime()

            // use closes the cursor after reading. An empty cursor, or any string other than
            // exactly true or false, gives false. With no cursor, false returns and
            // showLoginButton is left as it was.
            val show =
                queriedCursor?.use { queried ->
                    if (queried.moveToFirst()) {
                        queried.getString(ZERO).toBooleanStrictOrNull() ?: false
                    } else {
                        false
                    }
                } ?: run {
                    queryInProgress = false
                    return false
                }

            showLoginButton = show
            queryInProgress = false
            return show
        }
    }

    override fun close() {
        // The query was given this signal, so cancelling it lets a provider query that is still
        // running abort.
        cancellationSignal.cancel()
        cursorRef?.get()?.close()
        cursorRef?.clear()
        scope?.cancel()
    }

    /*
    *  Valid Cases :
    *   1. Bypass enabled -> trigger onTrue without asking the Zomato app
    *   2. Login config (or, without one, a non-international order flow) allows it -> ask the Zomato app via canLoginWithZomato
    * */
    suspend fun canFetchZToken(context: Context?, onTrue:() -> Any?, onFalse:() -> Any?) {
        coroutineScope {
            if(context == null) {
                onFalse.invoke()
                return@coroutineScope
            }
            runCatching {
                // This short-circuits. A bypass skips every other check. Otherwise a present
                // config's isLoginWithZEnabled must be true, or, with no config, the flow must be
                // non-international, before canLoginWithZomato runs with onFalse as its failure
                // callback.
                val canLoginWithZTokenAndSuccess = LoginUtils.isBypassEnabled() || (ContactHelper.getOrderFlowHelper().let { checkoutFlowHelper ->
                    InternationalOrderFlowHelper.getLoginConfigResponse()
                        ?.isLoginWithZEnabled ?: !checkoutFlowHelper.isInternationalOrderFlow()
                } && canLoginWithZomato(context) { onFalse() })
                canLoginWithZTokenAndSuccess.runOnBoolean({ onTrue() }, { onFalse() })
            }.onFailure {
                // Any exception from these checks is logged twice, once wrapped with the
                // ZOMATO_LOGIN prefix and once under that tag, and is then reported through
                // onFalse.
                Timber.e(Throwable("ZOMATO_LOGIN: ${it.message}", it))
                Timber.tag("ZOMATO_LOGIN").e(it)
                onFalse.invoke()
            }
        }
    }
}
