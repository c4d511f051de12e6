package com.ralvovio.plugins.exceptions

import android.app.Application
import com.ralvovio.Pluto
import timber.log.Timber

/**
 * Dev-build plugin that records every uncaught exception of the app (thread and stack trace)
 * before the previous handler takes it, so crashes can be looked at afterwards.
 */
class PlutoExceptionsPlugin : Pluto.Plugin {
    override val id: String = "exceptions"

    /**
     * The uncaught exceptions recorded so far, newest last.
     */
    val recordedExceptions: MutableList<String> = ArrayList()

    override fun onInstall(application: Application) {
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            recordedExceptions.add("${thread.name}: ${throwable.stackTraceToString()}")
            Timber.e(throwable, "Uncaught exception on ${thread.name}")
            previousHandler?.uncaughtException(thread, throwable)
        }
    }
}
