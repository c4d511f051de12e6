/*
 * Connects the expand-collapse snippet to the shared renderer base. createView builds the view
 * with the given interaction, and prepareView sizes it for the column span.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils

class ExpandCollapseType1Renderer(
    private val interaction: ExpandCollapseType1View.ExpandCollapseInteraction,
    columnSpan: Int = 1
) :
    BaseSnippetRenderer<ExpandCollapseType1Data, View>(ExpandCollapseType1Data::class.java, columnSpan) {
    override fun createView(parent: ViewGroup): View {
        return ExpandCollapseType1View(parent.context, interaction = interaction)
    }

    /**
     * Passes a size factor of 1.0 and the column span (1 by default) to the layout helper. The
     * cast relies on createView always returning this view type.
     */
    override fun prepareView(view: View): View {
        return (view as ExpandCollapseType1View).apply {
            ViewLayoutUtils.setViewSize(this, 1.0f, columnSpan)
        }
    }
}
