/*
 * Registers GameSnippetType2Data with the base renderer and supplies a GameSnippetType2Holder view
 * for each item of that type.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2

import android.view.View
import android.view.ViewGroup

import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class GameSnippetType2VR(
    val interactionListener: GameSnippetType2Holder.Listener? = null
) : BaseSnippetRenderer<GameSnippetType2Data, View>(
    dataType = GameSnippetType2Data::class.java,
) {

    override fun createView(parent: ViewGroup): View {
        // The optional listener is handed to each new holder unchanged.
        return GameSnippetType2Holder(parent.context, interaction = interactionListener)
    }

}
