/*
 * Ties GameSnippetType1Data to the base renderer and builds one GameSnippetType1Holder view for
 * each snippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class GameSnippetType1VR(
    val listener: GameSnippetType1Holder.Listener? = null
) : BaseSnippetRenderer<GameSnippetType1Data, View>(GameSnippetType1Data::class.java) {

    /**
     * The holder gets the parent's context and the listener, which may be null.
     */
    override fun createView(parent: ViewGroup): View = GameSnippetType1Holder(parent.context, interaction = listener)
}
