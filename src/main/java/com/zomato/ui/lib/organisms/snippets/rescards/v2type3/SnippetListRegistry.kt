/*
 * Singleton holding a shared mutable list of snippet cards and a count.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

object SnippetListRegistry {
    val snippets : ArrayList<ZV2ResCardSnippetType3> = ArrayList()
        get() = field
    var count : Int = 0
}
