/*
 * Tracks which listeners want which MQTT topics, keeping a QoS and the newest timestamp for each
 * topic, and the listener-topic link in both directions. A topic needs a topicQos entry before
 * subscribe links a listener to it. unsubscribe breaks the links, and once a topic has no
 * subscribers left it drops the topic from both maps and returns it. Listeners are held weakly, as
 * WeakReference sets per topic and WeakHashMap keys, so they can be collected. allSubscription
 * rebuilds one subscribe request per listener from what is stored.
 */
package com.zomato.mqtt

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.WeakHashMap

class SubscriptionStore {
    /**
     * Maps a topic to (QoS, newest timestamp seen); within this class only updateTimestampIfNewer
     * changes the timestamp.
     */
    val topicQos: HashMap<String, Pair<Int, Long>> by lazy { HashMap() }
    val topicSubscribers: HashMap<String, HashSet<WeakReference<MqttListener>>> by lazy {
        HashMap()
    }
    val subscriberTopics: WeakHashMap<MqttListener, HashSet<String>> by lazy {
        WeakHashMap()
    }

    val topicHistory: HashMap<MqttListener, Long> by lazy { HashMap() }

    fun subscribe(subscriber: MqttListener, topic: String) {
        // Callers must put the topic into topicQos first; otherwise this throws
        // IllegalStateException and nothing is linked.
        if (!topicQos.containsKey(topic)) throw IllegalStateException("Topic not subscribed already")
        val topics = subscriberTopics.getOrPut(subscriber) {
            hashSetOf()
        }
        val subscribers = topicSubscribers.getOrPut(topic) {
            hashSetOf()
        }
        topics.add(topic)
        // A new WeakReference never equals an existing one, so the listener is added only when
        // no reference to it is held yet.
        if (subscribers.none { it.get() == subscriber }) subscribers.add(WeakReference(subscriber))
    }

    fun dumpState(log: (topic: String) -> Unit) {
        topicQos.forEach { (topic, pair) ->
            log("topic: $topic qos: ${pair.first} timestamp: ${pair.second}")
        }

        topicSubscribers.forEach { (topic, subscribers) ->
            log("subscribers for topic $topic: $subscribers")
        }

        subscriberTopics.forEach { (subscriber, topics) ->
            log("topics for subscriber $subscriber: $topics")
        }
    }

    fun updateTimestampIfNewer(timestamp: Long, topic: String): Pair<Boolean, Long> {
        topicQos[topic]?.let {
            // Returns (updated, previous timestamp). With 100 stored, a timestamp of 150 gives
            // (true, 100) and stores 150, while 100 or 90 gives (false, 100) and changes nothing.
            if (timestamp <= it.second) return Pair(false, it.second)
            topicQos[topic] = Pair(it.first, timestamp)
            return Pair(true, it.second)
        }
        // An unknown topic stores nothing and returns false with the given timestamp.
        return Pair(false, timestamp)
    }

    fun unsubscribe(subscriber: MqttListener, topicsToUnsubscribe: List<String>): ArrayList<String> {
        val topicsForGC = ArrayList<String>()
        topicsToUnsubscribe.forEach { topic ->
            subscriberTopics[subscriber]?.let {
                it.remove(topic)
            }
            topicSubscribers[topic]?.let {
                for (iterator in it) {
                    // Only the first matching reference is removed; subscribe holds a listener
                    // once per topic.
                    if (iterator.get() == subscriber) {
                        it.remove(iterator)
                        return@let
                    }
                }
            }
            topicSubscribers[topic]?.let {
                // Only a topic with no subscribers left is dropped from both maps and returned; a
                // topic that never had a subscriber set is not returned.
                if (it.size == 0) {
                    topicSubscribers.remove(topic)
                    topicQos.remove(topic)
                    topicsForGC.add(topic)
                }
            }
        }
        subscriberTopics[subscriber]?.let {
            // A listener with no topics left is forgotten, so allSubscription builds no request
            // for it.
            if (it.size == 0) {
                subscriberTopics.remove(subscriber)
            }
        }
        return topicsForGC
    }

    /**
     * One subscribe request per stored subscriber, for all its topics at their stored QoS; the
     * manager queues them again after the connection is lost.
     */
    fun allSubscription(): List<SubscribeRequest> {
        val requests = ArrayList<SubscribeRequest>()
        subscriberTopics.forEach { (subscriber, topics) ->
            if (topics.isNotEmpty()) {
                requests.add(
                    SubscribeRequest(
                        topics.map { TopicSubscription(it, topicQos[it]?.first ?: 0) }.toMutableList(),
                        subscriber
                    )
                )
            }
        }
        return requests
    }
}
