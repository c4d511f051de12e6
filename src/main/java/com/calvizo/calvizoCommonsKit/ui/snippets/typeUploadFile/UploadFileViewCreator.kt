/*
 * A renderer for UploadFileData items that spans columnSpan columns and builds each UploadFileView
 * with the shared interaction listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class UploadFileViewCreator(
    val interaction: UploadFileClickListener?,
    columnSpan: Int = 1
) : BaseSnippetRenderer<UploadFileData, View>(
    dataType = UploadFileData::class.java,
    spanCount = columnSpan
) {
    override fun createView(parent: ViewGroup): View = UploadFileView(parent.context, interaction)
}
