/*
 * Holds a bookmark interaction only weakly, so the holder alone does not keep it reachable.
 */
package com.zomato.android.zcommons.bookmark

import java.lang.ref.WeakReference

class WeakInteractionHolder (interaction: BookmarkInteraction) {
    @JvmField
    val interactionRef: WeakReference<BookmarkInteraction>

    init {
        interactionRef = WeakReference<BookmarkInteraction>(interaction)
    }
}
