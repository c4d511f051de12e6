/*
 * Loads the holder's current media URL into a rounded image view with Glide, using the given
 * drawable as a placeholder and a cross-fade transition. refresh goes back through the holder's
 * own loadImage.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

class MediaHeaderImageLoader(
    val viewHolder: MediaHeaderWithUIConfigVH,
    val imageView: ZRoundedImageView
) {
    fun refresh() {
        viewHolder.loadImage()
    }

    fun loadImage(drawable: Drawable?) {
        val crossFadeFactory: DrawableCrossFadeFactory =
            DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

        val data = viewHolder.currentData
        // thumbLoaded is set before the Glide request is even issued, not when the image finishes
        // loading.
        data?.mediaDetailsData?.thumbLoaded = true
        Glide.with(imageView.context).load(viewHolder.currentData?.mediaDetailsData?.url)
            .placeholder(drawable).transition(
                DrawableTransitionOptions().crossFade(
                    crossFadeFactory
                ).crossFade(DrawableCrossFadeFactory.Builder(700).build())
            )
            .into(imageView)
    }
}
