/*
 * Receives the finished title image load for one page and hands the bitmap to that page's
 * ItemViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.graphics.Bitmap
import com.zomato.zimageloader.ZImageLoader

class TitleImageCallback(
    private val url: String,
    private val viewHolder: ItemViewHolder
) : ZImageLoader.ImageLoadCallback {
    override fun onLoadStarted() {
    }

    override fun onLoadFailed(e: Exception?, list: List<Throwable>?) {
    }

    override fun onResourceReady(bitmap: Bitmap) {
        with(viewHolder) {
            // The holder may have been rebound since the load began, so only a bitmap for its
            // current URL is kept; the title is redrawn either way.
            if (url == item?.titleImage?.url) {
                titleBitmap = bitmap
            }

            titleView?.text = buildTitleText()
        }
    }
}
