/*
 * Downloads a chat media file on an IO coroutine, saves it into the chat cache directory and
 * publishes the result through downloadLiveData. download tracks start and result events, writes
 * the response stream under fileName, then switches to the main thread to post. getCachedFilePath
 * looks up a file saved earlier under the same name.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.repositories.shared.FileDownloadApi
import com.zomato.chatsdk.utils.ChatCacheDirUtils
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadVMImpl(val downloadHelper: FileDownloadApi): ViewModel(), Downloader {

    /**
     * Each value is ((ctxMsgId, saved path), (autoPlay, fileName)). For example, a failed save for
     * message m1 posts ((m1, null), (true, a.mp4)) when autoPlay is true.
     */
    val downloadLiveData: MutableLiveData<Pair<Pair<String?, String?>, Pair<Boolean, String?>>> = MutableLiveData()

    /**
     * Returns the path only for a non-null name whose file exists. A null name, a missing file or
     * an access exception all give null, and an exception also sends a CACHE_FILE_ACCESS_ERROR
     * event.
     */
    fun getCachedFilePath(fileName: String?) : String? {
        fileName?.let {
            val fileFromCache = ChatCacheDirUtils.getCacheFile(fileName)
            try {
                if (fileFromCache.exists())
                    return fileFromCache.path
            } catch (ex: Exception) {
                ChatEventTracker.instance.trackEventWithTags("CACHE_FILE_ACCESS_ERROR",
                    fileName, ex.toString(), null)
            }
        }
        return null
    }

    /**
     * Fetches a resource from the backend
     */
    override fun download(resourceUrl: String, fileName: String?, ctxMsgId: String?, shouldUpdateBubble: Boolean, shouldRefreshUrl: Boolean,autoPlay: Boolean) {

        // Declared outside the coroutine so the exception handler can post whatever path was set
        // before the failure.
        var path : String? = null
        // If the coroutine fails, the observer still gets a result when shouldUpdateBubble is set,
        // usually with a null path, and the error is logged against the URL.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            if (shouldUpdateBubble) viewModelScope.launch(Dispatchers.Main) {
                downloadLiveData.setValue(Pair(ctxMsgId to path, autoPlay to fileName))
            }
            ChatErrorTracker.logTopLevelException(resourceUrl, "TYPE_DOWNLOAD_MEDIA_AND_CACHE", exception)
        }

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {

            ChatEventTracker.instance.trackCustomEvent("MEDIA_DOWNLOAD_STARTED", mapOf("internal_message_id" to ctxMsgId.toString(),
                "fileName" to fileName.toString()))

            val apiResponse = downloadHelper.downloadFile(resourceUrl)
            // A null response counts as failed, because its status cannot equal SUCCESS.
            val eventName = if (apiResponse?.status == ChatCoreApiStatus.SUCCESS) "MEDIA_DOWNLOADED" else "MEDIA_DOWNLOAD_FAILED"
            ChatEventTracker.instance.trackCustomEvent(eventName, mapOf("internal_message_id" to ctxMsgId.toString(),
                "fileName" to fileName.toString()))

            // An expired URL (HTTP 403) ends the download without caching or updating the bubble
            if (apiResponse?.error?.code == 403 && shouldRefreshUrl) {
                viewModelScope.launch(Dispatchers.Main) {
                }
                return@launch
            }

            val inputStream = apiResponse?.data?.byteStream()
            // Without a file name there is nowhere to cache, so the stream is only closed and the
            // result is posted with a null path.
            if (fileName != null && inputStream != null)
                path = ChatCacheDirUtils.saveFile(inputStream, fileName)
            else
                inputStream?.close()

            // setValue must run on the main thread, hence the switch away from IO.
            if (shouldUpdateBubble) viewModelScope.launch(Dispatchers.Main) {
                downloadLiveData.setValue(Pair(ctxMsgId to path, autoPlay to fileName))
            }
        }
    }
}
