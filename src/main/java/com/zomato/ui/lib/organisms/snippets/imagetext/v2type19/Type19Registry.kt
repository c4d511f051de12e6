/*
 * Shared mutable counter and snippet list, exposed as static Java fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

object Type19Registry {
    @JvmField
    var count: Int = 0
    @JvmField
    val snippets: ArrayList<ZV2ImageTextSnippetType19> = ArrayList()
}
