/*
 * Keeps the ticket form data and uploads form media, one file per call, reporting each file's
 * status as a pair of input id and MediaFileUploadData through LiveData. enqueueUpload posts
 * UPLOADING, then starts an IO coroutine that uploads through MediaUploadHelperImpl and posts
 * COMPLETED with the first response, or FAILED. Failures that escape the coroutine's own try reach
 * UploadExceptionHandler, which also posts FAILED and logs the error. Every status change goes
 * through updateUploadLiveData, which moves the write to the main thread.
 */
package com.zomato.chatsdk.repositories.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.TicketFormData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import com.zomato.chatsdk.repositories.ChatSDKBaseRepo
import com.zomato.chatsdk.repositories.data.UploadMediaQueueData
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatDynamicFormMediaUploadHelperImpl(
    val chatCoreApiService: TicketCoreApiService,
    private val normalClientService: TicketCoreApiService
) : ChatSDKBaseRepo(), SharedChatRepository {

    private val mediaUploader = MediaUploadHelperImpl(chatCoreApiService, normalClientService)

    val mediaUploadRequester : DynamicRequestExecutor = DynamicRequestExecutor(chatCoreApiService)

    var formData: List<TicketFormData>? = null

    /**
     * The handler holds the queue entry so that a failure escaping the coroutine can still be
     * reported against the right input and file.
     */
    class UploadExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val impl: ChatDynamicFormMediaUploadHelperImpl,
        private val data : UploadMediaQueueData
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            impl.updateUploadLiveData(data.inputID, MediaFileUploadData(data.fileId, UploadStatus.FAILED, data.uriString))
            ChatErrorTracker.logTopLevelExceptionWithType(
                null,
                2,
                "ticket_media_upload_flow",
                exception
            )
        }
    }

    /**
     * An observer that is inactive gets only the newest pair when it becomes active again, so
     * statuses posted meanwhile for other inputs are not delivered to it.
     */
    val uploadLiveData = MutableLiveData<Pair<String, MediaFileUploadData>>()

    override fun observeUploads(): LiveData<Pair<String, MediaFileUploadData>> {
        return uploadLiveData
    }

    override fun getTicketForms(): List<TicketFormData>? {
        return formData
    }

    override fun setTicketForms(ticketForms : List<TicketFormData>?) {
        formData = ticketForms
    }

    var uploadJob: Job? = null

    override fun enqueueUpload(uploadMediaQueue: UploadMediaQueueData) {
        // Both this post and the later result are queued on Main, and this one is queued first, so
        // UPLOADING is applied before this upload's outcome.
        updateUploadLiveData(uploadMediaQueue.inputID, MediaFileUploadData(uploadMediaQueue.fileId, UploadStatus.UPLOADING, uriString = uploadMediaQueue.uriString))
        // uploadJob is replaced on each call, so it and scope refer only to the most recent
        // upload.
        uploadJob = coroutineScope.launch(Dispatchers.IO + UploadExceptionHandler(
            CoroutineExceptionHandler,
            this@ChatDynamicFormMediaUploadHelperImpl,
            uploadMediaQueue)) {
            val mediaFile = MediaFile(uploadMediaQueue.key, uploadMediaQueue.mimeType)
            mediaFile.mediaUri = uploadMediaQueue.uriString
            try {
                // Uses this coroutine's own job, so a later enqueueUpload that replaces uploadJob
                // does not affect this upload.
                val res = coroutineContext[Job]?.let {
                    mediaUploader.uploadMediaFile(
                        it, this, arrayListOf(mediaFile)
                    )
                }
                // A single file was sent, so only the first entry matters. A missing entry is
                // treated as a failed upload.
                val response = getListItemOrNull(0, res)
                if (response != null) {
                    updateUploadLiveData(uploadMediaQueue.inputID, MediaFileUploadData(uploadMediaQueue.fileId, UploadStatus.COMPLETED, uploadMediaQueue.uriString, response))
                } else {
                    updateUploadLiveData(uploadMediaQueue.inputID, MediaFileUploadData(uploadMediaQueue.fileId, UploadStatus.FAILED, uploadMediaQueue.uriString))
                }
            } catch (exception: Exception) {
                updateUploadLiveData(uploadMediaQueue.inputID, MediaFileUploadData(uploadMediaQueue.fileId, UploadStatus.FAILED, uploadMediaQueue.uriString))
            }
        }
    }

    /**
     * Returns the job of the most recent upload, or null before the first enqueueUpload.
     */
    override val scope: Job?
        get() = uploadJob

    /**
     * Callers run on IO threads and in the exception handler. LiveData.value may only be set on
     * the main thread, hence the launch on Dispatchers.Main.
     */
    fun updateUploadLiveData(inputID : String, mediaFileUploadData: MediaFileUploadData) {
        coroutineScope.launch(Dispatchers.Main) {
            uploadLiveData.value = Pair(inputID, mediaFileUploadData)
        }
    }
}
