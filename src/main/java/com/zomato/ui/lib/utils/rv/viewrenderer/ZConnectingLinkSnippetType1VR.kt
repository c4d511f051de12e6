/*
 * Supplies ConnectingLinkSnippetType1Data rows with ZConnectingLinkSnippetType1 views. Each view
 * receives the renderer's optional item listener, and animationType, which defaults to 1, is only
 * forwarded to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1Data
import com.zomato.ui.lib.data.connectingLink.ZConnectingLinkSnippetType1

/**
 * animationType comes first in the constructor, so a caller passing only a listener must use a
 * named argument.
 */
class ZConnectingLinkSnippetType1VR(animationType: Int = 1, val interaction: ZConnectingLinkSnippetType1.ConnectingLinkSnippetType1ItemListener? = null) :
    SnippetRenderer<ConnectingLinkSnippetType1Data>(ConnectingLinkSnippetType1Data::class.java, animationType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ConnectingLinkSnippetType1Data> {
        val view = ZConnectingLinkSnippetType1(parent.context, listener = interaction)
        return DataViewHolder(view, view)
    }
}
