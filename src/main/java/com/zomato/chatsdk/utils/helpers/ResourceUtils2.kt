package com.zomato.chatsdk.utils.helpers

import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.StringRes
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.init.ChatSdkManager

/**
 * Resource and connectivity helpers that always read from ChatSdkManager.application, so they work
 * without a caller-supplied Context.
 */
object ResourceUtils2 {

    @JvmStatic
    fun getDimensionOffset(dimensionId: Int): Int {
        val context = ChatSdkManager.application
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
        // Format arguments are spread into the resource's placeholders; a count or type mismatch
        // throws from the formatter.
        return context.resources.getString(id, *formatArgs)
    }

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        // Any failure, including a missing service, is reported to the tracker and treated as
        // offline rather than thrown.
        return try {
            val connectivityManager =
                ChatSdkManager
                    .application
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val activeNetworkInfo = connectivityManager?.activeNetworkInfo
            // A null active network counts as disconnected.
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, true)
            false
        }
    }
}
