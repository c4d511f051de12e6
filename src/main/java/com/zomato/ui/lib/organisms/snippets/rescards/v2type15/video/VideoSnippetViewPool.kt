/*
 * Singleton that gives every caller one shared, mutable list of VideoSnippetView instances and one
 * counter.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

object VideoSnippetViewPool {
    val videoDataList = arrayListOf<VideoSnippetView>()
    var activeCount = 0
}
