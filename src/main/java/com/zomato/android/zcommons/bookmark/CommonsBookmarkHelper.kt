package com.zomato.android.zcommons.bookmark

import java.util.concurrent.CopyOnWriteArrayList

open class CommonsBookmarkHelper  {

    /**
     * CopyOnWriteArrayList lets observers be added or removed while another thread iterates the
     * list, at the cost of copying on every write.
     */
    @JvmField
    val observers: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList<Any>()

    /**
     * Registers a bookmark observer; one already registered is not added twice.
     */
    fun addObserver(observer: WeakInteractionHolder) {
        observers.addIfAbsent(observer)
    }

    fun removeObserver(observer: WeakInteractionHolder) {
        observers.remove(observer)
    }

}
