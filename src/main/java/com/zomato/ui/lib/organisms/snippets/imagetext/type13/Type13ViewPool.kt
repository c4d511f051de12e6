package com.zomato.ui.lib.organisms.snippets.imagetext.type13

/**
 * Process-wide state; count is kept separately from the size of the instances list.
 */
object Type13ViewPool {
    val instances: ArrayList<ZImageTextSnippetType13?> = ArrayList()
    var count: Int = 0

    /**
     * Takes a pre-inflated snippet out of the pool, so it is handed to one holder only; null when
     * the pool is empty.
     */
    fun getSnippet(): ZImageTextSnippetType13? {
        if (instances.isEmpty()) return null
        return instances.removeAt(instances.size - 1)
    }
}
