package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9ClickHandler
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem

/**
 * A video card of a rail or grid: the network video of [VideoSnippetDataType4]'s media plays
 * silently (through [viewModel], a looping muted VideoSnippet4VideoVM) over the card's image, with
 * the title and subtitle at the bottom, an optional image at the top and bottom end, and the
 * background gradient over the media. Without a video only the image shows.
 *
 * A tap reports the card's click action and id to [interaction] (TicketSnippetType9ClickHandler
 * case 8); the impression is reported once per bound item when the card is attached. The toro
 * container plays the card through [toroImplementation] (a PlayerItem on [playerView] that the
 * renderer sets).
 */
class ZVideoSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: VideoSnippetType4Interaction? = null,
    val viewModel: VideoSnippet4VideoVM = VideoSnippet4VideoVM(),
    val spanCount: Int = 1,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<VideoSnippetDataType4>, ViewRenderer {

    /** Told of the card's taps and impressions. */
    interface VideoSnippetType4Interaction {
        fun onVideoSnippetType4Clicked(actionData: ActionItemData?, videoId: String?)

        fun onVideoSnippetType4Impression(actionData: ActionItemData?, videoId: String?)
    }

    var data: VideoSnippetDataType4? = null
        private set

    /**
     * The list layout the card's width is worked out for: a card of a grid (more than one span)
     * fills its column, a card of a rail takes its share of the screen width.
     */
    val viewWidth: Int = if (spanCount > 1) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL

    val bgImage: ZRoundedImageView = ZRoundedImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    val playerView: PlayerView = PlayerView(context).apply {
        id = R.id.playerView
        useController = false
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }

    private val gradientView = View(context)
    private val endTopImage = ZRoundedImageView(context)
    private val endBottomImage = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val textContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    /** What the toro container plays; the renderer sets a PlayerItem on [playerView]. */
    @get:JvmName("toroImplementationOrNull")
    var toroImplementation: VideoItem? = null

    /** The bound item whose impression was last reported. */
    private var trackedData: VideoSnippetDataType4? = null

    private var cornerRadius = 0f

    init {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val imageSize = resources.getDimensionPixelOffset(R.dimen.size_24)
        addView(bgImage, LayoutParams(match, match))
        addView(playerView, LayoutParams(match, match))
        addView(gradientView, LayoutParams(match, match))
        addView(endTopImage, LayoutParams(imageSize, imageSize, Gravity.TOP or Gravity.END).apply {
            setMargins(spacing, spacing, spacing, spacing)
        })
        addView(endBottomImage, LayoutParams(imageSize, imageSize, Gravity.BOTTOM or Gravity.END).apply {
            setMargins(spacing, spacing, spacing, spacing)
        })
        textContainer.addView(title, LinearLayout.LayoutParams(match, wrap))
        textContainer.addView(subtitle, LinearLayout.LayoutParams(match, wrap))
        addView(textContainer, LayoutParams(match, wrap, Gravity.BOTTOM).apply {
            setMargins(spacing, spacing, spacing, spacing)
        })
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
        setOnClickListener(TicketSnippetType9ClickHandler(this, 8))
    }

    /** The playable the view holder hands to the toro container. */
    fun getToroImplementation(): VideoItem =
        toroImplementation ?: PlayerItem(playerView, viewModel).also { toroImplementation = it }

    override fun setData(t: VideoSnippetDataType4?) {
        data = t
        if (t == null) return

        cornerRadius = if (t.shouldRemoveCornerRadius == true) {
            0f
        } else {
            t.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() }
                ?: resources.getDimension(R.dimen.sushi_spacing_base)
        }
        invalidateOutline()
        ViewUtils2.getColorFromData(context, t.bgColor)?.let { setBackgroundColor(it) }
        gradientView.background = t.bgGradientColorData?.getLinearGradientColorDrawable(context)

        ViewUtils2.loadImage(bgImage, t.imageData, null)
        ViewUtils2.loadImage(endTopImage, t.endTopImageData, null)
        ViewUtils2.loadImage(endBottomImage, t.endBottomImageData, null)
        endTopImage.visibility = if (t.endTopImageData == null) GONE else VISIBLE
        endBottomImage.visibility = if (t.endBottomImageData == null) GONE else VISIBLE
        ViewUtils2.setTextData(title, ZTextData.create(TITLE_TEXT_TYPE, t.titleData))
        ViewUtils2.setTextData(subtitle, ZTextData.create(SUBTITLE_TEXT_TYPE, t.subtitleData))

        when (val video = t.media?.mediaData) {
            is NetworkVideoData -> {
                viewModel.setItem(VideoAllControlsType1Data(video))
                playerView.visibility = VISIBLE
            }
            else -> {
                playerView.visibility = GONE
                viewModel.release()
            }
        }
    }

    /** Pauses the video when the screen leaves the resumed state; the container restarts it. */
    fun onEvent(state: Lifecycle.State) {
        if (!state.isAtLeast(Lifecycle.State.RESUMED)) {
            viewModel.pausePlayback()
        }
    }

    override fun onAttachToWindow() {
        toroImplementation?.onAttachToWindow()
        val currentData = data ?: return
        if (trackedData !== currentData) {
            trackedData = currentData
            interaction?.onVideoSnippetType4Impression(currentData.clickAction, currentData.id)
        }
    }

    override fun onDetachFromWindow() {
        viewModel.pausePlayback()
        toroImplementation?.onDetachFromWindow()
    }

    companion object {
        private const val TITLE_TEXT_TYPE = 24
        private const val SUBTITLE_TEXT_TYPE = 12
    }
}
