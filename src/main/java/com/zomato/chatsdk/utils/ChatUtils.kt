package com.zomato.chatsdk.utils

import androidx.core.net.toUri
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState

/**
 * Small checks the chat screens share: whether an event comes from the signed-in user, and
 * whether a file lies in the app's own storage.
 */
object ChatUtils {

    /**
     * Whether [clientId] and [userId] are the signed-in user's; both must match.
     */
    @JvmStatic
    fun isCurrentUser(clientId: Int?, userId: String?): Boolean {
        val session = ChatSdkState.sdkInit ?: return false
        return clientId == session.clientId && userId == session.userId
    }

    /**
     * Whether the file at [path] (a path or a file uri) lies under the app's data directory, so the
     * SDK may delete it.
     */
    @JvmStatic
    fun isInAppStorage(path: String): Boolean {
        val filePath = if (path.startsWith("file:")) path.toUri().path ?: return false else path
        val dataDir = ChatSdkState.getAppContext().applicationInfo.dataDir
        return filePath.startsWith(dataDir)
    }
}
