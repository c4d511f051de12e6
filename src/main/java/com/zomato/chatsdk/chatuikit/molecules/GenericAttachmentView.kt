/*
 * Shows one chat attachment, either as an image or video thumbnail or as a document card with a
 * download overlay. setData is the entry point. It stores mediaData, draws the rounded background,
 * hides every descendant, then passes the data to setupMediaView or setupDocView by media type.
 * For documents, the listener's cache check decides whether the overlays are hidden or the
 * progress bar is shown. Taps on any of the five click targets go to handleClick, which opens the
 * document or starts a download. The isDownloading flag on mediaData blocks further taps until the
 * data is bound again.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.view.ViewCompat
import androidx.core.view.iterator

import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.helpers.MediaType
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.zimageloader.ZImageLoader

/**
 * The interaction listener is optional; when it is null, taps do nothing and document cards never
 * consult the cache, so their download overlay stays up.
 */
class GenericAttachmentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: InteractionListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<ChatGenericMediaData> {

    /**
     * Child views are looked up once in init and stay nullable, so every later use goes through a
     * null-safe call.
     */
    val imageView: ZRoundedImageView?
    private val playButton: ZCircleIconView?
    private val docTitle: ZTruncatedTextView?
    private val downloadButton: ZIconFontTextView?
    private val progressBar: ProgressBar?
    private val downloadOverlay: View?
    private val downloadText: ZTextView?
    private val docImage: ZRoundedImageView?

    var mediaData: ChatGenericMediaData? = null

    /**
     * All five listeners below share the same body, so a tap on the root, the image, the title,
     * the download icon or the download text has the same effect.
     */
    private val GENERIC_VIEW_CLICK_LISTENER =
        View.OnClickListener {
            handleClick()
        }

    private val DOC_TITLE_CLICK_LISTENER =
        View.OnClickListener {
            handleClick()
        }

    private val DOWNLOAD_BUTTON_CLICK_LISTENER =
        View.OnClickListener {
            handleClick()
        }

    private val DOWNLOAD_TEXT_CLICK_LISTENER =
        View.OnClickListener {
            handleClick()
        }

    private val VIEW_CLICK_LISTENER =
        View.OnClickListener {
            handleClick()
        }

    init {
        // The layout must be inflated into this view before the findViewById lookups below, or
        // they would all return null.
        inflate(ctx, R.layout.chat_generic_attachment_view_layout, this)
        imageView = findViewById(R.id.image_view)
        playButton = findViewById(R.id.play_button)
        docTitle = findViewById(R.id.doc_title)
        downloadButton = findViewById(R.id.download_button)
        progressBar = findViewById(R.id.progress_bar)
        downloadOverlay = findViewById(R.id.download_overlay)
        downloadText = findViewById(R.id.download_text)
        docImage = findViewById(R.id.doc_image)

        // Width fills the parent and height is fixed at 200dp, converted to pixels.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils2.dpToPx(200))

        downloadText?.let {
            ViewUtils2.setZTextData(
                it,
                ZTextData.create(
                    13,
                    text = ChatUiKit.getString(R.string.chat_download),
                    color = R.color.sushi_white
                )
            )
        }

        progressBar?.indeterminateTintList = ColorStateList.valueOf(
            ChatUiKit.getColor(context, R.color.sushi_white)
        )

        downloadButton?.setOnClickListener(DOWNLOAD_BUTTON_CLICK_LISTENER)
        downloadText?.setOnClickListener(DOWNLOAD_TEXT_CLICK_LISTENER)
        docTitle?.setOnClickListener(DOC_TITLE_CLICK_LISTENER)
        // The root listener catches taps that land outside the children that have their own
        // listeners.
        this.setOnClickListener(GENERIC_VIEW_CLICK_LISTENER)
        imageView?.setOnClickListener(VIEW_CLICK_LISTENER)
    }

    /**
     * Swaps the download button and text for the spinner and back again; the dim overlay is left
     * as it is.
     */
    private fun setDownloading(isDownloading: Boolean) {
        progressBar?.visibility = if (isDownloading) VISIBLE else GONE
        downloadButton?.visibility = if (isDownloading) GONE else VISIBLE
        downloadText?.visibility = if (isDownloading) GONE else VISIBLE
    }

    private fun setupDocView(data: ChatGenericMediaData) {
        // With no path there is nothing to show, so the whole view is hidden.
        if (data.path.isEmpty()) {
            visibility = View.GONE
            return
        }
        downloadOverlay?.visibility = View.VISIBLE
        // hideChildren in setData hid these containers too, so they must be shown again for the
        // card's contents to appear.
        findViewById<LinearLayout>(R.id.doc_details_container)?.visibility = VISIBLE
        docTitle?.visibility = VISIBLE
        docImage?.visibility = VISIBLE
        (downloadButton?.parent as? View)?.visibility = VISIBLE
        docTitle?.let {
            // The setTruncatedText call also receives the file name's part before its first dot,
            // such as "report" for "report.pdf", or an empty string when fileName is null.
            val truncationString = "..."
            it.setTruncatedText(
                ZTextData.create(
                    13,
                    text = data.fileName,
                    color = R.color.sushi_grey_700,
                    maxLines = 2
                ),
                2,
                truncationString,
                data.fileName?.split(".")?.firstOrNull() ?: "",
                10,
                colorResId = R.color.sushi_grey_700
            )
        }
        // Without an icon URL the card falls back to the bundled pdf_icon drawable.
        if (data.icon?.url.isNullOrEmpty()) {
            docImage?.setImageResource(R.drawable.pdf_icon)
        } else {
            docImage?.let { ViewUtils2.setImageData(it, data.icon, null) }
        }
        // set doc according to state here
        if (data.isDownloading) {
            setDownloading(true)
        } else {
            // This reads mediaData rather than data; setData assigns mediaData just before calling
            // here, so both refer to the same object.
            if (URLUtil.isNetworkUrl(mediaData?.path)) {
                mediaData?.index?.let { index ->
                    mediaData?.path?.let { path ->
                        interaction?.checkMediaInCacheAndRequestDownload(data, index.toString())
                            ?.let {
                                // A non-null first value means the file is already cached and the
                                // overlays can go. Otherwise the second value becomes the
                                // downloading state and is also saved into mediaData, so
                                // handleClick can see it.
                                if (it.first != null) {
                                    hideOverlays()
                                } else {
                                    mediaData?.isDownloading = it.second
                                    setDownloading(it.second)
                                }
                            }
                    }
                }
            } else {
                // A path that is not an http or https URL is treated as already available, so no
                // download UI is shown.
                hideOverlays()
            }
        }
    }

    fun handleClick() {
        // While a download is running, taps are ignored.
        if (mediaData?.isDownloading == true) return
        val index = mediaData?.index
        val path = mediaData?.path
        val key = mediaData?.key
        // A tap does nothing unless index, path, key and the listener are all present.
        if (index != null && path != null && key != null) {
            interaction?.let { iListener ->
                if (iListener.checkMediaInCache(key) != null) {
                    hideOverlays()
                    iListener.onDocTypeItemClicked(key, null)
                } else if (URLUtil.isNetworkUrl(path)) {
                    // The flag is set before the download request, so a second tap returns early
                    // at the top of handleClick. For example, an uncached https path shows the
                    // spinner and the next tap is ignored.
                    mediaData?.isDownloading = true
                    setDownloading(true)
                    iListener.downloadMediaAndCache(index, path, key)
                } else {
                    // A non-network path is opened directly and the file name is passed along; a
                    // cached item above is opened with a null file name.
                    iListener.onDocTypeItemClicked(key, mediaData?.fileName)
                }
            }
        }
    }

    /**
     * Also hides the spinner, so the card shows only the title and the icon.
     */
    fun hideOverlays() {
        downloadButton?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        downloadOverlay?.visibility = View.GONE
        downloadText?.visibility = View.GONE
    }

    fun setupMediaView(data: ChatGenericMediaData, type: MediaType) {
        if (data.path.isEmpty()) {
            visibility = View.GONE
            return
        }
        // The path doubles as the transition name, so a shared-element transition can match this
        // thumbnail by its path.
        imageView?.let { ViewCompat.setTransitionName(it, data.path) }
        if (data.path.isNotEmpty()) {
            imageView?.visibility = View.VISIBLE
            imageView?.let { ZImageLoader.loadUrl(it, null, data.path, 0, null, false) }
        } else {
            imageView?.visibility = View.GONE
        }

        // Only video gets the play button; images hide it.
        if (type == MediaType.VIDEO) {
            playButton?.visibility = View.VISIBLE
        } else {
            playButton?.visibility = View.GONE
        }
    }

    override fun setData(data: ChatGenericMediaData?) {
        mediaData = data
        // With null data, mediaData is cleared but the current visibility and contents stay as
        // they are.
        if (data == null) return
        // A previous bind with an empty path may have hidden the view, so it is shown again first.
        visibility = View.VISIBLE

        // defaultState gives a grey 200 fill with a grey 300 border; otherwise the fill is white
        // and the border is grey 200, two units wide.
        val bgColor = if (data.defaultState) {
            ChatUiKit.getColor(context, R.color.sushi_grey_200)
        } else {
            ChatUiKit.getColor(context, R.color.sushi_white)
        }

        ViewUtils2.setRoundedBackgroundWithBorder(
            this@GenericAttachmentView,
            bgColor,
            ChatUiKit.getDimensionOffset(R.dimen.sushi_spacing_base),
            if (mediaData?.defaultState == true) {
                ChatUiKit.getColor(context, R.color.sushi_grey_300)
            } else {
                ChatUiKit.getColor(context, R.color.sushi_grey_200)
            },
            2
        )
        // Clipping keeps the children inside the rounded background.
        clipChildren = true
        clipToOutline = true

        // Starting with everything hidden means nothing from a previous bind shows through; each
        // setup path makes only the views it needs visible again.
        hideChildren(this)

        // Any other media type leaves the view visible, with its background and all children
        // hidden.
        when (data.mediaType) {
            MediaType.IMAGE -> {
                setupMediaView(data, MediaType.IMAGE)
            }
            MediaType.VIDEO -> {
                setupMediaView(data, MediaType.VIDEO)
            }
            MediaType.DOCUMENT, MediaType.PDF -> {
                setupDocView(data)
            }
            else -> Unit
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Hides every descendant of the given group, recursively
        @JvmStatic
        fun hideChildren(view: ViewGroup?) {
            if (view != null) {
                for (child in view) {
                    child.visibility = View.GONE
                    // A non-ViewGroup child is passed as null, which ends the recursion for that
                    // branch.
                    hideChildren(child as? ViewGroup)
                }
            }
        }
    }

    /**
     * The cache and download calls that this class makes on the listener are not declared here, so
     * they come from BaseChatBubble.MediaCache.
     */
    interface InteractionListener : BaseChatBubble.MediaCache {
        fun onMediaBubbleImageClicked(
            key: String,
            view: View?,
            path: String,
            mediaType: MediaType,
            fileName: String?
        )
        fun onDocTypeItemClicked(key: String, fileName: String?)
    }
}
