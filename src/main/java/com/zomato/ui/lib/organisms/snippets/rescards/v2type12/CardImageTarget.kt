/*
 * Receives Glide drawable loads for a ZV2ResCardType12 card and routes each outcome back to that
 * card.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ImageSetRunnable

class CardImageTarget(val cardType: ZV2ResCardType12) : CustomTarget<Drawable>() {
    override fun onLoadCleared(drawable: Drawable?) {

    }
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The drawable is not set here; it is wrapped in an ImageSetRunnable and queued through
        // the card's post call.
        cardType.post(ImageSetRunnable(5, resource, cardType))
    }

    override fun onLoadFailed(drawable: Drawable?) {
        cardType.bgImage.visibility = View.GONE
    }
}
