/*
 * Supplies a player selector that keeps only those playables whose player view shows more than 65%
 * of its area inside the container, and skips null entries.
 */
package com.zomato.ui.atomiclib.utils.video.toro

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

object ViewabilityFilters {
    internal val visibleItemFilter: PlayerSelector = object : PlayerSelector {
        override fun select(
            container: Container,
            items: ArrayList<Playable?>,
        ): Collection<Playable?> {
            val filtered = ArrayList<Playable>()
            for (item in items) {
                if (item == null) continue
                val visiblePercentage = VisibilityCalculator.visibleAreaFraction(item.getPlayerView(), container)
                // The test is strict, so a fraction of exactly 0.65 is dropped.
                if (visiblePercentage > 0.65) filtered.add(item)
            }
            return filtered
        }
    }
}
