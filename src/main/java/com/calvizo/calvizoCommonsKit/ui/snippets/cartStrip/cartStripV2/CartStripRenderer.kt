/*
 * Builds cart strip views for the snippet list and replays their animation on partial updates.
 * createView reuses a cached container when one exists and builds a new one otherwise. bindPayload
 * lets the base class bind first, then animates only for quantity-updater or full data payloads.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class CartStripRenderer(private val interaction: CartStripInteraction) :
    BaseSnippetRenderer<CartStripSnippetV2Data, CartStripViewContainer>(CartStripSnippetV2Data::class.java) {
    override fun createView(parent: ViewGroup): CartStripViewContainer {
        var view = ViewListCacheHelper.obtainView(
            parent.getContext(), CartStripViewContainer::class.java
        )
        if (view != null) {
            // A cached view may still hold a listener from an earlier renderer, so it is replaced
            // before reuse.
            view.interaction = interaction
        } else {
            view = CartStripViewContainer(parent.getContext(), interaction = interaction)
        }
        return view
    }

    override fun bindPayload(view: CartStripViewContainer, item: CartStripSnippetV2Data, payload: Any) {
        super.bindPayload(view, item, payload)
        if (payload is ItemsQuantityUpdaterData || payload is CartStripSnippetV2Data) {
            view.animateCartStrip()
        }
    }
}
