/*
 * Creates and binds the tabbed container view for HorizontalTabContainerData inside the container
 * snippet framework. createView builds a HorizontalTabContainerView that shares this renderer's
 * renderer list and tab listener. bindPayload sends item-update payloads to that view and leaves
 * every other payload to the base class.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerSnippet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class HorizontalTabContainerRenderer(
    private val tabSelectionListener: HorizontalTabContainerView.TabSelectionListener?,
    containerDataVariant: Int = 1,
    private val rendererList: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : BaseContainerSnippet<HorizontalTabContainerData, HorizontalTabContainerView>(
    HorizontalTabContainerData::class.java,
    containerDataVariant
) {
    override fun createView(parent: ViewGroup): HorizontalTabContainerView {
        return HorizontalTabContainerView(
            ctx = parent.context,
            rendererList = rendererList,
            tabSelectionListener = tabSelectionListener
        )
    }

    override fun bindPayload(
        view: HorizontalTabContainerView,
        item: HorizontalTabContainerData,
        payload: Any
    ) {
        // Only ItemUpdatePayload is handled here. Any other payload type goes to the base binding,
        // and the early return keeps it from reaching updateItem.
        val typePayload = payload as? BaseContainerSnippet.SnippetPayload.ItemUpdatePayload ?: run {
            super.bindPayload(view, item, payload)
            return
        }

        view.updateItem(typePayload.position, typePayload.value)
    }
}
