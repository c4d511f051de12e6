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

internal class MediaUploadHelperImpl(
    // Service used for the initiate-upload and upload-part endpoints.
    private val coreApiService: ChatCoreBaseApiService,
    // Service used to upload raw chunks to the given upload URLs.
    private val normalApiService: ChatCoreBaseApiService,
) {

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
     * Only the PartFile list is sent; the chunk bytes in the pair's first element are not read
     * here.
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
    ): Response<ResponseBody?> {
        // Suspends until a permit is free, so the number of chunk uploads running at once never
        // exceeds the permits the gate was created with.
        gate.acquire()
        try {
            // A null mediaFile gives the chunk body a null content type.
            return normalApiService.uploadMediaFileToServer(
                url,
                ChunkRequestBody(bytes, mediaFile?.contentType)
            )
        } finally {
            // Released in finally so a failed or cancelled upload still frees its permit; without
            // it the gate would drain and later chunks would wait forever.
            gate.release()
        }
    }
}
