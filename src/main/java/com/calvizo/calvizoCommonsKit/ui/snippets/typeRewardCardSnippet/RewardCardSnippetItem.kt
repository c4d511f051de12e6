/*
 * Renders RewardCardSnippetData items through BaseSnippetRenderer. createView builds a
 * RewardCardSnippetVH that is wired to the action listener given to this item. bindPayload first
 * lets the base renderer handle the payload, then re-renders the view when the payload is a
 * RewardCardSnippetData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class RewardCardSnippetItem(
    private val interaction: RewardCardSnippetVH.ActionListener,
    groupSpan : Int  = 1
) : BaseSnippetRenderer<RewardCardSnippetData, RewardCardSnippetVH>(RewardCardSnippetData::class.java, groupSpan) {
    override fun createView(parent: ViewGroup): RewardCardSnippetVH {
        val context = parent.context
        val view = RewardCardSnippetVH(context, listener = interaction)
        // Plain ViewGroup.LayoutParams set to MATCH_PARENT in both directions make the view fill
        // its parent, and no margins are set here.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return view
    }

    override fun bindPayload(
        view: RewardCardSnippetVH,
        item: RewardCardSnippetData,
        payload: Any
    ) {
        // The base handling runs before the in-place re-render. A payload of any other type gets
        // only the base handling.
        super.bindPayload(view, item, payload)
        // An updated snippet delivered as payload is re-rendered in place
        if (payload is RewardCardSnippetData) {
            view.renderData(payload, true)
        }

    }

}
