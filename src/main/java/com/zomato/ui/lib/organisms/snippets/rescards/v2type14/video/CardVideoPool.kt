package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

/**
 * Pre-created card views that the renderer hands out in order when auto play is on.
 */
object CardVideoPool {
    /**
     * The renderer hands views out in list order and never returns them, so each view is used once
     * until poolIndex is reset.
     */
    val pool: ArrayList<CardVideoView> = arrayListOf()
    var poolIndex: Int = 0
}
