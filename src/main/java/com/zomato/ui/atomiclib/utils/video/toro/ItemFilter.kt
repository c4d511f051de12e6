package com.zomato.ui.atomiclib.utils.video.toro

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/** Picks, from the playable items of a [Container], those that qualify (for example by visibility). */
interface ItemFilter {

    /** The items of [items] that qualify, in their order. */
    fun filter(container: Container, items: ArrayList<Playable>): Collection<Playable>
}
