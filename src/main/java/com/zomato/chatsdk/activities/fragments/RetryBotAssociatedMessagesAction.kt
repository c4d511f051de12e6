/*
 * Resends a primary bubble, then each dependent bubble in list order, pausing 100 ms before each
 * dependent.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal class RetryBotAssociatedMessagesAction(
    private val primaryMessage: Ref.ObjectRef<BaseBubbleData>,
    private val dependentMessages: List<BaseBubbleData>,
    private val fragment: ChatMainWindowFragment
) {
    suspend fun invoke() {
        // A null element skips the primary, but the dependents are still sent.
        primaryMessage.element?.let { fragment.sendBubbleData(it) }
        dependentMessages.forEach {
            delay(100)
            fragment.let { f -> f.sendBubbleData(it) }
        }
    }
}
