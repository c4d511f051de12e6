/*
 * Holds up to capacity values by Int key in insertion order and drops the oldest once put goes
 * over the limit. A ConcurrentHashMap finds nodes by key, while a doubly linked list between the
 * head and tail sentinels keeps their order. Every public method except the capacity accessors is
 * synchronized, so the map and the list change together. Putting an existing key moves it to the
 * newest end; get does not reorder.
 */
package com.calvizo.calvizoCommonsKit.utils.helpers

import java.util.concurrent.ConcurrentHashMap

class ConcurrentLinkedHashMap<T> {

    private val data = ConcurrentHashMap<Int, Node<T>>()
    private val head = Node<T>(-1, null)
    private val tail = Node<T>(-1, null)
    var capacity: Int = 20
        set(value) {
            field = value
        }

    constructor(capacity: Int = 20) {
        this.capacity = capacity
        head.next = tail
        tail.prev = head
    }

    data class Node<T>(val key: Int, val value: T? = null) {
        var next: Node<T>? = null
        var prev: Node<T>? = null
    }

    @Synchronized
    operator fun get(key: Int): T? {
        return data[key]?.value
    }

    @Synchronized
    fun put(key: Int, value: T) {
        if (data.containsKey(key)) {
            unlink(data[key]!!)
        }
        val node = Node(key, value)
        tail.prev?.let { prev ->
            prev.next = node
            node.prev = prev
            node.next = tail
            tail.prev = node
            data[node.key] = node
        }
        // A put adds at most one entry, so one eviction is enough: with capacity 2 holding keys 1
        // and 2, put(3) unlinks 1.
        if (data.size > capacity) {
            head.next?.let { unlink(it) }
        }
    }

    private fun unlink(node: Node<T>): Node<T>? {
        // A node without both links is already detached, so it is left out of data removal.
        val prev = node.prev ?: return null
        val next = node.next ?: return null
        prev.next = next
        next.prev = prev
        return data.remove(node.key)
    }

    @Synchronized
    fun remove(key: Int) {
        if (data.containsKey(key)) {
            unlink(data[key]!!)
        }
    }

    /**
     * Evicts the oldest entries until no more than [capacity] remain, as after a lowered capacity.
     */
    @Synchronized
    fun resize() {
        while (data.size > capacity) {
            val oldest = head.next ?: return
            if (oldest === tail) return
            unlink(oldest)
        }
    }

    /** Drops every entry. */
    @Synchronized
    fun clear() {
        data.clear()
        head.next = tail
        tail.prev = head
    }
}
