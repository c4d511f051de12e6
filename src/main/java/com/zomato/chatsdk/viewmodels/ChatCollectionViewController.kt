package com.zomato.chatsdk.viewmodels

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.ref.WeakReference

/**
 * Controls the message list of the chat screen [activity]: resends its failed messages through the
 * screen's [ChatSDKMainActivityVM].
 */
class ChatCollectionViewController(activity: Activity) {

    private val activityRef = WeakReference(activity)

    /**
     * The queued messages whose ids are in [messageIds] get their retry count reset, and the send
     * queue is restarted unless a send is already running.
     */
    fun retrySendingFailedMessages(messageIds: MutableSet<Long>) {
        val activity = activityRef.get() ?: return
        val owner = activity as? ViewModelStoreOwner ?: return
        val vm = ViewModelProvider(owner)[ChatSDKMainActivityVM::class.java]
        vm.messageQueue.filter { it.messageId?.toLongOrNull() in messageIds }.forEach { it.retryCount = 0 }
        if (!vm.isConnected) vm.sendNextQueuedMessage(activity)
    }
}
