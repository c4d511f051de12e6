/*
 * Wraps a snippet view as a recycler view holder and routes its window attach and detach callbacks
 * by an integer code fixed at construction: 0, 1 and 2 each pick one snippet class, and any other
 * value picks ImageTextSnippetView. Each callback casts the host to the class its code picks, so a
 * host of another class makes the callback throw ClassCastException. For code 1 the holder does
 * the animation work itself; for codes 2 and other values it calls the host's own methods of the
 * same name.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.ImageTextSnippetView

/** Forwards window attach and detach events to the snippet selected by [snippetType]. */
class ImageTextSnippetAttachListener<D> : DataViewHolder<D>, ViewRenderer, RvItemMarker {

    val snippetType: Int
    val host: ViewGroup

    /**
     * The host is also cast to DataBindable and passed as the binder, so a host that is not
     * DataBindable fails here, at construction.
     */
    constructor(host: ViewGroup, snippetType: Int) : super(host, host as DataBindable<D>) {
        this.snippetType = snippetType
        this.host = host
    }

    /**
     * Fixes the code to 2, so both callbacks call the V2ImageTextSnippetType67 view's own attach
     * and detach methods.
     */
    constructor(type: V2ImageTextSnippetType67) : super(type) {
        snippetType = 2
        host = type
    }

    override fun onAttachToWindow() {
        when(snippetType) {
            // Type 47 only verifies the host type on attach.
            0 -> host as ZV3ImageTextSnippetType47
            1 -> {
                val snippet = host as ZV2ImageTextSnippetType19
                // With no lottie view there is nothing to resume, so attach does nothing for code
                // 1.
                if (snippet.lottieView != null) {
                    snippet.updateLottieAnimation()
                }
            }
            2 -> (host as V2ImageTextSnippetType67).onAttachToWindow()
            else -> (host as ImageTextSnippetView).onAttachToWindow()
        }
    }

    override fun onDetachFromWindow() {
        when(snippetType) {
            0 -> (host as ZV3ImageTextSnippetType47).windowHelper.onViewDetached()
            1 -> {
                val snippet = host as ZV2ImageTextSnippetType19
                val lottieView = snippet.lottieView
                // Only a running animation is cancelled; an idle view is left as it is.
                if (lottieView != null && lottieView.isAnimating) {
                    lottieView.cancelAnimation()
                }
                // A null token clears every pending callback and message on this handler, so
                // nothing posted earlier runs after the view leaves the window.
                snippet.animationHandler.removeCallbacksAndMessages(null)
            }
            2 -> (host as V2ImageTextSnippetType67).onDetachFromWindow()
            else -> (host as ImageTextSnippetView).onDetachFromWindow()
        }
    }
}
