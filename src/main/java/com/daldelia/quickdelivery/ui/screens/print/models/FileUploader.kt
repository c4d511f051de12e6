/*
 * Declares a single call for uploading picked file Uris, along with their names, request metadata,
 * a ContentResolver to read them, a type code and optional constraints.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import android.content.ContentResolver
import android.net.Uri
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.FileConstraints

interface FileUploader {
    fun uploadFiles(
        metaRequest: FileMetaRequest,
        uriList: List<Uri>,
        fileNames: List<String>,
        contentResolver: ContentResolver,
        type: Int?,
        constraints: FileConstraints?
    )
}
