/*
 * Builds a rounded image view for a carousel media item and adds it to a lazy-loading container.
 * As a no-argument function object, the work happens only when invoked. Corner radius and
 * start/end margins arrive in dp and are turned into pixels with the parent's context, and the
 * view fills its container. Before the image load starts, the adapter's interaction, if any, is
 * told of one more media request.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.recycler.LazyLoadView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

class CarouselMediaViewAdder(private val item: Any?,
                             private val parent: ViewGroup, private val cornerRadius: Int,
                             private val marginDp: Int, private val adapter: CarouselGalleryAdapter,
                             private val container: LazyLoadView) : () -> Unit {

    override fun invoke() {
        val index = CarouselGalleryAdapter.MEDIA_INDEX
        val data = item as? MediaSnippetType1Data
        val imageData = data?.mediaContent?.mediaData as? ImageData

        val context = parent.context
        val roundedImageView = ZRoundedImageView(context)
        val radius = ViewUtils2.toPixels(cornerRadius, context)
        val margin = ViewUtils2.toPixels(marginDp, context)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        roundedImageView.cornerRadius = radius.toFloat()
        // Anything other than MediaSnippetType1Data holding ImageData leaves imageData null. The
        // view then uses a 1.75 aspect ratio and loadImage receives null.
        roundedImageView.aspectRatio = imageData?.aspectRatio ?: 1.75f
        params.marginStart = margin
        params.marginEnd = margin

        adapter.interaction?.incrementMediaRequestCount()
        roundedImageView.loadImage(imageData, null)
        container.addView(roundedImageView, params)
    }
}
