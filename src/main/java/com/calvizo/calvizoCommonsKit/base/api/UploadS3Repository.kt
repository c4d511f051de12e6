/*
 * Prepares a file behind a content Uri for upload and sends it through the upload service this
 * repository is built with. Callers first turn the Uri into bytes with convertUriToByteArray,
 * which shrinks large JPEG or PNG images. They then pass those bytes to uploadWithRetry. It calls
 * sendUploadRequest up to three times and maps the outcome onto the success or failure actions
 * carried by UploadData.
 */
package com.calvizo.calvizoCommonsKit.base.api

import android.content.ContentResolver
import android.net.Uri
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UploadData
import com.calvizo.calvizoCommonsKit.base.api.interfaces.productApi.UploadApiService
import com.calvizo.calvizoCommonsKit.utils.extensions.compressImage
import com.calvizo.calvizoCommonsKit.utils.extensions.openFileDescriptorOrNull
import com.calvizo.network.repository.ServiceRepository
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import timber.log.Timber

class UploadS3Repository<Service : UploadApiService>(clazz: Class<Service>) : ServiceRepository<Service>(clazz, "S3Upload") {

    suspend fun convertUriToByteArray(
        contentResolver: ContentResolver,
        uri: Uri,
        mimeType: String?
    ): ByteArray? {
        // Files larger than 1024 * 1024 = 1,048,576 bytes may be compressed, so a 2,000,000-byte
        // PNG qualifies and a 900,000-byte one does not.
        val imageThreshold = 1024 * 1024
        val defaultResolution = 300
        val maxQuality = 80
        var imageData: ByteArray?
        try {
            // statSize is read from the file descriptor, which use closes; a null descriptor
            // leaves size null and skips compression.
            val size = contentResolver.openFileDescriptorOrNull(uri)?.use { it.statSize }
            val shouldCompress =
                size != null && size > imageThreshold && (mimeType == "image/jpeg" || mimeType == "image/png")
            imageData =
                if (shouldCompress) withContext(Dispatchers.Default) {
                    contentResolver.compressImage(
                        uri,
                        mimeType,
                        defaultResolution,
                        maxQuality
                    )
                }
                else null
        } catch (e: Throwable) {
            // Any throwable from reading the size or compressing is only logged, so the raw read
            // below still runs.
            Timber.d(e)
            imageData = null
        }
        // Fall back to the raw content when compression was skipped or failed
        if (imageData == null) {
            imageData = contentResolver.openInputStream(uri)?.use { it.readBytes() }
        }
        return imageData
    }

    suspend fun uploadWithRetry(
        actionData: UploadData,
        originalUrl: String,
        uploadableByteArray: ByteArray
    ): List<ActionItemData>? {
        // There are at most three attempts, with a one-second pause after each failed one; the
        // first attempt that returns breaks the loop.
        val retryTimes = 3
        val retryGap = 1000L
        var status: ResponseBody? = null

        for (i in 0 until retryTimes) {
            try {
                status = sendUploadRequest(
                    originalUrl,
                    actionData.fileMeta?.mimeType,
                    uploadableByteArray
                )
            } catch (e: Exception) {
                delay(retryGap)
                continue
            }
            break
        }
        // A body from any attempt selects successActions; three failures leave status null and
        // return failureActions.
        return status?.let { actionData.successActions } ?: actionData.failureActions
    }

    suspend fun sendUploadRequest(
        originalUrl: String?,
        fileMimeType: String?,
        uploadableByteArray: ByteArray?
    ): ResponseBody {
        // An unparsable mime type gives a null media type but still builds a body.
        val requestBody = uploadableByteArray?.toRequestBody(fileMimeType?.toMediaTypeOrNull())
        val response = if (fileMimeType != null && requestBody != null) {
            service.uploadDataToS3(
                "close",
                fileMimeType,
                originalUrl,
                requestBody
            )
        } else {
            null
        }
        // A missing mime type or byte array ends here with IllegalArgumentException, which
        // uploadWithRetry catches and counts as a failed attempt.
        return response ?: throw IllegalArgumentException("Missing required parameters")
    }
}
