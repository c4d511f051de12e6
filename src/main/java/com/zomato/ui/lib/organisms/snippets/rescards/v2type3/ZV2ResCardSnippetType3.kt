package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.PillTapHandler
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.utils.rv.viewrenderer.ExoPlayerVideoVM

/**
 * The video form of the v2 type 3 restaurant card: the base card (header, texts, tags, rating,
 * tooltip) with its first media page played inline in the media frame. [zPlayerViewContainer] is
 * the player container the renderer builds, [playerItem] the playable the list's player drives
 * (read through [toroPlayerImplementation]) and [vm] the view model behind both. The sound icon
 * toggles sound for videos that have audio (kind 13 of [PillTapHandler]).
 */
class ZV2ResCardSnippetType3 @JvmOverloads constructor(
    context: Context,
    val vm: ExoPlayerVideoVM? = null,
    val zPlayerViewContainer: ZPlayerViewContainer,
    playerItem: PlayerItem,
    interaction: SnippetInteraction? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZV2ResCardType3(context, attrs, defStyleAttr), DataBindable<ZV2ResCardVideoData3>, ViewRenderer {

    /** The card interaction that also hears the sound icon's taps. */
    interface MuteButtonListener {
        fun onMuteButtonClicked(snippetData: ZV2ResCardVideoData3?, muted: Boolean)
    }

    /** The playable the list's player drives; the holder's playback calls go to it. */
    val toroPlayerImplementation: PlayerItem = playerItem

    /**
     * Whether the video's sound is on. Setting it makes the shared default follow, so every card
     * of the list agrees, and the icon shows the state.
     */
    var soundState: Boolean = VideoPreferences.defaultEnabled
        set(value) {
            field = value
            VideoPreferences.setDefaultEnabled(value)
            vm?.setHelperPlayback(value)
            soundIcon?.text = AtomicLibInit.getString(
                if (value) R.string.icon_font_sound_on else R.string.icon_font_sound_no,
            )
        }

    private var mediaContainer: FrameLayout? = null

    /**
     * Run each time the card is attached, after its player is; the renderer's action starts the
     * video when the list plays automatically.
     */
    private var playerAttachAction: (() -> Unit)? = null
    private var soundIcon: StaticTextView? = null

    override val layoutId: Int
        get() = R.layout.layout_v2_res_cart_type_3

    init {
        restaurantInteraction = interaction
        zPlayerViewContainer.viewModelInteraction = vm
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        mediaContainer = findViewById(R.id.media_container)
        soundIcon = findViewById(R.id.sound_icon)
        // The player container is moved into the card's media frame, out of any earlier parent.
        (zPlayerViewContainer.parent as? ViewGroup)?.removeView(zPlayerViewContainer)
        mediaContainer?.addView(
            zPlayerViewContainer,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        soundIcon?.setOnClickListener(PillTapHandler(this, SOUND_CLICK_KIND))
    }

    override fun setData(data: ZV2ResCardVideoData3?) {
        setBaseData(data)
        data ?: return
        val videoData = data.videoData?.let { networkData -> BaseVideoData().apply { setFrom(networkData) } }
        vm?.setItem(videoData)
        zPlayerViewContainer.setData(videoData)
        // The sound icon shows only for videos that have audio.
        val hasAudio = data.videoData?.snippetVideoConfig?.hasAudio == 1
        soundIcon?.visibility = if (hasAudio) View.VISIBLE else View.GONE
        if (hasAudio) soundState = VideoPreferences.defaultEnabled
    }

    /** Plays the card's video when it can play inline. */
    fun playVideosIfPossible() {
        if (toroPlayerImplementation.canPlayInline()) {
            toroPlayerImplementation.play()
        }
    }

    /** Pauses the card's video. */
    fun pauseVideos() {
        toroPlayerImplementation.pause()
    }

    /** Sets the action run once the card's player is attached (see [onAttachToWindow]). */
    fun setPlayerOffset(action: (() -> Unit)?) {
        playerAttachAction = action
    }

    override fun onAttachToWindow() {
        toroPlayerImplementation.onAttachToWindow()
        playerAttachAction?.invoke()
    }

    override fun onDetachFromWindow() {
        toroPlayerImplementation.onDetachFromWindow()
        vm?.pausePlayback()
    }

    companion object {
        /** The kind of [PillTapHandler] that toggles the card's sound. */
        const val SOUND_CLICK_KIND = 13
    }
}
