/*
 * Declares the callbacks a snippet host implements; since it extends the strip listener, one
 * implementation can also be handed to the strip child.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30

import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ZV3ImageTextSnippetType30Interaction : CustomStripView.CustomStripInteractionListener {
    fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?)

    fun zV3ImageTextSnippetType30ButtonClicked(
        actionItemData: ActionItemData?
    )

    fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?)

    fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?)

    /**
     * Invoked when the snippet's countdown finishes, with whatever data is bound then, possibly
     * null.
     */
    fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?)
}
