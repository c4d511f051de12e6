/*
 * Labels the current thread MAIN if its looper is the main looper, otherwise IO.
 */
package com.calvizo.base.utility.constants

import android.os.Looper

annotation class ThreadType{
    companion object ThreadNameResolver {
        fun currentThreadName() : String {
            return if (Looper.myLooper() == Looper.getMainLooper()) "MAIN" else "IO"
        }
    }
}
