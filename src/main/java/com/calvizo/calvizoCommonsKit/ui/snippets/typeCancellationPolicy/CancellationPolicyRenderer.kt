package com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

/**
 * Renders OrderedListData items (the cancellation policy) into OrderedListSnippetVH views, each
 * told about taps through [interaction].
 */
class CancellationPolicyRenderer(
    val interaction: OrderedListSnippetVH.Interaction? = null,
    spanCount: Int = 1,
) : BaseSnippetRenderer<OrderedListData, OrderedListSnippetVH>(OrderedListData::class.java, spanCount) {
    override fun createView(parent: ViewGroup): OrderedListSnippetVH =
        OrderedListSnippetVH(parent.context, interaction = interaction)
}
