/*
 * Builds footer card views for snippet lists: the renderer is registered for BFooterSnippetV2Data
 * and hands its interaction to each view it creates.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils

class BFooterSnippetV2VR(
    private val interaction: BFooterSnippetV2VH.BFooterInteraction? = null,
    columnSpan: Int = 1,
) : BaseSnippetRenderer<BFooterSnippetV2Data, View>(BFooterSnippetV2Data::class.java, columnSpan) {

    override fun createView(parent: ViewGroup): View =
        BFooterSnippetV2VH(parent.context, interaction = interaction).apply {
            // The size comes from ViewLayoutUtils, using a factor of 1 and the renderer's span
            // count.
            ViewLayoutUtils.setViewSize(
                this,
                1f,
                spanCount
            )
        }
}
