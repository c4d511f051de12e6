/*
 * Process-wide pool of prebuilt cards, handed out in order by nextIndex.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

object CardTypePool {
    val pool: ArrayList<ZV2ResCardType16?> = arrayListOf()
    var nextIndex = 0
}
