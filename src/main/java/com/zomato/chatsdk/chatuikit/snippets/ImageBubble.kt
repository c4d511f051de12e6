package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.atoms.ImageBubbleProgressBar
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A chat bubble that shows an image (a photo or a location snapshot) above its caption. An image
 * still to be uploaded or downloaded shows an overlay: an upload or download icon while it waits,
 * a stop icon with a spinner while it transfers. Taps go to the interaction: a processed image or
 * a location opens, a waiting one retries or downloads, a transferring one cancels.
 */
class ImageBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    @JvmField val interaction: ImageBubbleInteraction? = null
) : SimpleTextBubble(context, attrs, defStyleAttr, defStyleRes, interaction) {

    companion object {
        /** The type of a plain image bubble. */
        const val DEFAULT_TYPE = 0
    }

    val imageView: ZRoundedImageView?
    private val progressOverlay: ImageBubbleProgressBar?
    private val imageWidth: Int

    /** The data last bound, read by the click listeners. */
    @JvmField
    var imageBubbleData: ImageBubbleDataInterface? = null

    init {
        imageWidth = computeContentWidth(false)
        setPlaceholderWidthInPixels(imageWidth)
        val view = inflate(context, R.layout.chat_image_bubble, null)
        imageView = view.findViewById(R.id.image_view)
        progressOverlay = view.findViewById(R.id.progress_bar)
        val layout = findViewById<LinearLayout>(R.id.layout_placeholder)
        val params = LinearLayout.LayoutParams(imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_micro))
        layout?.addView(view, 0, params)
    }

    /** The interaction as the click listeners see it. */
    fun getInteraction(): ImageBubbleListener? = interaction

    override fun setData(data: BaseBubbleData?) {
        super.setData(data)
        (data as? ImageBubbleDataInterface)?.let { bindImage(it) }
    }

    /** Shows [data]'s image at the bubble's width in its own aspect ratio, and its overlay. */
    fun bindImage(data: ImageBubbleDataInterface) {
        imageBubbleData = data
        val image = data.image
        val imageHeight = image.width?.takeIf { it > 0 }?.let { width ->
            (imageWidth.toLong() * (image.height ?: width) / width).toInt()
        } ?: imageWidth
        imageView?.layoutParams = (imageView?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            width = imageWidth
            height = imageHeight
        } ?: FrameLayout.LayoutParams(imageWidth, imageHeight)
        ViewUtils2.setImageData(imageView, image)
        interaction?.onImageBubbleBound(data)

        val waiting = data.shouldDownload == true
        when {
            data.processed || data.imageNetworkState == ImageNetworkState.LOCATION -> {
                progressOverlay?.visibility = View.GONE
                progressOverlay?.setOnClickListener(null)
                imageView?.setOnClickListener {
                    interaction?.onImageBubbleOpened(imageView, data, data.messageId)
                }
            }
            waiting -> {
                progressOverlay?.visibility = View.VISIBLE
                if (data.imageNetworkState == ImageNetworkState.TO_BE_UPLOADED) {
                    progressOverlay?.setIcon(ImageBubbleProgressBar.Icon.UPLOAD_ICON)
                    progressOverlay?.setOnClickListener(ImageBubbleClickListener(this, 0))
                } else {
                    progressOverlay?.setIcon(ImageBubbleProgressBar.Icon.DOWNLOAD_ICON)
                    progressOverlay?.setOnClickListener(ImageBubbleClickListener(this, 1))
                }
                imageView?.setOnClickListener(ImageBubbleDataClickListener(data, this))
            }
            else -> {
                // A transfer is running: the stop icon cancels it.
                progressOverlay?.visibility = View.VISIBLE
                progressOverlay?.setIcon(ImageBubbleProgressBar.Icon.STOP_ICON)
                progressOverlay?.setOnClickListener(ImageBubbleDataClickListener(this, data, 2))
                imageView?.setOnClickListener(null)
            }
        }
        interaction?.onImageBubbleShown(data)
    }

    /** What an image bubble reports: its binding and showing, taps, actions, opening and failures. */
    interface ImageBubbleListener {
        fun onImageBubbleBound(data: ImageBubbleCommonDataInterface)

        fun onImageBubbleShown(data: ImageBubbleCommonDataInterface)

        /** A tap on a waiting image: the bubble is resent or its transfer retried. */
        fun onImageBubbleTapped(data: ImageBubbleCommonDataInterface)

        /** The overlay's action: download, load or cancel, by the image's state. */
        fun onImageBubbleAction(data: ImageBubbleCommonDataInterface)

        fun onImageLoadFailed(
            data: ImageBubbleCommonDataInterface,
            e: Exception?,
            lifecycleState: List<Throwable>?
        )

        fun onImageBubbleOpened(view: View?, imageBubbleData: ImageBubbleCommonDataInterface, transitionName: String)
    }

    /** The interaction of an image bubble: a text bubble's, and the image's own. */
    interface ImageBubbleInteraction : SimpleTextBubble.SimpleTextBubbleInteraction, ImageBubbleListener
}
