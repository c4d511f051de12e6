/*
 * Static helpers that read resources and network state through the SDK's application context, so
 * callers need no Context of their own. Several members only forward to another member under a
 * second name, and each returns exactly what that member returns.
 */
package com.zomato.chatsdk.utils.helpers

import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.StringRes
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.init.ChatSdkManager

object ResourceUtils2 {

    @JvmStatic
    fun getDimensionOffset(dimensionId: Int): Int {
        val context = ChatSdkManager.application
        // getDimensionPixelOffset truncates the scaled value toward zero, so a dimension of 10.6px
        // gives 10.
        return context.resources.getDimensionPixelOffset(dimensionId)
    }

    @JvmStatic
    fun getString(@StringRes id: Int): String {
        val context = ChatSdkManager.application
        return context.resources.getString(id)
    }

    @JvmStatic
    fun getFormattedString(
        @StringRes id: Int,
        vararg formatArgs: Any,
    ): String {
        val context = ChatSdkManager.application
        // The arguments fill the string's format specifiers as in String.format, and supplying
        // fewer than the string needs throws.
        return context.resources.getString(id, *formatArgs)
    }

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        return try {
            // The safe cast leaves the manager null if the service is absent or of another type,
            // and that case reads as not connected.
            val connectivityManager =
                ChatSdkManager
                    .application
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val activeNetworkInfo = connectivityManager?.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, true)
            false
        }
    }

    /**
     * This object, for callers that reach the helpers through an instance.
     */
    @JvmStatic
    val instance: ResourceUtils2
        get() = this

    /**
     * Same as [getString].
     */
    @JvmStatic
    fun getString3(@StringRes id: Int): String = getString(id)

    /**
     * Same as [getString].
     */
    @JvmStatic
    fun getString4(@StringRes id: Int): String = getString(id)

    /**
     * Returns the unrounded pixel value, so 10.6px stays 10.6.
     */
    @JvmStatic
    fun getDimension(dimensionId: Int): Float =
        ChatSdkManager.application.resources.getDimension(dimensionId)

    /**
     * Same as [getDimensionOffset].
     */
    @JvmStatic
    fun getDimensionPixelOffset(dimensionId: Int): Int = getDimensionOffset(dimensionId)

    /**
     * Rounds to whole pixels and keeps a nonzero dimension at least 1, so 10.6px gives 11.
     */
    @JvmStatic
    fun getDimensionPixelSize(dimensionId: Int): Int =
        ChatSdkManager.application.resources.getDimensionPixelSize(dimensionId)

    /**
     * Same as [isNetworkConnected].
     */
    @JvmStatic
    fun isActive(): Boolean = isNetworkConnected()
}
