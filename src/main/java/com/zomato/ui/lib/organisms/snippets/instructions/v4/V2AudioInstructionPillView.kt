/*
 * Renders an audio-instruction pill whose child views and touch handling are driven by one integer
 * state number. The companion's onStateChanged is the entry point: it repaints the background,
 * rewires click, long-click and touch listeners on the pill or its icons, and then calls the
 * private per-view setters, each of which switches on that same number. The second init block
 * inflates the layout and binds the child views those setters read, so state can only be applied
 * after construction. onRetry, clearInstructions, refreshState and togglePlayback forward work to
 * the injected state holder, callbacks, view and the AtomicLibInit tracking provider.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.AudioPillLongClickListener
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.AudioInstructionHeader
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPillCallbacks
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsStateHolder
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.MicrophonePermissionCallback
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.WeakListenerRegistry
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioInstructionsView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsRetryListener
import com.zomato.ui.lib.utils.AnimationHelper

// Pill states: 0 shows the microphone, 1 the recording waveform, 2 the saved clip with a delete button.
class V2AudioInstructionPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    internal val stateSource: InstructionsStateHolder? = null,
    val audioCallbacks: AudioPillCallbacks? = null,
    val interaction: MicrophonePermissionCallback? = null,
    val audioInstructionsView: AudioInstructionsView? = null,
    internal val lifecycleOwner: LifecycleOwner? = null,
    internal val weakListenerRegistry: WeakListenerRegistry? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), InstructionsRetryListener {
    companion object {

        @JvmStatic
        fun onStateChanged(view: V2AudioInstructionPillView, state: Int?) {
            // A null state throws NullPointerException here, so callers must always pass a value;
            // any number other than 2 takes the else branch below.
            val newState = state!!
            with(view) {
                setBackground(newState)
                when(newState) {
                    2 -> {
                        leftIcon?.setOnClickListener(AudioPillClickListener(this, 2))
                        rightIcon?.setOnClickListener(AudioPillClickListener(this, 3))
                        // Only an explicit isEditable of false hides the trash icon; a null flag,
                        // or a null locationAudioData, leaves it visible.
                        rightIcon?.visibility = if (locationAudioData?.isEditable==false) View.GONE else View.VISIBLE
                    }
                    else -> {
                        // Every non-2 state makes the whole pill clickable in mode 1; a
                        // non-editable clip gets just the touch listener in mode 0, while an
                        // editable or unknown one also gets the long-click listener.
                        setOnClickListener(AudioPillClickListener(view, 1))
                        if (locationAudioData?.isEditable == false) {
                            setOnTouchListener(AudioPillTouchListener(view, 0))
                        } else {
                            setOnLongClickListener(AudioPillLongClickListener(view, 11))
                            setOnTouchListener(AudioPillTouchListener(view, 1))
                        }
                    }
                }
            }

            // Visuals are applied after the listeners; each setter hides its view in the states it
            // does not handle, so state 1, for example, hides the left and trash icons and shows
            // the waveform and subtitle.
            view.setLeftIconDataBasedOnState(newState)
            view.setTitleDataBasedOnState(newState)
            view.setLottieViewDataBaseOnState(newState)
            view.setSubTitleDataBasedOnState(newState)
            view.setAudioDeleteButtonState(newState)

        }
    }

    /**
     * Supplies the title text for states 0 and 2; it is read only when the title is rebuilt, so
     * set it before calling onStateChanged.
     */
    internal var header: AudioInstructionHeader? = null
    @JvmField
    var locationAudioData: LocationAudioData? = null
    @JvmField
    var lastUpdateTime: Long = 0L
    @JvmField
    var isRecording: Boolean = false
    @JvmField
    var isPaused: Boolean = false

    /**
     * Dimensions and colours are resolved once at construction, so later theme or resource changes
     * do not reach an existing pill.
     */
    internal val radius: Float = resources.getDimension(R.dimen.sushi_spacing_extra)
    internal val strokeWidth: Float = resources.getDimension(R.dimen.dimen_point_five)
    internal val grey100 = resources.getColor(R.color.sushi_grey_100)
    internal val grey800 = resources.getColor(R.color.sushi_grey_800)
    internal val grey700 = resources.getColor(R.color.sushi_grey_700)
    /**
     * Accent colour from the current theme attribute, used for the pause glyph in state 2.
     */
    internal val accent = ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)

    init {
        resources.getColor(R.color.sushi_white)
    }

    @JvmField
    val delay = 500L
    /**
     * Length of the title shake played by refreshState.
     */
    internal val durationMillis = 400L

    /**
     * Nullable because findViewById returns null when an id is absent; assigned only in the second
     * init block, which Kotlin runs after all property initializers declared above it.
     */
    val leftIcon : ZIconFontTextView?
    val rightIcon : ZIconFontTextView?
    val waveformView : ZLottieAnimationView?
    val subtitleView : ZTextView?
    val titleView : ZTextView?

    private fun setAudioDeleteButtonState(state: Int) {
        with(rightIcon)  {
            when (state) {
                2 -> {
                    this?.visibility = if (locationAudioData?.isEditable == false) GONE else VISIBLE
                    this?.text = resources.getString(R.string.icon_font_trash)
                    this?.setTextColor(grey800)
                }
                else -> this?.visibility = GONE
            }
        }
    }

    /**
     * The state argument is not consulted: every state gets the same rounded surface-coloured
     * background with the grey100 colour, radius and strokeWidth.
     */
    private fun setBackground(state: Int) {
        ViewUtils2.setRoundedBackground(
            this,
            ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            radius,
            grey100,
            grey100,
            strokeWidth
        )
    }

    /**
     * State 0 shows a grey microphone glyph, state 2 an accent pause glyph, and state 1 or any
     * other value hides the icon.
     */
    private fun setLeftIconDataBasedOnState(state: Int) {
        with(leftIcon) {
            when (state) {
                0 -> {
                    this?.visibility = VISIBLE
                    this?.text = resources.getString(R.string.icon_font_microphone)
                    this?.setTextColor(grey800)
                }
                2 -> {
                    this?.visibility = VISIBLE
                    this?.text = resources.getString(R.string.icon_font_mer_pause)
                    this?.setTextColor(accent)
                }
                else -> {
                    this?.visibility = GONE
                }
            }
        }
    }

    private fun setLottieViewDataBaseOnState(state: Int) {
        with(waveformView) {
            when (state) {
                1 -> {
                    this?.visibility = VISIBLE
                    // The asset is set and played on each entry into state 1, so the waveform
                    // restarts from the beginning every time.
                    this?.setAnimation("audio_waveform_v2.lottie")
                    this?.playAnimation()
                }
                else -> this?.visibility = GONE
            }
        }
    }

    private fun setSubTitleDataBasedOnState(state: Int) {
        with(subtitleView) {
            when (state) {
                1 -> {
                    this?.visibility = VISIBLE
                    this?.ellipsize = TextUtils.TruncateAt.END
                    this?.text = resources.getString(R.string.release_to_save)
                    this?.setTextColor(grey700)
                    // Type 12 is set after the text and colour, matching the type used for the
                    // title in every state.
                    this?.setTextViewType(12)
                }
                2 -> {
                    this?.visibility = VISIBLE
                    // The cast requires recordingState to hold a String or null; any other value
                    // throws ClassCastException.
                    this?.text = audioCallbacks?.recordingState?.value as String?
                }
                else -> this?.visibility = GONE
            }
        }
    }

    private fun setTitleDataBasedOnState(state: Int) {
        with(titleView) {
            when (state) {
                0 -> {
                    this?.visibility = VISIBLE
                    this?.let {
                        ViewUtils2.setTextData(
                            it,
                            ZTextData.Companion.create(
                                type = 12,
                                data = header?.noAudioSubtitle,
                                color = R.color.sushi_grey_800
                            )
                        )
                    }
                }
                // Only the type and visibility change here, so the title keeps whatever text the
                // previous state left in it.
                1 -> {
                    this?.setTextViewType(12)
                    this?.visibility = VISIBLE
                }
                2 -> {
                    this?.visibility = VISIBLE
                    this?.let {
                        ViewUtils2.setTextData(
                            it,
                            ZTextData.Companion.create(
                                type = 12,
                                data = header?.audioSubtitle,
                                color = R.color.sushi_grey_800
                            )
                        )
                    }
                }
                else -> this?.visibility = GONE
            }
        }
    }

    init {
        // Inflating with this as parent attaches the layout's views as children, which the
        // findViewById calls below depend on.
        View.inflate(context, R.layout.layout_v2_audio_instruction_pillview, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val padding = R.dimen.sushi_spacing_base
        // The same padding value is passed for all four sides.
        ViewUtils2.setPadding(this, padding,padding, padding, padding)
        leftIcon = findViewById(R.id.left_icon)
        rightIcon = findViewById(R.id.right_icon)
        waveformView = findViewById(R.id.audio_record_lottie)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        // Starts in click mode 0; onStateChanged replaces it with mode 1 for non-2 states, but
        // state 2 leaves the pill's own listener as it was.
        setOnClickListener(AudioPillClickListener(this, 0))
    }

    /**
     * Dispatches an impression at most once per data object: only when data exists, is untracked
     * and does not disable impression tracking.
     */
    override fun onRetry() {
        val trackingData = locationAudioData
        if (trackingData != null && !trackingData.isTracked) {
            if (!trackingData.disableImpressionTracking()) {
                // The flag is set before dispatching, so a repeated retry skips tracking even if
                // no tracking provider is available.
                trackingData.isTracked = true
                AtomicLibInit.getTrackingProvider()?.let {
                    it.dispatchTrackingData(
                        locationAudioData
                    )
                }
            }
        }
    }

    fun clearInstructions() {
        // refreshState runs first, so location audio is shown and tracked before the holder clears
        // the instructions and recording restarts.
        refreshState()
        stateSource?.clearInstructions()
        interaction?.showPermissionMessage("delete")
        audioInstructionsView?.startAudioRecording()
        // Only the left icon and title are reset to their state-0 look; waveform, subtitle and
        // trash icon keep their current visibility.
        setLeftIconDataBasedOnState(0)
        setTitleDataBasedOnState(0)
    }

    fun refreshState(){
        audioInstructionsView?.showLocationAudio(locationAudioData)
        val trackingData = locationAudioData
        AtomicLibInit.getTrackingProvider()?.let {
            it.trackWithDataProvider(
                trackingData
            )
        }
        // The shake plays only when the holder reports -1 while the callbacks report 0.
        if(stateSource?.audioStateData?.value == -1 && audioCallbacks?.audioStateData?.value == 0) titleView?.let { AnimationHelper.playShakeAnimation(it,durationMillis) }
    }
    fun togglePlayback() {
        // startRecording is called before the state is read, so the message reflects the value
        // after that call: 1 sends "play", 0 sends "pause", and any other value or a null holder
        // sends nothing.
        stateSource?.startRecording()
        if (stateSource?.audioStateData?.value == 1){
            interaction?.showPermissionMessage("play")
            return
        }
        if (stateSource?.audioStateData?.value == 0){
            interaction?.showPermissionMessage("pause")
            return
        }
    }

}
