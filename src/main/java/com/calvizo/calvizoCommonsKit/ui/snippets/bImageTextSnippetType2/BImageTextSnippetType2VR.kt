package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType2

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

/**
 * Renders BImageTextSnippetType2Data items as the type 2 image-text snippet (a thumbnail with its texts); each item gets a fresh BImageTextSnippetType2VH, which binds the data itself.
 */
class BImageTextSnippetType2VR : BaseSnippetRenderer<BImageTextSnippetType2Data, BImageTextSnippetType2VH>(BImageTextSnippetType2Data::class.java) {

    override fun createView(parent: ViewGroup): BImageTextSnippetType2VH = BImageTextSnippetType2VH(parent.context)
}
