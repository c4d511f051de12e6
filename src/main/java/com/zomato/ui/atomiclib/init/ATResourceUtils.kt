package com.zomato.ui.atomiclib.init

import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/** Reads the atomic library's resources through the application context that [AtomicLibInit] holds. */
object ATResourceUtils {

    /** A string resource. */
    @JvmStatic
    fun getString(@StringRes id: Int): String = AtomicLibInit.getString(id)

    /** A dimension resource as a pixel offset. */
    @JvmStatic
    fun getDimensionOffset(@DimenRes id: Int): Int = AtomicLibInit.getDimensionOffset(id)
}
