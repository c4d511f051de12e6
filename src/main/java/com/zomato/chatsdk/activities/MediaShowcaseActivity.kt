package com.zomato.chatsdk.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.squareup.wire.internal.ActionDispatchFunction
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatuikit.data.ChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.helpers.MediaType
import com.zomato.chatsdk.chatuikit.molecules.GenericAttachmentView
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.chatsdk.chatuikit.rv.renderers.GenericAttachmentRenderer
import com.zomato.chatsdk.repositories.MediaDownloadRepo
import com.zomato.chatsdk.utils.ChatCacheDirUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.openFileWithChooser
import com.zomato.chatsdk.utils.helpers.openPdf
import com.zomato.chatsdk.viewmodels.DownloadViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Lists every attachment of a chat message on its own screen. Files are downloaded into the chat
 * cache on demand and opened from there; images open in [ExpandedImageActivity].
 */
class MediaShowcaseActivity : BaseChatSDKActivity(), GenericAttachmentView.InteractionListener {

    companion object {
        const val ATTACHMENT_DATA = "ATTACHMENT_DATA"
        const val HEADER_TEXT = "HEADER_TEXT"
        const val MEDIA_SHOWCASE_ACTIVITY = "MEDIA_SHOWCASE_ACTIVITY"

        /**
         * Hands a download result to the function that observes it, which then calls [onResult].
         */
        @JvmStatic
        fun dispatchMediaUpdate(function: ActionDispatchFunction, value: Any?) {
            function.invoke(value)
        }

        /**
         * [result] pairs the index of the downloaded item with its cached path; the path is empty
         * when nothing was saved.
         */
        @JvmStatic
        fun onResult(activity: MediaShowcaseActivity, result: Pair<String, String>?) {
            activity.onMediaDownloaded(result)
        }
    }

    var recyclerView: RecyclerView? = null
    var adapter: UniversalAdapter? = null
    private var mediaList: List<ChatGenericMediaData> = emptyList()
    private val tappedDownloadIndices = mutableSetOf<String>()

    /**
     * Created on first use, after onCreate, against this activity so it survives rotation.
     */
    private val downloadViewModel: DownloadViewModel by lazy {
        val service = RetrofitHelper.createRetrofitService(ChatCoreApiService::class.java, "CHAT")
        ViewModelProvider(this, DownloadViewModel.Factory(MediaDownloadRepo(service)))[DownloadViewModel::class.java]
    }

    override fun getScreenName(): String {
        return MEDIA_SHOWCASE_ACTIVITY
    }

    /**
     * The list comes complete in the intent, so the screen is ready at once.
     */
    override fun isInitialProcessingDone(): Boolean {
        return true
    }

    /**
     * Binds the attachments again; items whose download has finished meanwhile show as cached.
     */
    override fun retryFlow() {
        adapter?.replaceItems(mediaList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_showcase)
        appbarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        appbarLayoutToolBar = findViewById<Toolbar>(R.id.appbar_layout_tool_bar)
        recyclerView = findViewById(R.id.media_showcase_rv)
        setHeader()

        // A list of another type, or none, shows an empty screen.
        mediaList = (intent?.extras?.getSerializable(ATTACHMENT_DATA) as? List<*>)
            ?.filterIsInstance<ChatGenericMediaData>()
            .orEmpty()
        adapter = UniversalAdapter(listOf(GenericAttachmentRenderer(this)))
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
        adapter?.replaceItems(mediaList)

        // Each download result becomes (item index, cached path); a result without an index
        // cannot be matched to an item and becomes null.
        downloadViewModel.downloader.downloadLiveData
            .map { result -> result.first.first?.let { index -> index to result.first.second.orEmpty() } }
            .observe(this, ChatLiveDataObserver(ActionDispatchFunction(this, 14), 18))
    }

    private fun setHeader() {
        // A missing header extra falls back to an empty title rather than null.
        val headerText = intent?.extras?.getString(HEADER_TEXT) ?: ""
        setHeaderData(ChatHeaderData(TextData(headerText), null, null, null))
        setHeaderVisibility(true)
    }

    /**
     * Ends the item's downloading state and opens the file once it is saved.
     */
    fun onMediaDownloaded(result: Pair<String, String>?) {
        val (index, path) = result ?: return
        val position = mediaList.indexOfFirst { it.index == index }
        if (position < 0) return
        val item = mediaList[position]
        item.isDownloading = false
        adapter?.notifyItemChanged(position)
        if (path.isNotEmpty() && tappedDownloadIndices.remove(index)) {
            item.key?.let { onDocTypeItemClicked(it, item.fileName) }
        }
    }

    override fun checkMediaInCache(url: String): String? {
        return downloadViewModel.downloader.getCachedFilePath(url)
    }

    /**
     * Documents follow the doc auto-download setting; a cached hit requests nothing.
     */
    override fun checkMediaInCacheAndRequestDownload(data: ChatBubbleDataInterface, url: String?): Pair<String?, Boolean>? {
        val cachedPath = downloadViewModel.downloader.getCachedFilePath(data.key)
        var downloadRequested = false
        if (cachedPath == null && data is ChatGenericMediaData) {
            downloadRequested = ChatSdkSettings.docAutoDownloadEnabled
            if (downloadRequested) {
                downloadViewModel.download(data.path, data.key, url, true, false, false)
            }
        }
        return cachedPath to downloadRequested
    }

    /**
     * Called by an attachment with its index, remote path and cache key; the result comes back
     * through [onResult].
     */
    override fun downloadMediaAndCache(messageId: String?, url: String, mediaType: String?) {
        messageId?.let { tappedDownloadIndices.add(it) }
        downloadViewModel.download(url, mediaType, messageId, true, false, true)
    }

    override fun onMediaBubbleImageClicked(key: String, view: View?, path: String, mediaType: MediaType, fileName: String?) {
        if (isFinishing || isDestroyed) return
        if (mediaType == MediaType.IMAGE) {
            val intent = Intent(this, ExpandedImageActivity::class.java)
            intent.putExtra(ExpandedImageActivity.IMAGE_PATH, path)
            intent.putExtra(ExpandedImageActivity.TRANSITION_NAME, view?.transitionName ?: path)
            startActivity(intent)
        } else {
            openFileWithChooser(Uri.parse(path))
        }
    }

    /**
     * The key names a file in the chat cache directory.
     */
    override fun onDocTypeItemClicked(key: String, fileName: String?) {
        if (isFinishing || isDestroyed) return
        openPdf(ChatCacheDirUtils.getCacheFile(key))
    }
}
