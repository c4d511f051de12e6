/*
 * Shared, mutable, process-wide list of snippet views and a counter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type33

object ZV2ImageTextSnippetType33Registry {
    val instances = arrayListOf<ZV2ImageTextSnippetType33>()
    var instanceCount = 0
}
