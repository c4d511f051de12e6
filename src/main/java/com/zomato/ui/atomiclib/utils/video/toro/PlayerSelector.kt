package com.zomato.ui.atomiclib.utils.video.toro

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/** Chooses which of the visible playable items of a [Container] play; the others are paused. */
interface PlayerSelector {

    /** The items of [items] (visible, in play order) that should play. */
    fun select(container: Container, items: ArrayList<Playable?>): Collection<Playable?>

    companion object {
        /** Plays the first visible item only. */
        @JvmField
        val DEFAULT: PlayerSelector = object : PlayerSelector {
            override fun select(container: Container, items: ArrayList<Playable?>): Collection<Playable?> =
                items.filterNotNull().take(1)
        }

        /** Plays nothing. */
        @JvmField
        val NONE: PlayerSelector = object : PlayerSelector {
            override fun select(container: Container, items: ArrayList<Playable?>): Collection<Playable?> = emptyList()
        }
    }
}
