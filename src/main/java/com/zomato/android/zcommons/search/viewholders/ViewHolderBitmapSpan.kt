/*
 * A text span that draws the holder's current loadedBitmap on the text baseline, at the bitmap's
 * own size.
 */
package com.zomato.android.zcommons.search.viewholders

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

class ViewHolderBitmapSpan(private val holder: AutoSuggestGenericViewHolder) : DynamicDrawableSpan(ALIGN_BASELINE) {
    /**
     * Builds a new drawable on each call from whatever bitmap the holder has at that moment, with
     * bounds set to the bitmap's intrinsic size.
     */
    override fun getDrawable(): Drawable {
        val drawable = BitmapDrawable(holder.itemView.context.resources, holder.loadedBitmap).apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        return drawable
    }
}
