package com.zomato.ui.lib.organisms.galleryView

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer

/**
 * Watches the pages of a gallery's pager: a page that leaves the window is told so (its videos
 * and animations stop). Pages are told that they are attached by the gallery itself when they
 * become the current page, not when the pager merely lays them out.
 */
class GalleryChildAttachStateChangeListener : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        // Attachment is reported on page selection (BaseGalleryView.updateAdjacentItems), so a
        // page laid out off screen does not start playing.
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        (view as? HelperViewRenderer)?.onDetachFromWindow()
    }
}
