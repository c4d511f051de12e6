/*
 * Uploads media files in parts. One initiate request registers every file; then, for each file the
 * server returns, the content is read into byte chunks and a part request announces the part
 * numbers and sizes. Each chunk then goes to the URL the part response gives for its number. Chunk
 * uploads run as async tasks in the caller's scope, and one semaphore per call lets at most two
 * run at once across all files. The ETag from each chunk is paired with its part number. A file
 * that fails any step is left out of the result while the rest go on.
 */
package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.request.MediaFileBody
import com.zomato.chatsdk.chatcorekit.network.request.PartFile
import com.zomato.chatsdk.chatcorekit.network.request.PartFileBody
import com.zomato.chatsdk.chatcorekit.network.response.InitiateUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.UploadPartResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreBaseApiService
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.ChunkRequestBody
import kotlinx.coroutines.sync.Semaphore
import okhttp3.ResponseBody
import retrofit2.Response
import android.net.Uri
import com.zomato.chatsdk.chatcorekit.network.helpers.MediaUploadedData
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedPart
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.InitiateUploadFileResponse
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import com.zomato.commons.helpers.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.withPermit
import java.io.FileInputStream
import java.io.InputStream
import kotlin.math.ceil

internal class MediaUploadHelperImpl(
    // Service used for the initiate-upload and upload-part endpoints.
    private val coreApiService: ChatCoreBaseApiService,
    // Service used to upload raw chunks to the given upload URLs.
    private val normalApiService: ChatCoreBaseApiService,
) {

    /**
     * Registers all files in one request for the current conversation type; the returned
     * filesList, matched back by key, supplies each file's upload ID.
     */
    private suspend fun initiateUploadResponse(
        mediaFiles: List<MediaFile>
    ): Response<InitiateUploadResponse> {
        val initiateUrl = ChatEndpoints.buildUrl(
            "user/media/initiateUpload",
            ChatEndpoints.conversationType
        )
        return coreApiService.initiateUpload(initiateUrl, MediaFileBody(mediaFiles))
    }

    /**
     * Only the PartFile list is sent here; the chunk bytes in the pair's first element are
     * uploaded later through uploadChunk.
     */
    private suspend fun partFileResponse(parts:
        Pair<Sequence<ByteArray>, List<PartFile>>
    ): Response<UploadPartResponse> {
        val uploadPartUrl = ChatEndpoints.buildUrl(
            "user/media/uploadPart",
            ChatEndpoints.conversationType
        )
        return coreApiService.uploadPart(uploadPartUrl, PartFileBody(parts.second))
    }

    // Uploads one chunk while holding a permit of the gate.
    private suspend fun uploadChunk(
        gate: Semaphore,
        url: String,
        bytes: ByteArray,
        mediaFile: MediaFile?,
    ): Response<ResponseBody> {
        // Release sits in finally, so a failed or cancelled upload still frees its permit; leaked
        // permits would leave later chunks waiting on acquire forever.
        gate.acquire()
        try {
            return normalApiService.uploadMediaFileToServer(
                url,
                ChunkRequestBody(bytes, mediaFile?.contentType)
            )
        } finally {
            gate.release()
        }
    }

    /**
     * Returns an empty list for empty input, a failed initiate response or an inactive job. The
     * job is checked after network steps so a cancelled caller stops before further requests.
     */
    suspend fun uploadMediaFile(job: Job, scope: CoroutineScope, mediaFiles: ArrayList<MediaFile>): List<MediaUploadedData> {
        val responses = ArrayList<MediaUploadedData>()
        val semaphore = Semaphore(2)

        if (mediaFiles.size <= 0)
            return responses

        val initiateUploadResponse = ApiResponse.retryApiCall({ initiateUploadResponse(mediaFiles) }, 3)

        if (initiateUploadResponse == null || initiateUploadResponse.status != ChatCoreApiStatus.SUCCESS || !job.isActive)
            return responses

        ChatErrorTracker.trackApiResponse(initiateUploadResponse)

        val response = initiateUploadResponse.data
        val filesList: List<InitiateUploadFileResponse> = response?.filesList ?: return responses

        for (file in filesList) {
            // An entry with no matching input gets a null mediaFile, hence a null splitPair, and
            // is skipped by the continue below.
            val mediaFile = mediaFiles.find { it.key == file.key }

            val mediaPathUri = mediaFile?.mediaUri
            val chunkSize: Int = ChatSdkSettings.fileUploadChunkSize
            // <chunks read in full, total size>
            val splitPair = mediaPathUri?.let { path ->
                // Plain file paths have no scheme; anything else goes through the content resolver
                val stream: InputStream? = if (Uri.parse(path).scheme == null)
                    FileInputStream(path)
                else
                    ChatSdkManager.getContext().contentResolver.openInputStream(Uri.parse(path))
                stream?.use { input ->
                    val buffer = ByteArray(chunkSize)
                    // copyOf is needed because the same buffer is reused for every read; reading
                    // stops once read returns zero or -1.
                    generateSequence {
                        val readCount = input.read(buffer)
                        // The sequence pulls from the open stream as it goes, so it is collected
                        // into a list before use closes the stream.
                        if (readCount > 0) buffer.copyOf(readCount) else null
                    }.toList().let { chunks -> chunks.asSequence() to chunks.sumOf { it.size } }
                }
            }

            val partFiles: List<PartFile>
            if (splitPair == null) continue

            partFiles = ArrayList<PartFile>().apply {
                val length = splitPair.second
                // Dividing by 1.0 makes the division floating point so ceil rounds up: a length of
                // 2500 with chunkSize 1000 gives ceil(2.5) = 3 parts, and an empty file gives 0.
                val numberOfParts: Int = ceil(length.div(chunkSize.div(1.0))).toInt()

                for (i in 0 until numberOfParts) {
                    // Part numbers start at 1. Each part but the last is chunkSize long; the last
                    // gets the remainder, e.g. 2500 % 1000 = 500, or chunkSize when the length
                    // divides evenly. A null key or uploadID skips the part through continue on
                    // this inner loop.
                    add(
                        PartFile(
                            file.key ?: continue,
                            i + 1,
                            file.uploadID ?: continue,
                            (if (i + 1 != numberOfParts || length % chunkSize <= 0)
                                chunkSize
                            else
                                length % chunkSize).toLong(),
                            null
                        )
                    )
                }
            }

            // Unlike the initiate call, this result is tracked before its status is checked, so
            // failed part requests are tracked as well.
            val partFileResponse = ApiResponse.retryApiCall({ partFileResponse(Pair(splitPair.first, partFiles)) }, 3)
            ChatErrorTracker.trackApiResponse(partFileResponse)

            if (partFileResponse.status != ChatCoreApiStatus.SUCCESS || !job.isActive)
                continue
            val requests = partFileResponse.data

            val uploadAwaits = ArrayList<Deferred<Response<ResponseBody>>>()

            splitPair.first
                .forEachIndexed { index, chunk ->
                    requests?.requests?.single { request ->
                        request.partNumber == (index + 1)
                    }?.let {
                        // The single call throws unless exactly one request has this part number.
                        // A request without a url leaves its chunk unsent, so the ETag count falls
                        // short below.
                        val uploadUrl = it.url ?: return@forEachIndexed
                        val uploadAwait = scope.async {
                            // Chunks go through the plain client because the part request
                            // returns a full upload URL for each part; uploadChunk holds a
                            // permit of the semaphore while it runs.
                            return@async uploadChunk(semaphore, uploadUrl, chunk, mediaFile)
                        }
                        uploadAwaits.add(uploadAwait)
                    }
                }

            // awaitAll keeps the order of uploadAwaits, which follows chunk index, so eTags lines
            // up with partFiles by index. The header is split on the double quote and the piece at
            // index 1 is taken: "abc" gives abc.
            val eTags = uploadAwaits
                .awaitAll()
                .mapNotNull {
                    val header = it.headers()["ETag"]
                    val etag = header?.let { value -> CommonUtils.getSafeItem(1, value.split("\"")) }
                    etag
                }

            // One missing ETag rejects the whole file, since the index pairing below would
            // otherwise give tags to the wrong part numbers.
            if (eTags.size != partFiles.size)
                continue

            val completeParts = partFiles.mapIndexed { index, partFile ->
                CompleteUploadedPart(partFile.partNumber, eTags[index])
            }

            // A null key, upload ID or content type drops the file rather than reporting partial
            // data.
            responses.add(MediaUploadedData(mediaFile?.key ?: continue, file.uploadID ?: continue, completeParts, mediaFile?.contentType ?: continue))
        }

        return responses
    }

    companion object
}
