/*
 * Turns the current stack, or a throwable's trace, into JSON through BaseGsonParser under the
 * given tag.
 */
package com.zomato.commons.helpers

import android.util.Log

import com.zomato.commons.network.BaseGsonParser

object StackTraceUtils {
    private const val MAX_FRAMES = 5
    const val PACKAGE_PREFIX = "com.zomato"

    const val UNKNOWN_VALUE = "unknown"

    @JvmStatic
    fun buildStackTraceJson(packageName: String, ctx: String): String? {
        val list = ArrayList<StackTrace>()
        val stack = Thread.currentThread().stackTrace
        var count = 0

        // Frames run innermost first, and only the first five whose class starts with packageName
        // are kept; with PACKAGE_PREFIX, this method's own frame takes one of the five.
        for (frame in stack) {
            if (count >= MAX_FRAMES) break

            val className = frame.className
            if (!className.startsWith(packageName)) continue

            val fileName = frame.fileName ?: ""
            val methodName = frame.methodName ?: ""
            val lineNumber = frame.lineNumber

            list.add(
                StackTrace(
                    fileName, methodName, lineNumber
                )
            )
            count++
        }

        return BaseGsonParser.toJson(list, ctx)
    }
    @JvmStatic
    fun throwableToJson(ctx: String, ex: Throwable): String? {
        val trace = Log.getStackTraceString(ex)
        // The whole trace text goes into the first field, with an empty second field and 0.
        return BaseGsonParser.toJson(StackTrace(trace, "", 0), ctx)
    }

}
