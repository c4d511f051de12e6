/*
 * Shows a chat image or video thumbnail inside a bubble whose size is worked out from the image's
 * own dimensions, with a download button when the image has not been fetched yet. setData stores
 * the item in currentData, computes a display size, lets setupViews apply that size, the
 * background and the corners, then calls bindImage. bindImage either starts a load through
 * ZImageLoader or shows the download placeholder. The load listener's callbacks then switch the
 * image, progress bar and play button. The root click listener and the load callbacks all read
 * currentData when they run, so setData must store it before bindImage, which also reads its key
 * for the request.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.atoms.ImageBubbleProgressBar
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.VideoInfoView
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.AbstractZImageLoadListener
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.max

/**
 * An image bubble for ZiaChatBubbles as a snippet
 * */
class ZiaImageChatBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: ImageBubbleInteraction? = null
) : ZiaBaseChatBubble(ctx, attrs, defStyleAttr, defStyleRes, interaction) {
    val placeholderImage: ZRoundedImageView
    val chatImage: ZRoundedImageView
    private val rootContainer: FrameLayout
    val progressBar: ImageBubbleProgressBar
    private val videoInfoView: VideoInfoView
    val playButton: ZCircleIconView
    /**
     * Last item bound through setData; stays null until a ZiaImageChatBubbleData arrives, and
     * other data types leave it unchanged.
     */
    var currentData: ZiaImageChatBubbleData? = null

    companion object {
        const val ZERO = 0
    }
    init {
        // Inflated without a parent and added at index 0 of the placeholder layout, so it sits
        // before that layout's other children with a sushi_spacing_micro bottom margin.
        val view = inflate(ctx, R.layout.chat_zia_image_bubble, null)
        val placeholderLayout: LinearLayout = findViewById(R.id.layout_placeholder)
        chatImage = view.findViewById(R.id.chat_image)
        progressBar = view.findViewById(R.id.image_bubble_progress_bar)
        placeholderImage = view.findViewById(R.id.placeholder_image)
        playButton = view.findViewById(R.id.play_button)
        rootContainer = view.findViewById(R.id.root_container)
        videoInfoView = view.findViewById(R.id.video_info)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val marginBottom = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_micro)
        params.setMargins(0, 0, 0, marginBottom)
        placeholderLayout.addView(view, 0, params)
        // The action depends on the state at click time: an image still waiting for its download
        // asks for the download, any other (a loaded image or a location) opens it.
        rootContainer.setOnClickListener {
            val data = currentData
            if (data != null) {
                if (isWaitingForDownload(data)) {
                    interaction?.onImageBubbleAction(data)
                } else {
                    interaction?.onImageBubbleOpened(chatImage, data, data.messageId)
                }
            }
        }
    }

    /**
     * Whether [data]'s image is one to download that has not been asked for yet: bindImage shows
     * it as the placeholder with a download button.
     */
    private fun isWaitingForDownload(data: ZiaImageChatBubbleData): Boolean =
        data.imageNetworkState == ImageNetworkState.TO_BE_DOWNLOADED && data.shouldDownload != true

    /**
     * The same radius goes on the container and the image, so a loaded image clips to the same
     * outline as the grey placeholder behind it.
     */
    private fun setRoundedCorners(radius: Float) {
        ViewUtils2.setOutlineRadiusWithInset(ZERO, radius, rootContainer)
        ViewUtils2.setOutlineRadiusWithInset(ZERO, radius, chatImage)
    }

    /**
     * Takes (width, height) in pixels from setData and gives the container and the image that same
     * box. Where a view has no layout params yet, the safe calls leave its size unchanged. The
     * placeholder colour, drawable and play-button background are reset on each bind because the
     * view may be showing a previous item.
     */
    private fun setupViews(
        data: Pair<Int, Int>
    ) {
        val placeholderBackground = ContextCompat.getColor(context, R.color.placeholder_bg_color)
        rootContainer.setBackgroundColor(placeholderBackground)
        rootContainer.layoutParams?.apply {
            width = data.first
        }

        rootContainer.layoutParams?.apply {
            height = data.second
        }

        placeholderImage.setImageDrawable(
            ContextCompat.getDrawable(
                placeholderImage.context,
                R.drawable.default_placeholder_image
            )
        )
        // A width or height is written only when it differs from the current one.
        if (chatImage.layoutParams == null || chatImage.layoutParams?.width != data.first) {
            chatImage.layoutParams?.width = data.first
        }
        if (chatImage.layoutParams == null || chatImage.layoutParams?.height != data.second) {
            chatImage.layoutParams?.height = data.second
        }

        setRoundedCorners(ViewUtils2.resolveDimenPixelOffset(R.dimen.sushi_corner_radius, context).toFloat())
        val colorOne = ChatUiKit.getColor(context, R.color.color_black_alpha_sixty)
        // Only the play button's background is set here; bindImage and the load callbacks decide
        // whether it shows.
        playButton.applyBackground(colorOne, 0, 0)
    }

    /**
     * When a load starts, no visibility is changed here; onResourceReady or onLoadFailed does that
     * once the loader answers.
     */
    fun bindImage(data: ZiaImageChatBubbleData) {
        // Loads unless the image still waits for its download: a TO_BE_DOWNLOADED state whose
        // shouldDownload is not exactly true (null included) falls through to the download placeholder.
        if (!isWaitingForDownload(data)) {
            // The image is available or to be downloaded: load it into the chat image
            ZImageLoader.loadUrlWithPlaceholder(
                view = chatImage,
                progressBar = null,
                url = data.image.url,
                type = 5,
                callback = loadListener,
                placeholderRes = -2147483647,
                errorRes = -2147483647,
                errorDrawable = null,
                requestHeaders = this.currentData?.key,
                crossFadeConfig = data.image.crossFadeConfig?.toImageLoaderCrossFadeConfig(),
                clearFirst = true,
            )
        } else {
            // Otherwise show the placeholder with a download button
            chatImage.visibility = View.GONE
            placeholderImage.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            progressBar.setIcon(ImageBubbleProgressBar.Icon.DOWNLOAD_ICON)
            // This click passes the data given to bindImage, while the root click reads
            // currentData at click time.
            progressBar.setOnClickListener {
                interaction?.onImageBubbleAction(data)
            }
            playButton.visibility = View.GONE
        }
    }

    /**
     * Input that is not a ZiaImageChatBubbleData only reaches the superclass, and the views keep
     * their previous content.
     */
    override fun setData(baseData: ZiaBaseChatBubbleDataInterface?) {
        super.setData(baseData)
        val data = baseData as? ZiaImageChatBubbleData
        if (data != null) {
            this.currentData = data
            // fall back to the max placeholder width for a missing or zero dimension

            val imageWidth = data.image.width
            val imageHeight = data.image.height

            val maxWidth = getMaxPlaceholderWidthInPixels()
            val width = (imageWidth?.toInt() ?: 0).takeIf {
                it != 0
            } ?: maxWidth
            //Captions dynamic width can be from 60% to 100%
            val height = (imageHeight?.toInt() ?: 0).takeIf {
                it != 0
            } ?: maxWidth

            // Sizes are clamped to between 60% and 100% of maxWidth. With maxWidth 1000 and a
            // 400x800 image: 400 is not above 600, so the width is 600 and the height 800/400*600
            // = 1200, capped to 1000. A 2000x500 image gets width 1000 and height 250, raised to
            // 600.
            var calculatedWidth = (maxWidth * 0.6f).toInt()

            if(width > calculatedWidth) {
                calculatedWidth = maxWidth
            }

            // The ratio is taken in floating point, so a ratio such as 800/400 is not truncated
            // before scaling.
            val resizedHeight = ((height.toFloat() / width) * calculatedWidth).toInt()

            val calculatedHeight = if(resizedHeight > maxWidth) {
                maxWidth
            } else
                max((maxWidth * 0.6f).toInt(), resizedHeight)


            setupViews(Pair(calculatedWidth, calculatedHeight))
            bindImage(data)
            // The transition name is the messageId, the same id passed with chatImage to
            // onImageBubbleOpened.
            ViewCompat.setTransitionName(chatImage, data.messageId)

            // The duration comes from imageBubbleMetaData; the play button itself appears only
            // once the image has loaded.
            if(data.localMediaType == LocalMediaType.VIDEO) {
                videoInfoView.setVideoDuration(data.imageBubbleMetaData?.duration?.toLong())
                videoInfoView.visibility = View.VISIBLE
            } else {
                videoInfoView.visibility = View.GONE
            }
        }
    }

    /**
     * One listener serves every load. Its callbacks read currentData when they fire, not the data
     * the load began with.
     */
    private val loadListener = ZiaImageLoadListener()

    private inner class ZiaImageLoadListener :
        AbstractZImageLoadListener() {
        // A failed load falls back to the download button, whose click sends the current item to
        // onImageBubbleAction for another attempt.
        override fun onLoadFailed(
            imageView: ImageView?,
            url: String?,
            errorDrawable: Drawable?
        ) {
            // The error drawable is skipped while the image still waits for its download.
            if (this@ZiaImageChatBubble.currentData?.let { isWaitingForDownload(it) } != true) {
                imageView?.setImageDrawable(errorDrawable)
            }
            chatImage.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            progressBar.setIcon(ImageBubbleProgressBar.Icon.DOWNLOAD_ICON)
            progressBar.setOnClickListener {
                this@ZiaImageChatBubble.currentData?.let { interaction?.onImageBubbleAction(it) }
            }

            playButton.visibility = View.GONE
        }

        // Reports the item as shown, then reveals the image. CENTER_CROP fills the fixed box
        // computed in setData whatever the image's own ratio.
        override fun onResourceReady(imageView: ImageView?, url: String?, isLocalResource: Boolean) {
            super.onResourceReady(imageView, url, isLocalResource)
            this@ZiaImageChatBubble.currentData?.let { interaction?.onImageBubbleShown(it) }
            chatImage.visibility = View.VISIBLE
            chatImage.scaleType = ImageView.ScaleType.CENTER_CROP
            progressBar.visibility = View.GONE
            if(this@ZiaImageChatBubble.currentData?.localMediaType == LocalMediaType.VIDEO) {
                playButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The onImageBubbleAction, onImageBubbleOpened and onImageBubbleShown callbacks used here come
     * from these two listeners.
     */
    interface ImageBubbleInteraction :
        ZiaBaseChatBubble.ZiaBaseChatBubbleListener,
        ImageBubble.ImageBubbleListener
}
