/*
 * Creates InputFieldSnippet views for InputFieldSnippetData items. Each view gets the form
 * interaction and the optional input filter, which is passed as its default filter, and it spans
 * the parent's full width.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class InputFieldViewRenderer(
    val formFieldInteraction: InputFieldSnippet.FormFieldInteraction,
    val filter: InputFilter? = null,
    columnSpan: Int = 1
) : BaseSnippetRenderer<InputFieldSnippetData, View>(InputFieldSnippetData::class.java, columnSpan) {
    override fun createView(parent: ViewGroup): View {
        val snippet = InputFieldSnippet(parent.context, interaction = formFieldInteraction, defaultFilter = filter)
        snippet.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return snippet
    }
}
