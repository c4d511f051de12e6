/*
 * Supplies list code with a renderer that turns PersonalizedCardSnippetData items into
 * PersonalizedCardSnippet views.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class PersonalizedCardSnippetVR(
    val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null,
    typeFace: Int = 1
) : BaseSnippetRenderer<PersonalizedCardSnippetData, View>(PersonalizedCardSnippetData::class.java, typeFace) {
    /**
     * Each call builds a new view from the parent's context and hands it the interaction provider
     * given to this renderer.
     */
    override fun createView(parent: ViewGroup): View {
        return PersonalizedCardSnippet(parent.context,interactionProvider=interactionProvider)
    }
}
