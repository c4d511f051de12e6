package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ResCardV2Type11View
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/**
 * The video form of the v2 type 11 restaurant card: the base card's texts, tags, rating and
 * expandable subtitles over the card's first media page played inline. [itemView] is the player
 * container the renderer builds, [playerItem] the playable the list's player drives (read through
 * [toroPlayerImplementation]), and [videoViewModel] the view model behind both. A tap on the card
 * reports a restaurant click; a tap on the sound icon toggles sound for videos that have audio.
 */
class ZV2ResCardVideoViewHolder @JvmOverloads constructor(
    context: Context,
    val itemView: ZPlayerViewContainer,
    playerViewModel: VisibilityPlayerVM,
    playerItem: PlayerItem,
    interaction: ZV2ResCardVideoListener? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ResCardV2Type11View(context, attrs, defStyleAttr, interaction), DataBindable<ZV2ResCardVideoData11>, ViewRenderer,
    SoundStateAware {

    /** The card interaction that also hears the sound icon's taps. */
    interface ZV2ResCardVideoListener : ResCardInteraction {
        fun onMuteButtonClicked(snippetData: ZV2ResCardVideoData11?, muted: Boolean)
    }

    @set:JvmName("setDataValue")
    var data: ZV2ResCardVideoData11? = null

    /** The playable the list's player drives; the holder's playback calls go to it. */
    val toroPlayerImplementation: PlayerItem = playerItem

    /** The view model behind the player: lifecycle payloads play and pause through it. */
    val videoViewModel: VisibilityPlayerVM? = playerViewModel

    private var videoContainer: FrameLayout? = null
    private var soundIcon: StaticTextView? = null

    override val layoutId: Int
        get() = R.layout.v2_res_video_layout_type_11

    init {
        itemView.viewModelInteraction = playerViewModel
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        videoContainer = findViewById(R.id.video_container)
        soundIcon = findViewById(R.id.sound_icon)
        // The player container is moved into the card's video frame, out of any earlier parent.
        (itemView.parent as? ViewGroup)?.removeView(itemView)
        videoContainer?.addView(
            itemView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        ViewUtils2.setCornerRadius(0, cornerRadius, videoContainer)
        setOnClickListener(ZV2ResCardVideoClickListener(this, CLICK_TYPE))
        soundIcon?.setOnClickListener(ZV2ResCardVideoClickListener(this, SOUND_CLICK_TYPE))
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ZV2ResCardVideoData11?) {
        // Null data leaves the previous binding in place.
        this.data = data ?: return
        setBaseData(data)
        val videoData = data.videoData?.let { networkData -> BaseVideoData().apply { setFrom(networkData) } }
        videoViewModel?.setItem(videoData)
        itemView.setData(videoData)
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
        videoViewModel?.setHelperPlayback(isSoundOn)
        soundIcon?.text = AtomicLibInit.getString(
            if (isSoundOn) R.string.icon_font_sound_on else R.string.icon_font_sound_no,
        )
    }

    override fun onAttachToWindow() {
        toroPlayerImplementation.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        toroPlayerImplementation.onDetachFromWindow()
        videoViewModel?.pausePlayback()
    }

    companion object {
        /** The click id of a tap on the card itself (a restaurant click). */
        const val CLICK_TYPE = 0

        /** The click id of a tap on the sound icon. */
        const val SOUND_CLICK_TYPE = 1
    }
}
