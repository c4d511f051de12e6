/*
 * Holds one shared, mutable list of type-16 snippets and a separate counter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

object SnippetInstanceRegistry {
    @JvmField
    val snippets: ArrayList<ZV2ImageTextSnippetType16> = ArrayList()
    @JvmField
    var count: Int = 0
}
