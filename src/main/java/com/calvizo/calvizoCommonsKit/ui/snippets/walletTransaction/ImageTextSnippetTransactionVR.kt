package com.calvizo.calvizoCommonsKit.ui.snippets.walletTransaction

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

/**
 * Renders ImageTextSnippetTransactionData items as the wallet transaction row; each item gets a fresh ImageTextSnippeTransactionView, which binds the data itself.
 */
class ImageTextSnippetTransactionVR : BaseSnippetRenderer<ImageTextSnippetTransactionData, ImageTextSnippeTransactionView>(ImageTextSnippetTransactionData::class.java) {

    override fun createView(parent: ViewGroup): ImageTextSnippeTransactionView = ImageTextSnippeTransactionView(parent.context)
}
