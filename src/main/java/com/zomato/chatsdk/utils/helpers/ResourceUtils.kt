/*
 * Forwards each call unchanged to ResourceUtils2; the three string getters all return the same
 * string for the same id.
 */
package com.zomato.chatsdk.utils.helpers

import androidx.annotation.StringRes

/**
 * The chat SDK's resource and connectivity helpers (see [ResourceUtils2]) under the name most
 * callers use.
 */
object ResourceUtils {

    @JvmStatic
    fun getString(@StringRes id: Int): String = ResourceUtils2.getString(id)

    @JvmStatic
    fun getString3(@StringRes id: Int): String = ResourceUtils2.getString(id)

    @JvmStatic
    fun getString4(@StringRes id: Int): String = ResourceUtils2.getString(id)

    /**
     * The spread operator passes the format arguments on as separate values, not as one array.
     */
    @JvmStatic
    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any): String =
        ResourceUtils2.getFormattedString(id, *formatArgs)

    @JvmStatic
    fun getDimensionOffset(dimensionId: Int): Int = ResourceUtils2.getDimensionOffset(dimensionId)

    @JvmStatic
    fun getDimensionPixelSize(dimensionId: Int): Int = ResourceUtils2.getDimensionPixelSize(dimensionId)

    @JvmStatic
    fun isNetworkConnected(): Boolean = ResourceUtils2.isNetworkConnected()
}
