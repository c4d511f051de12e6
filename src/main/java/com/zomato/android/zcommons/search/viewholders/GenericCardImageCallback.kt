/*
 * Receives the loaded image for a generic card. If the URL matches the card's info text suffix
 * image, it stores the bitmap on the holder. It then re-binds the card so that the info text can
 * show the image.
 */
package com.zomato.android.zcommons.search.viewholders

import android.graphics.Bitmap
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.zimageloader.ZImageLoader

class GenericCardImageCallback(
    val url: String,
    val card: AutoSuggestData.GenericCard?,
    val holder: AutoSuggestGenericViewHolder
) : ZImageLoader.ImageLoadCallback {
    override fun onLoadStarted() {

    }

    override fun onLoadFailed(e: java.lang.Exception?, failedUrls: List<Throwable>?) {

    }

    override fun onResourceReady(resource: Bitmap) {
        // A bitmap whose URL differs from the card's suffix image URL is not stored, but bindCard
        // is still called in that case.
        if (url == card?.infoText?.suffixImage?.url) {
            holder.loadedBitmap = resource
        }
        holder.bindCard(card,  null)
    }
}
