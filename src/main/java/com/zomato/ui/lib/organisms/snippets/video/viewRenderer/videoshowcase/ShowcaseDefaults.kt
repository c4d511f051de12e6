/*
 * Holds a shared mutable counter and list of showcase view holders.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

internal object ShowcaseDefaults {
    var count = 0
    val viewHolders = ArrayList<ShowcaseViewHolder>()
}
