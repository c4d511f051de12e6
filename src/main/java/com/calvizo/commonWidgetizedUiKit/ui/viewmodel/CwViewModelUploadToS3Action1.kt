/*
 * Uploads the listed files one after another: each entry with a URL, file path and MIME type is
 * read through the content resolver, uploaded with retry, and its result emitted on the view
 * model's flow.
 */
package com.calvizo.commonWidgetizedUiKit.ui.viewmodel

import android.content.ContentResolver
import android.net.Uri

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UploadData

internal class CwViewModelUploadToS3Action1(
    private val uploadDataList: List<UploadData>,
    private val viewModel: CwViewModel,
    private val contentResolver: ContentResolver
) {
    public final suspend fun invoke(): Unit {
        val uploadDataList = uploadDataList
        val contentResolver = contentResolver
        val viewModel = viewModel
        uploadDataList.forEach { uploadData ->
            val url = uploadData.url
            val fileMeta = uploadData.fileMeta
            val filePath = fileMeta?.filePath?.let(Uri::parse)
            val mimeType = fileMeta?.mimeType
            if (url != null && filePath != null && mimeType != null) {
                // A null upload repository or unreadable file skips only this entry, since
                // return@forEach moves on to the next one.
                val uploadRepository = viewModel.uploadRepository ?: return@forEach
                val fileBytes = uploadRepository.convertUriToByteArray(contentResolver, filePath, mimeType) ?: return@forEach
                viewModel.uploadToS3ApiResultActionMutableFlow.emit(uploadRepository.uploadWithRetry(uploadData, url, fileBytes))
            }
        }
    }
}
