/*
 * Tracks the files attached to a ticket form's attachment fields, moves each one through
 * processing and a one-at-a-time upload queue, and also marks form fields touched and checks them
 * for validity. Added or retried files go to uploadFiles on the IO dispatcher. There each file's
 * mime type is read, metadata is prepared (videos are compressed first) and an entry is appended
 * to uploadQueue. processUploadQueue hands one entry at a time to the repository, and takes the
 * next only when fileSelectionCallback sees that upload end as completed or failed. Within this
 * class, the queue, isUploading and cancelledFileIds are shared across threads and are used under
 * this object's monitor, and interaction must be set before any file is added.
 */
package com.zomato.chatsdk.viewmodels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.linkedin.android.litr.MediaTransformer
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatCoreMediaMetadata
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.network.response.BaseChatInputField
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputTextData
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatcorekit.utils.toJson
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaUploadStatus
import com.zomato.chatsdk.curator.ChatDataMapper
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.repositories.data.UploadMediaQueueData
import com.zomato.chatsdk.repositories.shared.SharedChatRepository
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.VideoCompressor
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import com.zomato.chatsdk.viewmodels.helpers.LocalMediaFile
import com.zomato.lifecycle.ValueObserver
import java.util.ArrayDeque
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Form state itself lives in the repository's ticket forms; this class keeps only the upload queue
 * and the compression handle, and looks fields up by id on every call through findInputField.
 */
internal class ChatDynamicFormHelperImpl(private val repo: SharedChatRepository) {

    /**
     * Emits an input id together with a freshly built list of that field's files mapped for
     * display; refreshFilesStatusInUi posts it after every status change.
     */
    val filesLiveData: MutableLiveData<Pair<String, List<LocalMediaFile>>> =
        MutableLiveData()

    /**
     * Uploads waiting their turn. Entries are appended from IO coroutines and from video
     * callbacks, and are removed only by processUploadQueue, always under this object's monitor.
     */
    private val uploadQueue: ArrayDeque<UploadMediaQueueData> = ArrayDeque()
    /**
     * True from the moment processUploadQueue hands an entry to the repository until it finds the
     * queue empty. Enqueuers start the queue only while it is false, so this helper sends at most
     * one upload at a time.
     */
    var isUploading: Boolean = false
    /**
     * Ids of removed files whose queued entries must be skipped; processUploadQueue drops an id
     * the first time it dequeues a matching entry.
     */
    private val cancelledFileIds: HashSet<String> = HashSet()

    /**
     * Ids of fields whose touched or validation state changed, posted so that field can be
     * redrawn.
     */
    val inputIdLiveData = MutableLiveData<String>()

    /**
     * Each uri becomes a new entry with a generated id and PROCESSING status, and is shown before
     * any processing starts. For example, two uris give two entries displayed as uploading before
     * either mime type is read. The selected list is created on first use.
     */
    fun addFiles(id: String, uriStrings: List<String>) {
        val selectedAttachmentData = getAttachmentData(id)

        if (selectedAttachmentData?.selectedFiles == null) {
            selectedAttachmentData?.selectedFiles = arrayListOf()
        }

        val newFiles = uriStrings.map { MediaFileUploadData(ChatMediaUtils.generateUniqueId(), UploadStatus.PROCESSING, it) }
        selectedAttachmentData?.selectedFiles?.addAll(newFiles)

        refreshFilesStatusInUi(id)

        uploadFiles(id, newFiles)
        markInputTouched(id)
    }

    /**
     * Supplied by the owner. getCoroutineScope gives the scope for every launch here, and
     * onQueueDrained is called each time processUploadQueue finds nothing left to send, including
     * after skipping the last cancelled entry.
     */
    interface FormInteractionListener {
        fun onQueueDrained()
        fun getCoroutineScope(): CoroutineScope
    }
    /**
     * This is lateinit, so any UI refresh, upload or queue step run before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interaction: FormInteractionListener

    /**
     * Copies the repository's upload result onto the selected file with the same fileId, then
     * redraws. Only COMPLETED and FAILED advance the queue, so intermediate statuses leave the
     * current upload in place. If the file was removed meanwhile, nothing is copied, but a final
     * status still advances the queue.
     */
    private val fileSelectionCallback = Observer<Pair<String, MediaFileUploadData>> {
        val selectedAttachmentFile = getAttachmentData(it.first)?.selectedFiles?.firstOrNull { data -> data.fileId==it.second.fileId }
        selectedAttachmentFile?.size = it.second.size
        selectedAttachmentFile?.envelopeId = it.second.envelopeId
        selectedAttachmentFile?.fileRecognitionData = it.second.fileRecognitionData
        selectedAttachmentFile?.status = it.second.status

        refreshFilesStatusInUi(it.first)
        if (it.second.status == UploadStatus.COMPLETED || it.second.status == UploadStatus.FAILED) {
            processUploadQueue()
        }
    }

    /**
     * The upload-result observer that the owning view model registers on the repository's
     * uploads; each result goes to [fileSelectionCallback].
     */
    val observer: ValueObserver<Pair<String, MediaFileUploadData>> =
        ValueObserver { fileSelectionCallback.onChanged(it) }

    /**
     * Locks the same monitor as the synchronized enqueue blocks, so a dequeue cannot interleave
     * with another caller's add and isUploading check. Cancelled entries are dropped by recursing,
     * so one call may skip several. For example, with queue [a (removed), b], a's id is taken out
     * of cancelledFileIds and b is sent.
     */
    @Synchronized
    private fun processUploadQueue() {
        if (uploadQueue.isEmpty()) {
            // The flag is cleared before the callback runs, so the next enqueue can restart the
            // queue.
            isUploading = false
            interaction.onQueueDrained()
            return
        }

        // Set before sending, so any enqueuer that takes the lock afterwards leaves the next step
        // to fileSelectionCallback instead of starting a second upload.
        isUploading = true
        val queueItem = uploadQueue.remove()

        if (cancelledFileIds.contains(queueItem.fileId)) {
            cancelledFileIds.remove(queueItem.fileId)
            processUploadQueue()
            return
        }

        repo.enqueueUpload(queueItem)
    }

    /**
     * Returns null both when no field has this id and when the field's content is not attachment
     * data.
     */
    fun getAttachmentData(id: String): ChatInputAttachmentData? {
        val item = findInputField(id)
        return item?.content as? ChatInputAttachmentData
    }

    /**
     * Handle on a running video transform, set in onStarted and cleared when compression ends, so
     * removeFile can cancel compression by file id. If two compressions overlap, it holds only the
     * one that started last.
     */
    private var mediaTransformer: MediaTransformer? = null

    /**
     * Always launches a new coroutine on Main, so the file list is read on the main thread
     * whichever thread calls this; the whole list is rebuilt each time.
     */
    private fun refreshFilesStatusInUi(inputId: String) {
        val coroutineScope = interaction.getCoroutineScope()

        // COMPLETED maps to a null status, either failure maps to TO_BE_UPLOADED, and PROCESSING
        // or any other state maps to UPLOADING.
        fun getMediaUploadStatus(uploadStatus: UploadStatus): MediaUploadStatus? =
            when (uploadStatus) {
                UploadStatus.COMPLETED -> null
                UploadStatus.FAILED,
                UploadStatus.PROCESSING_FAILED -> {
                    // Show failed files as "To be uploaded"
                    MediaUploadStatus.TO_BE_UPLOADED
                }
                else -> MediaUploadStatus.UPLOADING
            }
        coroutineScope.launch(Dispatchers.Main + FileStatusExceptionHandler(CoroutineExceptionHandler)) {
            val files = getAttachmentData(inputId)?.selectedFiles?.map {
                LocalMediaFile(
                    fileId = it.fileId,
                    uriString = it.uriString,
                    uploadStatus = getMediaUploadStatus(it.status)
                )
            } ?: emptyList()
            // The input id and its list travel as one pair; an empty list is posted when the field
            // or its file list is missing.
            filesLiveData.postValue(Pair(inputId, files))
        }
    }

    /**
     * Placed in the launch context under the CoroutineExceptionHandler key, so it serves as that
     * coroutine's exception handler and logs the failure under its own tag.
     */
    private class FileStatusExceptionHandler(handler: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorTracker.logTopLevelExceptionWithType(null, 2, "new_ticket_file_status_in_ui", exception)
        }
    }

    /**
     * Used for the processing coroutine in uploadFiles.
     */
    private class FileUploadExceptionHandler(handler: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorTracker.logTopLevelExceptionWithType(null, 2, "new_ticket_file_upload", exception)
        }
    }

    /**
     * Used for the main-thread work that follows a successful video compression.
     */
    private class VideoCompressionExceptionHandler(handler: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorTracker.logTopLevelExceptionWithType(null, 2, "new_ticket_on_video_compression_success", exception)
        }
    }

    /**
     * Works on the given entries in place, so metadata, uriString and status changes land on the
     * same objects the attachment field holds. A file whose mime type cannot be read is skipped
     * and keeps its status. Most files are queued from this coroutine; videos that need
     * compression are queued from the compressor's success callback.
     */
    private fun uploadFiles(id: String, selectedFiles: List<MediaFileUploadData>) {
        val coroutineScope = interaction.getCoroutineScope()

        coroutineScope.launch(Dispatchers.IO + FileUploadExceptionHandler(CoroutineExceptionHandler)) {
            // Process each uri for its mime type
            selectedFiles.forEach { file ->
                val uri = Uri.parse(file.uriString)
                val appContext = ChatSdkState.getAppContext()
                FileUtils.getMimeType(appContext, uri)?.let { mimeType ->
                    when {
                        mimeType.startsWith("image") -> {
                            // Metadata kept from an earlier run is reused, so a retry does not
                            // process the image again.
                            if (file.metadata==null) {
                                val imageMetaData =
                                    ChatMediaUtils.processImageMetaData(file.uriString)
                                file.metadata = ChatDataMapper.toChatCoreMediaMetadata(imageMetaData)
                            }

                            // The entry then points at the processed output, so the next refresh
                            // and any retry use that path.
                            if (file.metadata?.outputImagePath != null) {
                                file.uriString = file.metadata!!.outputImagePath!!
                            }
                            refreshFilesStatusInUi(id)

                            val uriName = file.metadata?.displayName
                            val uriFullPath = file.metadata?.outputImagePath
                            // Queueing needs both a name and a processed path; if either is null,
                            // the file is left as it is.
                            if (uriName != null && uriFullPath != null) {
                                val tempName = ChatMediaUtils.createUniqueFileName(uriName)
                                // Adding the entry and checking isUploading share one lock with
                                // processUploadQueue. Without it, an entry added just as the queue
                                // drains could see isUploading still true and never be sent.
                                synchronized(this@ChatDynamicFormHelperImpl) {
                                    uploadQueue.add(
                                        UploadMediaQueueData(
                                            inputId = id,
                                            fileId = file.fileId,
                                            mediaPath = uriFullPath,
                                            contentType = SupportedContentTypes.IMAGE.value,
                                            fileName = tempName
                                        )
                                    )
                                    if (!isUploading) {
                                        processUploadQueue()
                                    }
                                }
                            }
                        }

                        mimeType.startsWith("audio") -> {
                            // Audio duration is read with the video-duration helper and passed
                            // into the audio metadata.
                            val duration = FileUtils.getVideoDuration(appContext, uri)
                            if (file.metadata==null) {
                                val audioMetaData = ChatMediaUtils.createAudioMetaData(duration, file.uriString)
                                file.metadata = ChatDataMapper.toChatCoreMediaMetadata(audioMetaData)
                            }
                            refreshFilesStatusInUi(id)
                            // Only the upload name comes from createUniqueFileName; the original
                            // uriString is sent as the media path, with no processing step.
                            val newTempName = ChatMediaUtils.createUniqueFileName("aac")
                            synchronized(this@ChatDynamicFormHelperImpl) {
                                uploadQueue.add(
                                    UploadMediaQueueData(
                                        inputId = id,
                                        fileId = file.fileId,
                                        mediaPath = file.uriString,
                                        contentType = SupportedContentTypes.AUDIO.value,
                                        fileName = newTempName
                                    )
                                )
                                if (!isUploading) {
                                    processUploadQueue()
                                }
                            }
                        }

                        mimeType.startsWith("video") -> {
                            val fileUri = file.uriString
                            val duration = FileUtils.getVideoDuration(appContext, uri)
                            val mediaMetaData = ChatMediaUtils.createVideoMetaData(duration, fileUri)
                            // A FAILED video failed at upload, after compression had already
                            // stored its metadata, so it is queued again without recompressing. A
                            // PROCESSING_FAILED video goes through compression again. The duration
                            // and metadata above are read in both cases.
                            if (file.status == UploadStatus.FAILED) {
                                file.metadata?.let { enqueueVideoUpload(it, file.fileId, id) }
                                return@let
                            }
                            val fileId = file.fileId
                            // If metadata cannot be built, the file fails before any tracking
                            // event or temp file is created.
                            if (mediaMetaData == null) {
                                markFileFailed(fileId, id)
                                return@let
                            }
                            ChatEventTracker.trackEvent("VIDEO_PROCESSING_STARTED", mediaMetaData.toJson())
                            // Compression writes to a temp file named after the display name; if
                            // no temp file can be created, the file fails at once.
                            val tempFile = ChatMediaUtils.createTempFile(mediaMetaData.display_name.orEmpty())
                            if (tempFile != null) {
                                VideoCompressor.compressVideo(
                                    metadata = mediaMetaData,
                                    outputFile = tempFile,
                                    requestId = fileId,
                                    listener = object : VideoCompressor.TranscodeListener {
                                        // The file update moves to Main through a new coroutine,
                                        // and the transformer handle is cleared straight away,
                                        // before that coroutine runs.
                                        override fun onSuccess(newMetadata: MediaMetaData) {

                                            ChatEventTracker.trackEvent("VIDEO_PROCESSING_DONE", newMetadata.toJson())
                                            interaction.getCoroutineScope().launch(Dispatchers.Main + VideoCompressionExceptionHandler(CoroutineExceptionHandler)) {
                                                val newData = ChatDataMapper.toChatCoreMediaMetadata(newMetadata)
                                                newData?.let {
                                                    // If the file was removed during compression, this
                                                    // block is skipped, but the refresh and the enqueue
                                                    // below still run.
                                                    getAttachmentData(id)?.selectedFiles?.firstOrNull { it.fileId == fileId }?.run {
                                                        metadata = newData
                                                        newData.imagePath?.let {
                                                            // uriString takes the compressed output path, so the
                                                            // UI and a later FAILED retry both use the
                                                            // compressed file.
                                                            uriString = it
                                                        }
                                                    }

                                                    refreshFilesStatusInUi(id)

                                                    // Here it is newData, so the upload uses the
                                                    // compressed output's name and path.
                                                    enqueueVideoUpload(it, fileId, id)
                                                }
                                            }
                                            mediaTransformer = null
                                        }

                                        // removeFile cancels through the transformer and removes
                                        // the entry itself; this callback sets no status.
                                        override fun onCancel() {
                                            ChatEventTracker.trackEvent("VIDEO_PROCESSING_CANCELED")
                                            mediaTransformer = null
                                        }

                                        override fun onStarted(mediaTransformer: MediaTransformer) {
                                            this@ChatDynamicFormHelperImpl.mediaTransformer = mediaTransformer
                                        }

                                        // A compression error sets PROCESSING_FAILED through
                                        // markFileFailed, so a retry compresses the video again.
                                        override fun onError(e: Throwable?) {
                                            ChatEventTracker.trackEvent("VIDEO_PROCESSING_FAILED", e?.stackTraceToString())

                                            markFileFailed(fileId, id)
                                            mediaTransformer = null
                                        }
                                    }
                                )
                            } else {
                                markFileFailed(fileId, id)
                            }
                        }

                        else -> {
                            if (file.metadata==null) {
                                // If the metadata cannot be read, it stays null and the file is
                                // marked as failed.
                                file.metadata = ChatDataMapper.toChatCoreMediaMetadata(file.uriString.getMediaMetaData())
                            }
                            val uriName = file.metadata?.displayName
                            // Unlike the image branch, the path comes from imagePath and the raw
                            // mime type is sent as the content type.
                            val uriFullPath = file.metadata?.imagePath
                            if (uriName != null && uriFullPath != null) {
                                val tempName = ChatMediaUtils.createUniqueFileName(uriName)
                                synchronized(this@ChatDynamicFormHelperImpl) {
                                    uploadQueue.add(
                                        UploadMediaQueueData(
                                            inputId = id,
                                            fileId = file.fileId,
                                            mediaPath = uriFullPath,
                                            contentType = mimeType,
                                            fileName = tempName
                                        )
                                    )
                                    if (!isUploading) {
                                        processUploadQueue()
                                    }
                                }
                            } else {
                                // A file without a name or path fails here, so retryFailedFiles
                                // and uploadError pick it up.
                                markFileFailed(file.fileId, id)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Any exception from parsing or reading is tracked and turned into a null result; the context
     * comes from ChatSdkManager rather than ChatSdkState.
     */
    private fun String.getMediaMetaData(): MediaMetaData? {
        val context = ChatSdkManager.getContext()
        return try {
            val currentUri = Uri.parse(this)
            ChatMediaUtils.readMediaMetaData(context.contentResolver, currentUri)
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, true)
            null
        }
    }

    /**
     * Sets PROCESSING_FAILED for local processing failures, which is distinct from FAILED arriving
     * from the repository; both count in uploadError and in retries. Does nothing when the field
     * or the file is gone.
     */
    fun markFileFailed(fileId: String, inputId: String) {
        val status = UploadStatus.PROCESSING_FAILED
        getAttachmentData(inputId)?.selectedFiles?.firstOrNull { it.fileId == fileId }?.run {
            this.status = status
            refreshFilesStatusInUi(inputId)
        }
    }

    /**
     * Needs both displayName and imagePath from the compressed metadata; if either is null, the
     * video is not queued and keeps its current status.
     */
    private fun enqueueVideoUpload(newMetadata: ChatCoreMediaMetadata, fileId: String, inputId: String) {
        val currentTempName = newMetadata.displayName
        val outputPathName = newMetadata.imagePath
        if (currentTempName != null && outputPathName != null) {
            val tempName = ChatMediaUtils.createUniqueFileName(currentTempName)
            // Same monitor as the other enqueue sites and processUploadQueue, for the same reason.
            synchronized(this) {
                uploadQueue.add(
                    UploadMediaQueueData(
                        inputId = inputId,
                        fileId = fileId,
                        mediaPath = outputPathName,
                        contentType = SupportedContentTypes.VIDEO.value,
                        fileName = tempName
                    )
                )
                if (!isUploading) {
                    processUploadQueue()
                }
            }
        }
    }

    /**
     * Retries field by field. For example, a field with three files, one FAILED and one
     * PROCESSING_FAILED, starts one uploadFiles coroutine with those two. Statuses are not reset
     * first, and the video branch depends on this to tell an upload failure from a processing
     * failure.
     */
    fun retryFailedFiles() {
        repo.getTicketForms()?.forEach { section ->
            section.inputFields?.forEach { inputField ->
                (inputField?.content as? ChatInputAttachmentData)?.selectedFiles?.let {
                    val failedFiles = arrayListOf<MediaFileUploadData>()
                    it.forEach { file ->
                        if (file.status == UploadStatus.FAILED || file.status == UploadStatus.PROCESSING_FAILED) {
                            failedFiles.add(file)
                        }
                    }
                    inputField?.id?.let { inputId ->
                        uploadFiles(inputId, failedFiles)
                    }
                }
            }
        }
    }

    /**
     * Starts the submit that waits for uploads: files whose upload or processing failed are sent
     * again, so that every pending file can finish and the queue can drain.
     */
    fun startPendingSubmit() {
        retryFailedFiles()
    }

    /**
     * The first attached file, across all sections, whose upload or processing failed; null while
     * none has.
     */
    val uploadError: MediaFileUploadData?
        get() = repo.getTicketForms()
            ?.flatMap { it.inputFields.orEmpty() }
            ?.flatMap { (it?.content as? ChatInputAttachmentData)?.selectedFiles.orEmpty() }
            ?.firstOrNull { it.status == UploadStatus.FAILED || it.status == UploadStatus.PROCESSING_FAILED }

    /**
     * Marks every attachment field that still holds a file not yet uploaded as touched and posts
     * its id, so each such field shows its error; the other fields are left as they are.
     */
    fun showPendingUploadsError() {
        repo.getTicketForms()?.forEach { section ->
            section.inputFields?.forEach { inputField ->
                val files = (inputField?.content as? ChatInputAttachmentData)?.selectedFiles
                // A field with no file list is not flagged, because the check compares with true.
                // Any status other than COMPLETED counts as pending, including PROCESSING and both
                // failures.
                if (files?.any { it.status != UploadStatus.COMPLETED } == true) {
                    inputField?.touched = true
                    inputField?.id?.let { inputIdLiveData.postValue(it) }
                }
            }
        }
    }

    /**
     * Re-runs processing and queueing for one file; an unknown input id or file id does nothing.
     */
    fun retryFileUpload(inputId: String, fileId: String) {
        getAttachmentData(inputId)?.selectedFiles?.firstOrNull { it.fileId == fileId }?.let {
            uploadFiles(inputId, listOf(it))
        }
    }

    /**
     * Stops the file at whatever stage it has reached. It cancels compression by file id, cancels
     * the repository scope when the repository's latest upload event matches both this input and
     * this file, and otherwise records the id so processUploadQueue skips its entry. For example,
     * removing a file still waiting behind another upload only adds its id to cancelledFileIds.
     */
    fun removeFile(id: String, fileId: String) {
        mediaTransformer?.cancel(fileId)

        val currentConsumedUpload: Pair<String, MediaFileUploadData>? = repo.observeUploads().value
        if (currentConsumedUpload != null && currentConsumedUpload.first == id && currentConsumedUpload.second.fileId == fileId) {
            repo.scope?.cancel()
        } else {
            synchronized(this) { cancelledFileIds.add(fileId) }
        }

        // The entry is removed after the cancel steps, so a late upload result for it finds no
        // file to update.
        getAttachmentData(id)?.selectedFiles?.removeAll { it.fileId == fileId }

        refreshFilesStatusInUi(id)
        markInputTouched(id)
    }

    /**
     * Searches every section's fields in order and returns the first with a matching id; returns
     * null when the forms are missing or no id matches.
     */
    fun findInputField(inputId: String): BaseChatInputField? {
        return repo.getTicketForms()?.flatMap { it.inputFields?.toList().orEmpty() }?.find { it?.id == inputId }
    }

    fun markInputTouched(id: String) {
        findInputField(id)?.touched = true
        // The id is posted even when no field matches.
        inputIdLiveData.postValue(id)
    }

    /**
     * Marks every field touched and posts its id so all errors show. It then fails only on a
     * required field whose content is ChatInputFieldData and reports itself invalid. For example,
     * an invalid optional field still passes, and content of any other type always passes. Upload
     * state is not checked here.
     */
    fun isFormValid(): Boolean {
        // Missing forms count as invalid.
        val ticketForms = repo.getTicketForms() ?: return false
        var result = true

        ticketForms.forEach { section ->
            section.inputFields?.forEach { inputField ->
                inputField?.touched = true
                inputField?.id?.let {
                    inputIdLiveData.postValue(it)
                }
                val isInvalid = (inputField?.content as? ChatInputFieldData)?.isValid() == false
                if(isInvalid) {
                    if (inputField?.isOptional == false) {
                        result = false
                    }
                }
            }
        }

        return result
    }

    /**
     * Stores the text, and marks the field touched only when the text is longer than
     * maxTextLength. With a limit of 10, twelve characters set touched and ten do not; a field
     * that is already touched stays touched. The id is posted in every case.
     */
    fun updateTextInput(id: String, text: String) {
        val inputField = findInputField(id)
        val inputData = (inputField?.content) as? ChatInputTextData
        inputData?.editTextValue = text
        val maxTextLength = inputData?.maxTextLength
        if (maxTextLength != null && text.length > maxTextLength) {
            inputField?.touched = true
        }
        inputIdLiveData.postValue(id)
    }

    companion object {
        const val defaultIndex = 0
    }
}
