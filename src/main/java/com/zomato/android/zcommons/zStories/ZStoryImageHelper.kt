/*
 * Helpers for story images: loadImage asks the image loader for a scaled image by URL, and
 * updateProgressiveImageState finds the adapter item whose progressive image id matches and
 * refreshes just that row. The search checks top-level ProgressiveImageHolder items first, then
 * looks inside horizontal lists whose first item is a V2ImageTextSnippetDataType17, and stops at
 * the first match.
 */
package com.zomato.android.zcommons.zStories

import android.widget.ImageView
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.utils.ProgressiveImageHolder
import com.zomato.zimageloader.ZImageLoader

object ZStoryImageHelper {

    /**
     * This is shared across the process because the helper is an object. A LinkedHashSet keeps
     * URLs in insertion order and stores each one only once.
     */
    val loadedImageUrls: LinkedHashSet<String> = LinkedHashSet()

    fun loadImage(imgUrl: String?) {
        // Null URLs are ignored.
        imgUrl?.let {
            ZImageLoader.loadScaled(imgUrl, 7, ImageView.ScaleType.FIT_CENTER, null)
        }
    }

    fun updateProgressiveImageState(adapter: UniversalAdapter?, state: ProgressiveImageView.Status, imageId: String?) {
        adapter?.items?.let {
            it.forEachIndexed { index, data ->
                if (data is ProgressiveImageHolder && data.progressiveImageData?.id == imageId) {
                    data.progressiveImageData?.loadingState = state
                    adapter.updateItem(index, data)
                    return
                }
                // Only horizontal lists whose first element is the type-17 snippet are searched.
                // Other horizontal lists are skipped even if they hold a matching image.
                if (data is HorizontalRvData && data.horizontalListItems?.getListItemOrNull(0) is V2ImageTextSnippetDataType17) {
                    data.horizontalListItems?.forEachIndexed { innerIndex, indexedData ->
                        if ((indexedData as? ProgressiveImageHolder)?.progressiveImageData?.id == imageId) {
                            (indexedData as? ProgressiveImageHolder)?.progressiveImageData?.loadingState = state
                            // Notifies the outer row with an ItemChanged payload carrying the
                            // inner position, so the horizontal list renderer receives which child
                            // changed.
                            adapter.notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.ItemChanged(innerIndex, indexedData))
                            // This returns from updateProgressiveImageState itself, not just the
                            // lambda, because forEachIndexed is inline.
                            return
                        }
                    }
                }
            }
        }
    }
}
