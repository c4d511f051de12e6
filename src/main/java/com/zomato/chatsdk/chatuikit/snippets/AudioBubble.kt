/*
 * Renders an audio message as a chat bubble by inflating a player row into the text bubble's
 * placeholder and driving it through an AudioPlayerContract presenter. At construction the bubble
 * sizes the row and registers for host lifecycle callbacks. If the fragment and its activity are
 * alive, it also subscribes to the presenter's streams for progress, play state, data and download
 * requests. setData and bindData pick the audio source: a local path is prepared at once, while a
 * network URL is looked up in the media cache and is then prepared, shown as pending or handed to
 * Interaction.onAudioData. getAudioFile, reached from the play button or a download request,
 * re-enters bindData with autoplay.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerContract
import com.zomato.lifecycle.observeWithOwner
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.LifecycleCallbackRegistry
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.ViewLifecycleHandlerAdapter
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

/**
 * Constructor parameters beyond the view ones are optional, and without a presenter every player
 * call is skipped; showDummyView keeps the play button without a click handler and resets an
 * uncached remote file to idle instead of showing download progress.
 */
class AudioBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val presenter: AudioPlayerContract? = null,
    val lifecycleOwner: Fragment? = null,
    callbackRegistry: LifecycleCallbackRegistry? = null,
    val interaction: Interaction? = null,
    val showDummyView: Boolean = false,
) : SimpleTextBubble(
    ctx,
    attrs,
    defStyleAttr,
    defStyleRes,
    interaction,
),
    ViewRenderer,
    LifecycleCallbacks by ViewLifecycleHandlerAdapter() {

    val playButton: ZIconFontTextView
    val stopButton: ZIconFontTextView
    val progressBar: ProgressBar
    val seekBar: SeekBar
    val playingTime: ZTextView
    private val deleteButton: ZIconFontTextView

    init {
        // The flag picks the inset subtracted from the content width, so the player row is that
        // much narrower than the bubble's content area.
        val isZLatteBubbleFlagEnabled = ChatUiKit.getLogger().isZLatteBubbleFlagEnabled()
        val placeholderSize = if (isZLatteBubbleFlagEnabled) {
            AtomicLibInit.getDimension(R.dimen.size_74)
        } else {
            AtomicLibInit.getDimension(R.dimen.size_64)
        }
        // For example, a content width of 600 px and a 64 px inset give a 536 px row, and that
        // width is used both for the placeholder and for the row's layout params.
        val placeholderWidthInPixels =
            computeContentWidth(isZLatteBubbleFlagEnabled) - placeholderSize
        setPlaceholderWidthInPixels(placeholderWidthInPixels)

        // Inflated without a parent, so the row stays unattached until it is added to the
        // placeholder below; the lookups after the placeholder one search this row, not the
        // bubble.
        val playerView = inflate(ctx, R.layout.chat_sdk_audio_player, null)

        val placeHolder = findViewById<LinearLayout>(R.id.layout_placeholder)
        playButton = playerView.findViewById(R.id.audio_player_play_button)
        stopButton = playerView.findViewById(R.id.audio_player_stop_button)
        progressBar = playerView.findViewById(R.id.play_progress_bar)
        seekBar = playerView.findViewById(R.id.audio_player_seekbar)
        playingTime = playerView.findViewById(R.id.audio_player_playing_time)
        deleteButton = playerView.findViewById(R.id.audio_player_delete_button)

        /** initialize views **/
        ViewUtils2.setRoundedBackground(
            ThemeUtils.getColor(context, R.color.sushi_white),
            AtomicLibInit.getDimension(R.dimen.sushi_corner_radius_large),
            playerView,
        )

        //Delete button Visibility == GONE changes currently
        playerView.findViewById<ZIconFontTextView>(R.id.audio_player_delete_button)?.visibility = View.GONE

        // The row is inserted at index 0, ahead of any existing placeholder children, with a micro
        // bottom margin; if the placeholder id is absent from the bubble layout, the row is never
        // shown.
        val params = ConstraintLayout.LayoutParams(
            placeholderWidthInPixels,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {

            setMargins(
                0,
                0,
                0,
                AtomicLibInit.getDimension(R.dimen.sushi_spacing_micro),
            )
        }

        /** add view to chat_sdk placeholder layout **/
        placeHolder?.addView(playerView, 0, params)
        // Registering routes host lifecycle events to onPause, onDestroy and the window callbacks
        // at the end of the class.
        callbackRegistry?.let { registry ->
            registry.addListener(this@AudioBubble)
        }

        // Observe the actual fragment's lifecycle
        lifecycleOwner?.let { fragment ->
            val activity = fragment.activity
            // Streams are observed with the fragment as owner only while it is added and its
            // activity is neither finishing nor destroyed; otherwise this bubble gets no presenter
            // updates.
            if (fragment.isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                presenter?.run {
                    currentPosition?.observeWithOwner(
                        fragment,
                        AudioProgressObserver<Int>(this@AudioBubble),
                    )

                    playState?.observeWithOwner(
                        fragment,
                        AudioPlayStateObserver<Int>(this@AudioBubble),
                    )

                    // These three data streams share one observer class and are told apart only by
                    // the integer passed with it.
                    analyticsEvents?.observeWithOwner(
                        fragment,
                        AudioBubbleDataObserver(this@AudioBubble, 0),
                    )

                    seekPosition?.observeWithOwner(
                        fragment,
                        AudioBubbleDataObserver(this@AudioBubble, 1),
                    )

                    timeText?.observeWithOwner(
                        fragment,
                        AudioBubbleDataObserver(this@AudioBubble, 2),
                    )

                    // A download request acts on whatever audio was bound last, and before any
                    // bindData it does nothing.
                    downloadRequest?.observeWithOwner(fragment) { _ ->
                        audioData?.let { data ->
                            getAudioFile(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this null assignment happens after the
     * init block.
     */
    var audioData: AudioBubbleDataInterface? = null

    /**
     * Tints every control with one color, and any progress, seek or thumb drawable that is null is
     * skipped.
     */
    private fun setControlsColor(color: Int) {
        playButton.setTextColor(color)
        stopButton.setTextColor(color)

        progressBar.indeterminateDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_ATOP,
            ),
        )
        seekBar.progressDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_ATOP,
            ),
        )
        seekBar.thumb?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_ATOP,
            ),
        )

        playingTime.setTextColor(color)
        deleteButton.setTextColor(color)
    }

    /**
     * Data that is not audio is ignored. For audio, the source branch runs first; then playback is
     * stopped, the seek position is set from the metadata duration (0 when missing), and the
     * listeners and colors are applied.
     */
    fun bindData(data: BaseBubbleData, shouldAutoPlay: Boolean) {
        val audioBubbleData = data as? AudioBubbleDataInterface
        audioBubbleData?.let { data ->
            audioData = data

            // Check if path is a network URL or local file
            val isNetworkUrl = URLUtil.isNetworkUrl(data.path)

            // isPlayable mirrors showDummyView; when true, an uncached remote file resets the
            // presenter to idle and the play button gets no handler.
            val isPlayable = showDummyView
            if (!isNetworkUrl) {
                presenter?.preparePlayer(data.path, shouldAutoPlay)
            } else if (audioData?.isDownloading == true) {
                presenter?.downloadPending(true)
            } else {
                // The lookup returns a pair whose first is a cached file path or null and whose
                // second is passed on as the pending state; a null pair, as when interaction is
                // absent, leaves the presenter untouched here.
                val downloadedFilePath = interaction?.checkMediaInCacheAndRequestDownload(data,data?.internalMessageId)

                if (downloadedFilePath != null) {
                    val filePath = downloadedFilePath.first
                    if (filePath != null) {
                        presenter?.preparePlayer(filePath, shouldAutoPlay)
                    } else {
                        if (isPlayable) {
                            presenter?.resetToIdle()
                        }
                        else {
                            audioData?.isDownloading = downloadedFilePath.second
                            presenter?.downloadPending(downloadedFilePath.second)
                        }
                    }
                }
            }

            presenter?.stopPlayback()

            presenter?.updateSeekPosition(data.audioMetaData?.duration ?: 0)

            if (!isPlayable) {
                playButton?.setOnClickListener {
                    audioData?.let { audio ->
                        getAudioFile(audio)
                    }
                }
            }

            // Seek bar drags go straight to the presenter.
            seekBar.setOnSeekBarChangeListener(presenter)

            // Use provided colors if available
            val color = ChatUiKit.resolveColor(
                this.context,
                audioData?.controlsColorData,
            )
                ?: ColorTokenResolver.getColor(this.context, ColorToken.COLOR_BASE_BLUE_500)
            // The color falls back to blue 500 when the data gives none or it cannot be resolved.
            setControlsColor(color)
        }
    }

    /**
     * A lookup returning null or (null, false) marks the audio as downloading, shows it as pending
     * and asks Interaction to fetch it. A lookup with a path, or with second true, rebinds with
     * autoplay, and that rebind repeats the lookup and then prepares the file or shows it as
     * pending.
     */
    private fun getAudioFile(data: AudioBubbleDataInterface) {
        val downloadInfo = interaction?.checkMediaInCacheAndRequestDownload(data, data.internalMessageId)
        if (downloadInfo?.first == null && true != downloadInfo?.second) {
            audioData?.isDownloading = true
            presenter?.downloadPending(true)
            interaction?.onAudioData(data)
        } else {
            (data as? BaseBubbleData)?.let { bubbleData ->
                bindData(bubbleData, true)
            }
        }
    }

    /**
     * Rebinding from setData never autoplays; only getAudioFile passes true.
     */
    override fun setData(data: BaseBubbleData?) {
        super.setData(data)
        data?.let { bindData(it, false) }
    }
    /**
     * Implementers supply the media cache lookup used by bindData and getAudioFile, and start the
     * download in onAudioData.
     */
    interface Interaction : SimpleTextBubble.SimpleTextBubbleInteraction, BaseChatBubble.MediaCache {
        fun onAudioData(data: AudioBubbleDataInterface)
    }

    override fun onAttachToWindow() {
        // Not required
    }

    /**
     * On host destruction the presenter's initialize is called.
     */
    override fun onDestroy() {
        presenter?.initialize()
    }

    /**
     * Leaving the window stops playback and clears any seek bar animation.
     */
    override fun onDetachFromWindow() {
        seekBar.clearAnimation()
        presenter?.stopPlayback()
    }

    /**
     * Pausing the host pauses playback instead of stopping it as detaching does.
     */
    override fun onPause() {
        presenter?.pause()
    }

}
