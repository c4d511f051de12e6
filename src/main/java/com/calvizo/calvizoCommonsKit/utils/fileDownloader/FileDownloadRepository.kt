/*
 * Copies the body fetched from a URL into a local file through the service that the
 * ApiActionFetcher base provides for FileDownloadService.
 */
package com.calvizo.calvizoCommonsKit.utils.fileDownloader

import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream

class FileDownloadRepository :
    ApiActionFetcher<ResponseBody, FileDownloadService>(
        FileDownloadService::class.java
    ) {

    suspend fun downloadFile(file: File, url: String) {
        // Each use block closes its stream even if the copy throws, so neither the response nor
        // the file stays open.
        service.downloadFile(url).byteStream().use { inputStream ->
            FileOutputStream(file).use { fileOutputStream ->
                inputStream.copyTo(fileOutputStream ,DEFAULT_BUFFER_SIZE )
                fileOutputStream.flush()
                fileOutputStream.close()
            }
        }
    }
}
