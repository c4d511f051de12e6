/*
 * Runs video compressions one at a time from a FIFO queue and reports each result through the
 * optional MediaCallbacks. addForCompression appends an entry and calls processNextInQueue, which
 * takes the head only when no job is running. Every end of a job (success, cancel, error or a
 * skipped entry) clears isProcessing and calls processNextInQueue again, so the queue drains
 * itself. The queue and flag are mutable state shared with the listener callbacks, and tracking
 * events mark each job's start, completion, cancel and failure.
 */
package com.zomato.chatsdk.viewmodels.helpers

import com.linkedin.android.litr.MediaTransformer
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatcorekit.utils.toJson
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.VideoCompressionData
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.VideoCompressor
import com.zomato.chatsdk.viewmodels.MediaCallbacks
import java.util.ArrayDeque

/**
 * When chatCallback is null, compression still runs and only the tracking events go out.
 */
class VideoCompressionHelper(val chatCallback: MediaCallbacks? = null) {

    val pendingQueue: ArrayDeque<VideoCompressionData> = ArrayDeque()
    /**
     * Set from the moment an entry is taken until its listener callback or the skip branch resets
     * it. It is the only thing that stops a second compression from starting while one runs.
     */
    var isProcessing: Boolean = false

    /**
     * Queues a video for compression and starts the queue; while another compression runs, the
     * entry waits until that one ends.
     */
    fun addForCompression(compressionData: VideoCompressionData) {
        pendingQueue.add(compressionData)
        processNextInQueue()
    }

    fun processNextInQueue() {
        // An empty queue resets the flag and ends the chain of processNextInQueue calls made at
        // the end of each job.
        if (pendingQueue.isEmpty()) {
            isProcessing = false;
            return;
        }
        if (isProcessing) return

        isProcessing = true
        // remove takes the oldest entry, so videos are processed in the order they were queued.
        val compressionData = pendingQueue.remove()
        val key = compressionData?.key
        val metaData = compressionData?.mediaMetaData
        val messageId = compressionData?.messageId
        val displayName = metaData?.display_name ?: ""
        // The temp file is created from the display name, which is empty when the metadata has
        // none.
        val compressedFile = ChatMediaUtils.createTempFile(displayName)
        val state = ChatSdkState
        // If the temp file cannot be made or any field is missing, no compression starts and the
        // next entry is taken; with a message id the path is still reported so the message is not
        // left waiting.
        if(compressedFile != null && metaData != null && key != null && messageId != null) {
            ChatEventTracker.trackEvent(
                eventName = VIDEO_PROCESSING_STARTED,
                tag = metaData.toJson()
            )
            VideoCompressor.compressVideo(
                metaData,
                compressedFile,
                messageId,
                object : VideoCompressor.TranscodeListener {
                    // The running transformer is handed to the callback, and it is replaced by
                    // null once any outcome arrives.
                    override fun onStarted(mediaTransformer: MediaTransformer) {
                        chatCallback?.onTransformed(mediaTransformer)
                    }


                    override fun onSuccess(newMetadata: MediaMetaData) {
                        ChatEventTracker.trackEvent(
                            eventName = VIDEO_PROCESSING_DONE,
                            tag = newMetadata.toJson()
                        )
                        // The flag must be cleared before processNextInQueue runs; otherwise its
                        // isProcessing guard would return and leave the rest of the queue stuck.
                        isProcessing = false
                        chatCallback?.onMediaSelected(
                            messageId,
                            key,
                            newMetadata
                        )
                        chatCallback?.onTransformed(null)
                        processNextInQueue()
                    }

                    // Cancel reports neither a path nor new metadata; it only clears the
                    // transformer and moves on.
                    override fun onCancel() {
                        isProcessing = false
                        ChatEventTracker.trackEvent(
                            eventName = VIDEO_PROCESSING_CANCELED
                        )
                        chatCallback?.onTransformed(null)
                        processNextInQueue()
                    }

                    override fun onError(e: Throwable?) {
                        ChatEventTracker.trackEvent(
                            eventName = VIDEO_PROCESSING_FAILED,
                            tag = e?.stackTraceToString()
                        )
                        isProcessing = false
                        // On failure, only the message id goes to onPathSelected, with no
                        // compressed metadata.
                        chatCallback?.onPathSelected(messageId)
                        chatCallback?.onTransformed(null)
                        processNextInQueue()
                    }
                })
        } else {
            if(messageId != null) chatCallback?.onPathSelected(messageId)
            isProcessing = false
            processNextInQueue()
        }
    }

    companion object {
        private const val VIDEO_PROCESSING_STARTED = "VIDEO_PROCESSING_STARTED"
        private const val VIDEO_PROCESSING_DONE = "VIDEO_PROCESSING_DONE"
        private const val VIDEO_PROCESSING_CANCELED = "VIDEO_PROCESSING_CANCELED"
        private const val VIDEO_PROCESSING_FAILED = "VIDEO_PROCESSING_FAILED"
    }

}
