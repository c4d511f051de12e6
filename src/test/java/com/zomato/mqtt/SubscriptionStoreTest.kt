/*
 * Drives SubscriptionStore directly. A test seeds a topicQos entry to stand for the broker's
 * subscription, subscribes listeners, then unsubscribes them. It checks which topics unsubscribe
 * returns for release and what is left in topicQos and subscriberTopics.
 */
package com.zomato.mqtt

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The MQTT subscription book-keeping: listeners attach only to topics subscribed at the broker, a
 * topic is released when its last listener leaves, and message timestamps only move forward.
 */
class SubscriptionStoreTest {

    /**
     * The listener does nothing; the tests only need distinct listener instances.
     */
    private class Listener : MqttListener {
        override fun onBackgroundToForeground(timeStamp: Long) = Unit
        override fun onTopicSubscribed(topics: Array<String>) = Unit
        override fun onMessageReceived(topic: String?, message: String?) = Unit
    }

    @Test(expected = IllegalStateException::class)
    fun refusesAListenerForATopicNotSubscribedAtTheBroker() {
        // "order/1" has no topicQos entry, so subscribe throws.
        SubscriptionStore().subscribe(Listener(), "order/1")
    }

    @Test
    fun releasesATopicOnlyWhenItsLastListenerLeaves() {
        val store = SubscriptionStore()
        val first = Listener()
        val second = Listener()
        store.topicQos["order/1"] = Pair(1, 100L)
        store.subscribe(first, "order/1")
        store.subscribe(second, "order/1")

        // The first listener leaves while the second stays, so nothing is released and the topic
        // is kept.
        assertEquals(emptyList<String>(), store.unsubscribe(first, listOf("order/1")))
        assertEquals(listOf("order/1"), store.unsubscribe(second, listOf("order/1")))
        assertFalse(store.topicQos.containsKey("order/1"))
        assertTrue(store.subscriberTopics.isEmpty())
    }

    @Test
    fun aListenerSubscribedTwiceReleasesTheTopicWhenItLeaves() {
        val store = SubscriptionStore()
        val listener = Listener()
        store.topicQos["order/1"] = Pair(1, 100L)
        store.subscribe(listener, "order/1")
        store.subscribe(listener, "order/1")

        // A second subscribe by the same listener does not count twice: its one unsubscribe
        // releases the topic.
        assertEquals(listOf("order/1"), store.unsubscribe(listener, listOf("order/1")))
        assertFalse(store.topicQos.containsKey("order/1"))
    }

    @Test
    fun storesOnlyANewerTimestamp() {
        val store = SubscriptionStore()
        store.topicQos["order/1"] = Pair(1, 100L)

        // 150 is newer than the stored 100, so the call answers true with the previous timestamp,
        // 100.
        assertEquals(Pair(true, 100L), store.updateTimestampIfNewer(150L, "order/1"))
        // 120 is older than the now-stored 150, so the call answers false and 150 stays.
        assertEquals(Pair(false, 150L), store.updateTimestampIfNewer(120L, "order/1"))
        // For a topic with no entry, the call answers false with the given timestamp.
        assertEquals(Pair(false, 7L), store.updateTimestampIfNewer(7L, "unknown"))
    }
}
