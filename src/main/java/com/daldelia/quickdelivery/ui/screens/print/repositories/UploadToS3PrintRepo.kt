package com.daldelia.quickdelivery.ui.screens.print.repositories

import com.calvizo.network.repository.ServiceRepository
import com.daldelia.quickdelivery.service.api.PrintAPI
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Sends uploads to a caller-supplied URL under its own api key with the "third_party" content
 * type.
 */
class UploadToS3PrintRepo : ServiceRepository<PrintAPI>(
    clazz = PrintAPI::class.java,
    TAG = "S3Upload",
    clientType = "third_party"
) {

    /**
     * Uploads data to S3
     * @param url S3 upload URL
     * @param contentType MIME type of the content
     * @param data Binary data to upload
     * @return ResponseBody from the upload operation
     * @throws IllegalArgumentException if any parameter is missing
     */
    suspend fun uploadDataToS3(url: String?, contentType: String?, data: ByteArray?): ResponseBody {
        // Convert data to RequestBody
        val requestBody = data?.toRequestBody(contentType?.toMediaTypeOrNull())

        // The call is made only when url, contentType and data are all non-null; an unparseable
        // contentType still uploads, with no media type on the body.
        val responseBody = if (url != null && contentType != null && requestBody != null) {
            service.uploadDataToS3(
                connection = "close",
                contentType = contentType,
                s3url = url,
                requestBody = requestBody
            )
        } else {
            // Missing input turns into null here so the single requireNotNull below reports it.
            null
        }

        // Throws IllegalArgumentException when any input was null, so callers never get a null
        // body.
        return requireNotNull(responseBody) { "Missing required parameters" }
    }
}
