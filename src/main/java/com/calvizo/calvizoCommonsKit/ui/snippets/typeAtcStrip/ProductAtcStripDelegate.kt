/*
 * Plugs ProductAtcStripView into the snippet renderer for ProductAtcStripTypeData. Each created
 * view gets this delegate's interaction, and a null interaction makes the view skip its callbacks.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class ProductAtcStripDelegate(
    val interaction: ProductAtcStripView.ProductAtcStripInteraction?
) : BaseSnippetRenderer<ProductAtcStripTypeData, View>(ProductAtcStripTypeData::class.java) {
    override fun createView(parent: ViewGroup): View {
        return ProductAtcStripView(parent.context, interaction = interaction)
    }
}
