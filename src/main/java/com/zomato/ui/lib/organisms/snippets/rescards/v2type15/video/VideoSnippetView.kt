package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.video.SoundStateAware
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Cell
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/**
 * The video form of the v2 type 15 restaurant card: the base cell's texts, tags and toggles over
 * the card's video played inline. [zPlayerViewContainer] is the player container the renderer
 * builds, [playerItem] the playable the list's player drives (read through
 * [toroPlayerImplementation]) and [baseVideoVM] the view model behind both. A tap on the card
 * reports a restaurant click; a tap on the sound icon toggles sound for videos that have audio.
 */
class VideoSnippetView @JvmOverloads constructor(
    context: Context,
    val baseVideoVM: BaseVideoVM? = null,
    val zPlayerViewContainer: ZPlayerViewContainer,
    playerItem: PlayerItem,
    interaction: VideoInteraction? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ResCardV2Type15Cell(context, attrs, defStyleAttr, interaction), DataBindable<ZV2ResCardVideoData15>, ViewRenderer,
    SoundStateAware {

    /** The cell interaction that also hears the sound icon's taps. */
    interface VideoInteraction : Interaction {
        fun onMuteButtonClicked(snippetData: ZV2ResCardVideoData15?, muted: Boolean)
    }

    @set:JvmName("setDataValue")
    var data: ZV2ResCardVideoData15? = null

    /** The playable the list's player drives; the holder's playback calls go to it. */
    val toroPlayerImplementation: PlayerItem = playerItem

    /** The lazy default the renderer gives each new view (its mode 3 answers false). */
    var defaultValueProvider: Function0<Any?>? = null

    private var videoContainer: FrameLayout? = null
    private var soundIcon: StaticTextView? = null

    override val layoutId: Int
        get() = LAYOUT_ID

    init {
        zPlayerViewContainer.viewModelInteraction = baseVideoVM
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        videoContainer = findViewById(R.id.video_container)
        soundIcon = findViewById(R.id.sound_icon)
        // The player container is moved into the card's video frame, out of any earlier parent.
        (zPlayerViewContainer.parent as? ViewGroup)?.removeView(zPlayerViewContainer)
        videoContainer?.addView(
            zPlayerViewContainer,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        ViewUtils2.setCornerRadius(0, cornerRadius, videoContainer)
        setOnClickListener(ZV2ResCardType15VideoClickListener(this, CLICK_TYPE))
        soundIcon?.setOnClickListener(ZV2ResCardType15VideoClickListener(this, SOUND_CLICK_TYPE))
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ZV2ResCardVideoData15?) {
        // Null data leaves the previous binding in place.
        this.data = data ?: return
        setBaseData(data)
        val videoData = data.videoData?.let { networkData -> BaseVideoData().apply { setFrom(networkData) } }
        baseVideoVM?.setItem(videoData)
        zPlayerViewContainer.setData(videoData)
        // The sound icon shows only for videos that have audio.
        val hasAudio = data.videoData?.snippetVideoConfig?.hasAudio == 1
        soundIcon?.visibility = if (hasAudio) View.VISIBLE else View.GONE
        if (hasAudio) setSoundState(VideoPreferences.defaultEnabled)
    }

    /**
     * Turns the video's sound on or off: the shared default follows it, so every card of the list
     * agrees, and the icon shows the state.
     */
    override fun setSoundState(isSoundOn: Boolean) {
        VideoPreferences.setDefaultEnabled(isSoundOn)
        baseVideoVM?.setHelperPlayback(isSoundOn)
        soundIcon?.text = AtomicLibInit.getString(
            if (isSoundOn) R.string.icon_font_sound_on else R.string.icon_font_sound_no,
        )
    }

    override fun onAttachToWindow() {
        toroPlayerImplementation.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        toroPlayerImplementation.onDetachFromWindow()
        baseVideoVM?.pausePlayback()
    }

    companion object {
        @JvmField
        val LAYOUT_ID: Int = R.layout.v2_res_video_layout_type_15

        /** The click id of a tap on the card itself (a restaurant click). */
        const val CLICK_TYPE = 0

        /** The click id of a tap on the sound icon. */
        const val SOUND_CLICK_TYPE = 1
    }
}
