/*
 * View holder for an audio attachment tile. It sizes the tile from the screen width, styles its
 * buttons, and starts or stops playback through the listener. Play state and elapsed-time text
 * come from the view model and are observed with the lifecycle owner. Those observers exist only
 * when both lifecycleOwner and interaction are non-null. audioData must be set before taps do
 * anything, and every tap listener returns early while it is null.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.AudioItemData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerViewModel2
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyBackgroundColor
import com.zomato.ui.atomiclib.utils.setBackground
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setRoundedCornerBackground
import kotlin.math.ceil

class AudioItemViewHolder(
    val view: View,
    val listener: AudioPlaybackListener? = null,
    val interaction: AudioPlayerViewModel2?,
    val lifecycleOwner: LifecycleOwner?
) : RecyclerView.ViewHolder(view) {

    /**
     * Each view is looked up by id and may be null if the layout lacks it, so every use below is
     * null-safe.
     */
    val imageBorder: View? = view.findViewById<View>(R.id.image_border)
    val playButton: ZIconFontTextView? = view.findViewById(R.id.play_button)
    val lottieView: ZLottieAnimationView? = view.findViewById(R.id.lottie_animation_view)
    val durationText: ZTextView? = view.findViewById<ZTextView>(R.id.audio_durations)
    private val cancelButton: ZIconFontTextView? = view.findViewById<ZIconFontTextView>(R.id.cross_button)
    private val root: FrameLayout? = view.findViewById(R.id.root_container)
    val uploadOverlay: FrameLayout? = view.findViewById(R.id.upload_overlay)
    val uploadingText: ZTextView? = view.findViewById(R.id.uploading_text)
    val retryLayout: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.retry_layout)
    /**
     * Set by whichever runs first, the play tap or the playing state, so the timeText observer is
     * registered at most once per holder.
     */
    private var timeTextObserved = false


    /**
     * Read only when a tap or state change happens, so updating it redirects every listener to the
     * new item.
     */
    var audioData: AudioItemData? = null
        get() = field

    init {
        uploadOverlay?.let {
            setRoundedCornerBackground(
                ChatUiKit.getColor(view.context, R.color.color_black_alpha_sixty),
                ChatUiKit.getDimension(R.dimen.sushi_spacing_macro),
                it
            )
        }

        // Tapping retry asks the listener to play the current item again.
        retryLayout?.setOnClickListener {
            audioData?.let { listener?.onAudioPlay(it) }
        }

        root?.apply {
            // Width that fits BUBBLE_SCREEN_WIDTH bubbles across the screen, minus the margins
            val bubbleWidth = (view.context.resources.getDimension(R.dimen.size_3) * 2).let { margins ->
                (
                    (ChatViewUtils.screenWidth(context) - ceil(BUBBLE_SCREEN_WIDTH) * margins) -
                    (margins / 2f)
                ) / BUBBLE_SCREEN_WIDTH
            }.toInt()

            // Example: with margins of 16 px on a 1080 px screen, ceil(2.2) is 3, giving (1080 −
            // 48 − 8) / 2.2 ≈ 465.45, truncated to 465 wide and 279 high.
            layoutParams.width = bubbleWidth
            layoutParams.height = (bubbleWidth * AUDIO_HEIGHT_RATIO).toInt()
        }

        // Stops playback of the current item; does nothing when no item is set.
        cancelButton?.setOnClickListener {
            listener?.onAudioStop(audioData ?: return@setOnClickListener)
        }

        playButton?.let {
            // The background is the accent color at 10% alpha: 255 × 0.1 = 25.5, truncated to 25.
            applyBackgroundColor(
                ColorUtils.setAlphaComponent(ChatUiKit.resolveAccentColor(view.context), (MAX_ALPHA * 0.1).toInt()),
                it,
                null,
                null
            )
        }

        playButton?.setTextColor(ChatUiKit.resolveAccentColor(view.context))

        playButton?.setOnClickListener {
            val data = audioData ?: return@setOnClickListener
             // The button's current label acts as the state. A play icon means start playback and
             // switch to pause; any other label means stop and switch back to play. The label
             // changes right away, before playState reports anything.
             if (playButton?.text == ChatUiKit.getString(com.zomato.ui.lib.R.string.icon_font_play)) {
                 listener?.onAudioPlay(data)
                 playButton?.text = ChatUiKit.getString(com.zomato.ui.lib.R.string.icon_font_mer_pause)
                 lifecycleOwner?.takeIf { !timeTextObserved }?.let {
                     // Adds the time-text observer only if none is registered yet; it stays for the
                     // lifecycle owner's lifetime.
                     timeTextObserved = true
                     // A null time text is shown as an empty string.
                     interaction?.timeText?.observeWithOwner(
                         it) { text ->
                         showDurationText(text ?: "") }
                 }
            } else {
                 listener?.onAudioStop(data)
                 playButton?.text = ChatUiKit.getString(com.zomato.ui.lib.R.string.icon_font_play)
             }
        }


        // Registered once, at construction, and tied to the lifecycle owner. While the owner is
        // active, every playState change updates this holder for whatever audioData it holds at
        // that moment.
        lifecycleOwner?.let { lifecycleOwner ->
            interaction?.let { interaction ->
                interaction.playState?.let {
                    it.observeWithOwner(lifecycleOwner) { state ->
                        // 1 is the playing state
                        if (state == 1) {
                            // onPlayStarted fires on every playing-state update while an item is
                            // set.
                            audioData?.let { audioData ->
                                listener?.onPlayStarted(audioData)
                            }
                            playButton?.text = ChatUiKit.getString(com.zomato.ui.lib.R.string.icon_font_mer_pause)
                            // The waveform loops for as long as the playing state lasts.
                            lottieView?.repeatCount = LottieDrawable.INFINITE
                            lottieView?.playAnimation()
                            if (!timeTextObserved) {
                                timeTextObserved = true
                                interaction.timeText?.observeWithOwner(lifecycleOwner) { text ->
                                    showDurationText(text!!)
                                }
                            }
                        } else {
                            playButton?.text = ChatUiKit.getString(com.zomato.ui.lib.R.string.icon_font_play)
                            // Any non-playing state rewinds the waveform to its first frame and
                            // holds it there.
                            lottieView?.progress = 0f
                            lottieView?.pauseAnimation()
                        }
                    }
                }
            }
        }

        // The border view is always made visible, with a white fill, rounded corners and a grey
        // stroke.
        imageBorder?.apply {
            visibility = View.VISIBLE
            setBackground(
                bgColor = ChatUiKit.getColor(view.context, R.color.sushi_white),
                cornerRadius = ChatUiKit.getDimension(R.dimen.sushi_corner_radius),
                borderColor = ChatUiKit.getColor(view.context, R.color.sushi_grey_200),
                borderWidth = ChatUiKit.getDimensionOffset(R.dimen.border_stroke_width)
            )

        }
        cancelButton?.setTextColor(ChatUiKit.resolveAccentColor(view.context))
        // White background with an accent-colored border, matching the cancel icon's accent text.
        cancelButton?.setBackground(
            bgColor = ContextCompat.getColor(view.context, R.color.sushi_white),
            cornerRadius = view.context.resources.getDimension(R.dimen.size_30),
            borderColor = ChatUiKit.resolveAccentColor(view.context),
            borderWidth = ChatUiKit.getDimensionOffset(R.dimen.sushi_spacing_nano)
        )

        // The waveform asset is loaded once here; it only animates while the state is playing.
        lottieView?.setAnimation("audio_waveform.lottie")
        
    }

    /**
     * Styles the text with the default text color attribute and makes the label visible; it does
     * nothing if the layout has no duration view.
     */
    fun showDurationText(durationStr: String) {
        durationText?.apply {
            setData(
                data = ZTextData.create(
                    type = 12,
                    text = durationStr,
                    textColorAttr = R.attr.color_text_default
                )
            )
            visibility = View.VISIBLE
        }
    }

    interface AudioItemListener {
        fun onAudioPlay(audioItemData: AudioItemData)
        fun onAudioStop(audioItemData: AudioItemData)
    }

    /**
     * onPlayStarted is called from the playState observer, not from taps.
     */
    interface AudioPlaybackListener : AudioItemListener {
        fun onPlayStarted(audioItemData: AudioItemData)
    }

    companion object {
        /**
         * Fractional tile count across the screen; the width formula rounds it up to 3 when
         * counting margins.
         */
        private const val BUBBLE_SCREEN_WIDTH = 2.2f
        private const val AUDIO_HEIGHT_RATIO = 0.6
        private const val MAX_ALPHA = 255f
        const val TAG = 0
    }
}
