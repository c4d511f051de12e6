package com.calvizo.calvizoCommonsKit.ui.snippets.shadowSnippet

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

/**
 * Renders ShadowSnippetData items as the shadow snippet, a divider that casts a shadow between sections; each item gets a fresh ShadowSnippetView, which binds the data itself.
 */
class ShadowSnippetVR : BaseSnippetRenderer<ShadowSnippetData, ShadowSnippetView>(ShadowSnippetData::class.java) {

    override fun createView(parent: ViewGroup): ShadowSnippetView = ShadowSnippetView(parent.context)
}
