/*
 * Handles taps on a ZImageTextSnippetType26 in one of two ways chosen by mode. Mode 0 forwards the
 * tap to the snippet's interaction as an item click. Any other mode marks the data as interacted,
 * reports an overlay click and flips from fullPageLottie to rootContainer. The snippet's data,
 * interaction, context and both views are read at click time, so they must be set before the
 * listener fires.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorEndListener

class ImageTextType26ClickListener(
    val snippet: ZImageTextSnippetType26,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val interaction = snippet.interaction
                val data = snippet.data
                interaction?.onImageTextType26ItemClicked(data)
            }
            else -> {
                snippet.data?.hasInteracted = true
                snippet.interaction?.onOverlayAnimationClick(snippet.data)
                val context = snippet.context
                val visibleView = snippet.rootContainer
                val invisibleView = snippet.fullPageLottie
                // Flip the invisible view out and the visible view in; on failure just swap visibility
                try {
                    // rootContainer is made visible before animating so that flip_in turns a shown
                    // view; the fallback path also makes it visible while hiding fullPageLottie.
                    visibleView.visibility = View.VISIBLE
                    val scale = context.resources.displayMetrics.density
                    // Distance grows with screen density, for example 16000 at density 2.0. Both
                    // views get the same value so their rotations share one perspective.
                    val cameraDist = (8000 * scale).toFloat()
                    visibleView.cameraDistance = cameraDist
                    invisibleView.cameraDistance = cameraDist
                    val out =
                        AnimatorInflater.loadAnimator(context, R.animator.flip_out) as AnimatorSet
                    out.setTarget(invisibleView)
                    val `in` =
                        AnimatorInflater.loadAnimator(context, R.animator.flip_in) as AnimatorSet
                    `in`.setTarget(visibleView)
                    // Both flips start together, so the two views turn at the same time.
                    out.start()
                    `in`.start()
                    `in`.addListener(AnimatorEndListener(invisibleView))
                } catch (e: Exception) {
                    invisibleView.visibility = View.GONE
                    visibleView.visibility = View.VISIBLE
                    AtomicLibInit.logException(e)
                }
            }
        }
    }
}
