package com.zomato.ui.atomiclib.init

import com.google.gson.Gson

/** The atomic library's links to its host app: the host's Gson and its error reporting. */
object AtomicUiKit {

    /** The host app's Gson, or null before start-up. */
    @JvmStatic
    fun getGson(): Gson? = AtomicLibInit.gson

    /** Reports [throwable] to the host app. */
    @JvmStatic
    fun logException(throwable: Throwable) = AtomicLibInit.logException(throwable)
}
