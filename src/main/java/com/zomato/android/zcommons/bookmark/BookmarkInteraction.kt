/*
 * Callbacks a bookmark observer gets, with its weak holder, when a bookmark is added or removed.
 */
package com.zomato.android.zcommons.bookmark

interface BookmarkInteraction {
    fun onBookmarkAdded(entityHolder: WeakInteractionHolder )

    fun onBookmarkRemoved(entityHolder: WeakInteractionHolder )

}
