/*
 * Tells a list differ whether an old and a new snippet are the same entry and whether its shown
 * content changed, for three snippet types only. A pair of mismatched or other types is never the
 * same item, so such rows are removed and reinserted rather than updated. Identity and content
 * checks read different fields for each type.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7

class GenericListingPageDiffUtilCallback : UniversalDiffCallback<UniversalRvData>() {
    /**
     * Video snippets match on video URL plus every media file path in order, so paths ["a","b"]
     * against ["a","c"] fail at index 1; counters match on counter value, and image-text snippets
     * on image URL.
     */
    override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        if (oldItem is VideoSnippetDataType7 && newItem is VideoSnippetDataType7) {
            if (oldItem.videoData?.url != newItem.videoData?.url) return false
            // Checking sizes first lets the loop run over the old indices without reading past the
            // end of the new list.
            if (oldItem.mediaFilePaths.size != newItem.mediaFilePaths.size) return false
            for (i in oldItem.mediaFilePaths.indices) {
                val oldMediaPath = CommonUtils.getOrNull(i, oldItem.mediaFilePaths) ?: return false
                val newMediaPath = CommonUtils.getOrNull(i, newItem.mediaFilePaths) ?: return false
                if (oldMediaPath != newMediaPath) return false
            }
            return true
        }
        if (oldItem is CounterSnippetDataType1 && newItem is CounterSnippetDataType1) {
            return oldItem.counterData?.value == newItem.counterData?.value
        }
        if (oldItem is ImageTextSnippetDataType13 && newItem is ImageTextSnippetDataType13) {
            return oldItem.imageData?.url == newItem.imageData?.url
        }
        return false
    }

    /**
     * Identity is the video id for videos, the id for counters and the image URL for image-text
     * snippets, so a changed image URL reads as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        if (oldItem is VideoSnippetDataType7 && newItem is VideoSnippetDataType7) {
            return oldItem.videoData?.id == newItem.videoData?.id
        }
        if (oldItem is CounterSnippetDataType1 && newItem is CounterSnippetDataType1) {
            return oldItem.id == newItem.id
        }
        if (oldItem is ImageTextSnippetDataType13 && newItem is ImageTextSnippetDataType13) {
            return oldItem.imageData?.url == newItem.imageData?.url
        }
        return false
    }
}
