/*
 * Binds VerticalContainerData to VerticalContainerView. It builds each view with the shared
 * renderer list and interaction, and routes partial-update payloads to the matching view method by
 * payload type.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoadingStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerSnippet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class VerticalContainerDelegate(
    val interaction: VerticalContainerView.Interaction,
    val viewRenderers: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : BaseContainerSnippet<VerticalContainerData, VerticalContainerView>(VerticalContainerData::class.java) {

    override fun createView(parent: ViewGroup): VerticalContainerView {
        val context = parent.context
        return VerticalContainerView(context, null, 0, 0, viewRenderers, interaction)
    }

    /**
     * Payload types are tested in order and only the first match runs; ItemUpdatePayload inserts a
     * row, ExtraPayload updates one by index, and UpdateLoadingStateData refreshes the overlay.
     */
    override fun bindPayload(view: VerticalContainerView, item: VerticalContainerData, payload: Any) {
        if (payload is ItemUpdatePayload) {
            view.insertItem(payload.position, payload)
        } else if (payload is ExtraPayload) {
            view.updateItem(payload.index, payload)
        } else if (payload is UpdateLoadingStateData) {
            view.setLoadingOverlay(payload.loadingOverlayData)
        } else {
            // Any other payload goes to the base snippet binding, so a new payload type reaches
            // the view only after a branch for it is added above.
            super.bindPayload(view, item, payload)
        }
    }
}
