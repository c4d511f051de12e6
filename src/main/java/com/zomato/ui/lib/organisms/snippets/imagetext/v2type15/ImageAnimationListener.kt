/*
 * Animation listener that, when an animation ends, asks the snippet held weakly by the callback
 * holder to restart it. Start and repeat events do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.view.View
import android.view.animation.Animation

class ImageAnimationListener (private val callbackHolder: WeakCallbackHolder, private val animatedView: View): Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        //Not required in this case
    }

    override fun onAnimationEnd(animation: Animation) {
        // Both the holder's reference and its target may be null; once the snippet is gone,
        // nothing happens and the replay chain ends.
        callbackHolder.reference?.get()?.restartAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
