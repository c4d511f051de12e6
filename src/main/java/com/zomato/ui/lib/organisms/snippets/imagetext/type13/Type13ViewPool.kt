package com.zomato.ui.lib.organisms.snippets.imagetext.type13

/**
 * Process-wide state; count is kept separately from the size of the instances list.
 */
object Type13ViewPool {
    val instances: ArrayList<ZImageTextSnippetType13?> = ArrayList()
    var count: Int = 0
}
