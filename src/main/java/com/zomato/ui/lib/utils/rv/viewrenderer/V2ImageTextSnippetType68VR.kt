/*
 * Renders V2ImageTextSnippetType68Data. Each created holder gets its own ZPlayerViewContainer,
 * which is passed into an ImageTextSnippetView along with the interaction listener. The view is
 * given match-parent layout params and wrapped in ImageTextSnippetAttachListener with a value of
 * 3. No payload handling is defined here, so updates go through the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ImageTextSnippetAttachListener
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

class V2ImageTextSnippetType68VR(
    val interactionListener: ImageTextSnippetView.SnippetInteractionListener? = null
) : SnippetRenderer<V2ImageTextSnippetType68Data>(
    V2ImageTextSnippetType68Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType68Data> {
        // A new player container is made for every holder, so views never share one.
        val playerViewContainer = ZPlayerViewContainer(parent.context)
        val imageTextSnippetView = ImageTextSnippetView(
            ctx = parent.context,
            playerViewContainer = playerViewContainer,
            listener = interactionListener
        )

        imageTextSnippetView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return ImageTextSnippetAttachListener(imageTextSnippetView, 3)
    }
}
