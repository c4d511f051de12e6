package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import java.lang.ref.WeakReference

/**
 * Two-part card: on the left a type 4 video snippet (a still image that a video replaces once it
 * plays), on the right a background layout with a top image, title, subtitle and a bottom button.
 * The renderer builds the PlayerItem around this view's playerView and [playbackCallbacks]; taps go
 * to [interactionListener] through [SnippetType10ClickListener].
 */
class ZV3ImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val playbackCallbacks: PlaybackCallbacks? = null,
    @JvmField val interactionListener: SnippetInteractionListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType10> {

    @JvmField
    var currentData: V3ImageTextSnippetDataType10? = null

    /** The player item the renderer made for this view; null until [setToroImplementation]. */
    var toroImplementation: PlayerItem? = null
        private set

    private val leftContainer: View
    var playerView: PlayerView? = null
        private set
    var leftImage: ZRoundedImageView? = null
        private set
    private val leftTitle: ZTextView
    private val leftSubtitle: ZTextView
    private val rightContainer: View
    private val rightContainerDefaultBackground: android.graphics.drawable.Drawable?
    private val rightTopImage: ZRoundedImageView
    private val rightBottomImage: ZRoundedImageView
    private val rightTitle: ZTextView
    private val rightSubtitle: ZTextView
    private val rightButton: ZButton

    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_10, this)
        leftContainer = findViewById(R.id.left_container)
        playerView = findViewById(R.id.playerView)
        leftImage = findViewById(R.id.left_image)
        leftTitle = findViewById(R.id.left_title)
        leftSubtitle = findViewById(R.id.left_subtitle)
        rightContainer = findViewById(R.id.right_container)
        rightContainerDefaultBackground = rightContainer.background
        rightTopImage = findViewById(R.id.right_top_image)
        rightBottomImage = findViewById(R.id.right_bottom_image)
        rightTitle = findViewById(R.id.right_title)
        rightSubtitle = findViewById(R.id.right_subtitle)
        rightButton = findViewById(R.id.bottom_button)

        playbackCallbacks?.snippetRef = WeakReference(this)
        // Mode 0 is the whole card and 1 the left container (both the left container's action);
        // 2 is the right container's bottom button.
        setOnClickListener(SnippetType10ClickListener(this, 0))
        leftContainer.setOnClickListener(SnippetType10ClickListener(this, 1))
        rightButton.setOnClickListener(SnippetType10ClickListener(this, 2))
    }

    /** Keeps the renderer's player item, so lifecycle events and attach/detach reach it. */
    fun setToroImplementation(playerItem: PlayerItem) {
        toroImplementation = playerItem
    }

    override fun setData(data: V3ImageTextSnippetDataType10?) {
        currentData = data
        data ?: return

        val radius = ViewUtils2.dpToPx(data.cornerRadius ?: 12)
        val bgColor = ViewUtils2.getColorFromData(context, data.bgColor)
            ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        val gradient = data.gradientColorData
        if (gradient != null) {
            background = gradient.getLinearGradientColorDrawable(context)
        } else {
            ViewUtils2.setRoundedBackground(this, bgColor, radius)
        }
        ViewUtils2.setCornerRadius(0, radius, this)

        val left = data.leftContainer
        ViewUtils2.setTextData(leftTitle, left?.titleData)
        ViewUtils2.setTextData(leftSubtitle, left?.subtitleData)
        ViewUtils2.setImageData(leftImage, left?.imageData, null)
        val video = left?.media?.mediaData as? NetworkVideoData
        if (video != null) {
            playbackCallbacks?.setItem(VideoAllControlsType1Data(video))
            // The still image stays until the player reports it is ready.
            leftImage?.visibility = View.VISIBLE
        } else {
            playerView?.visibility = View.GONE
            playbackCallbacks?.release()
        }

        val right = data.rightContainerData
        if (right != null) {
            rightContainer.visibility = View.VISIBLE
            ViewUtils2.setImageData(rightTopImage, right.topImage, null)
            ViewUtils2.setImageData(rightBottomImage, right.bottomImage, null)
            ViewUtils2.setTextData(rightTitle, right.title ?: right.topTitle)
            ViewUtils2.setTextData(rightSubtitle, right.subtitle)
            ViewUtils2.setButtonData(rightButton, right.bottomButton, SnippetType10ClickListener(this, 2))
            // The stack colour fills the right side behind its own content.
            ViewUtils2.getColorFromData(context, data.stackColor)?.let {
                ViewUtils2.setRoundedBackground(rightContainer, it, radius)
            } ?: run { rightContainer.background = rightContainerDefaultBackground }
        } else {
            rightContainer.visibility = View.GONE
        }
    }

    /**
     * A host lifecycle change: RESUMED or later plays the video, STARTED pauses it; lower states
     * leave playback as it is.
     */
    fun onEvent(state: Lifecycle.State) {
        if (currentData?.leftContainer?.media?.mediaData !is NetworkVideoData) return
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            playbackCallbacks?.playVideo()
        } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
            playbackCallbacks?.pausePlayback()
        }
    }

    /** The holder's attach: hands over to the player item. */
    fun onAttachToWindow() {
        toroImplementation?.onAttachToWindow()
    }

    /** The holder's detach: the player is released, and the still image comes back. */
    fun onDetachFromWindow() {
        toroImplementation?.onDetachFromWindow()
        playbackCallbacks?.release()
        leftImage?.visibility = View.VISIBLE
    }

    /** What the card reports: the action of the part that was tapped. */
    interface SnippetInteractionListener {
        fun onZV3ImageTextSnippetType10Clicked(clickAction: ActionItemData?)
    }
}
