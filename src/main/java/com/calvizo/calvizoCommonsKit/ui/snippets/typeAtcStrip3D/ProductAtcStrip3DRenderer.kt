/*
 * Renders strip data as a ProductAtcStripType3DView that receives the renderer's optional
 * interaction, and handles partial rebinds. An update-strip payload only switches the view between
 * its update and add states. Any other payload goes to the base renderer's payload binding.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateProductAtcStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ProductAtcStrip3DRenderer(val interaction: ProductAtcStripType3DView.ProductAtcStripInteraction? = null) :
    BaseSnippetRenderer<ProductAtcStripType3DData, View>(ProductAtcStripType3DData::class.java) {

    /**
     * Every view this renderer creates shares the same interaction instance, which may be null.
     */
    override fun createView(parent: ViewGroup): View =
        ProductAtcStripType3DView(parent.context, interactionListener = interaction)

    override fun bindPayload(view: View, item: ProductAtcStripType3DData, payload: Any) {
        // The cast assumes the view came from createView; a view of another type throws here.
        val atcStripView = view as ProductAtcStripType3DView
        val atcStripData = item
        when (payload) {
            is UpdateProductAtcStripData -> {
                // No other data is rebound for this payload, so the rest of the view keeps its
                // earlier binding.
                atcStripView.toggleUpdateOrAdd(payload.shouldShowUpdateAndAddCta)
            }
            else -> {
                super.bindPayload(atcStripView, atcStripData, payload)
            }
        }
    }
}
