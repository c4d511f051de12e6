package com.calvizo.monitoring.crash.base

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class BaseFirebaseCrashMonitoring {

    companion object {
        protected const val KEY_USER_ID = "user_id"

        @JvmStatic
        fun isNotBlank(value: String): Boolean = !value.isBlank()
    }

    /**
     * One thread runs submitted work in submission order, so queued log messages keep their
     * relative order.
     */
    protected val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    abstract fun recordException(throwable: Throwable)

    abstract fun setCustomKey(key: String, value: String)

    abstract fun setUserId(userId: String)

    abstract fun clearUserId()

    abstract fun logMessage(message: String)

    fun logEvent(
        type: String,
        event: String,
        subTitle: String? = null,
        extraData: String? = null,
    ) {
        // Blank or null subTitle and extraData are dropped, e.g. "net | fail" rather than "net |
        // fail |  | ".
        logMessage("$type | $event${if (subTitle != null && isNotBlank(subTitle)) " | $subTitle" else ""}${if (extraData != null && isNotBlank(extraData)) " | $extraData" else ""}")
    }

    /** Same as [setCustomKey]; the name the device-info code calls. */
    fun setKey(key: String, value: String) = setCustomKey(key, value)

    /** Logs an event as [logEvent] does, with severity as type and code as event. */
    fun log(
        severity: String,
        code: String,
        message: String? = null,
        metaData: String? = null,
    ) = logEvent(severity, code, message, metaData)

    /** Leaves a breadcrumb for a screen event, with the page name and url as the detail fields. */
    fun logBreadCrumb(
        type: String,
        event: String,
        pageName: String? = null,
        url: String? = null,
    ) = logEvent(type, event, pageName, url)
}
