package com.daldelia.quickdelivery.ui.screens.print.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType4V2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardSnippetType3
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ResCardVideoViewRenderer

/**
 * A call kept for later and run through [invoke] (or [run]); [mode] picks the call, made on
 * [target] with [extra]: 0 runs the print preview's actions once the cart data is in, 26 lays the
 * inflated header out again, 29 starts the card's video when its renderer plays automatically.
 */
class DeferredAction(
    private val mode: Int,
    private val target: Any?,
    private val extra: Any?
) : () -> Unit, Runnable {

    override fun invoke() {
        when (mode) {
            0 -> {
                val fragment = target as CalvizoPrintPreviewFragment
                // The list is the preview's pending actions; a null list runs nothing.
                @Suppress("UNCHECKED_CAST")
                fragment.executeActions(extra as List<ActionItemData>?)
            }
            26 -> {
                // The renderer gave the empty header a minimum height; once its content is in
                // place the header is measured again around it.
                val header = target as ZSnippetHeaderType4V2
                header.requestLayout()
            }
            29 -> {
                val snippet = target as ZV2ResCardSnippetType3
                val renderer = extra as V2ResCardVideoViewRenderer
                // Only an explicit true plays on its own, as for the renderer's snippet reuse.
                if (renderer.autoPlayEnabled == true) {
                    snippet.playVideosIfPossible()
                }
            }
        }
    }

    override fun run() {
        invoke()
    }
}
