/*
 * A rounded FrameLayout pill that records or plays back an audio instruction, depending on an
 * integer state passed to onStateChanged. State 2 shows a player layout; any other state shows a
 * recorder layout. Both layouts are built in code with ConstraintSet the first time they are
 * needed, then only their visibility is toggled. When a lifecycle owner is given, the first build
 * also subscribes LiveData from the two view models to AudioPillStateBinder objects. audioData
 * should be set before the first onStateChanged call, because its isEditable flag picks the
 * background, the delete icon's visibility and which touch listeners the recorder gets.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill

import android.animation.AnimatorInflater
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieDrawable
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.InstructionCallback
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces.AudioInstructionPillCallbacks
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces.AudioInstructionPillViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces.AudioRecorderViewModel
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.internal.FunctionAdapter

class AudioInstructionPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    internal val dataSource: AudioInstructionPillViewModel? = null,
    internal val stateSource: AudioRecorderViewModel? = null,
    val interaction: AudioInstructionPillCallbacks? = null,
    internal val listener: PillListener? = null,
    internal val lifecycleOwner: LifecycleOwner? = null
) : FrameLayout(context, attrs, defStyleAttr), InstructionCallback {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Read by setBackground, onStateChanged and the tracking methods. A null value, or a null
     * isEditable, is treated as editable everywhere in this class, because every check only
     * singles out isEditable == false.
     */
    var audioData: LocationAudioData? = null

    private val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
    /**
     * The same radius fills all eight slots, so the array gives the same rounding whatever corner
     * or axis each slot stands for.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
    )
    /**
     * Resolved once at construction and converted to whole pixels; changing a dimension resource
     * later has no effect on a live view.
     */
    private val femtoPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    private val microPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    private val basePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val picoPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    /**
     * Colors are resolved once through Resources.getColor(int), which uses no theme, so a later
     * theme change does not recolor an existing pill.
     */
    private val defaultBackgroundColor = resources.getColor(R.color.sushi_grey_200)
    private val titleColor = resources.getColor(R.color.sushi_grey_900)
    private val accentColor = resources.getColor(R.color.sushi_green_700)
    private val whiteColor = resources.getColor(R.color.sushi_white)
    private val highlightColor = resources.getColor(com.zomato.ui.lib.R.color.sushi_green_100)
    /**
     * Icon sizes are in dp, because every use passes TypedValue.COMPLEX_UNIT_DIP.
     */
    private val smallIconSize = 17f
    private val largeIconSize = 20f
    val animationDuration = 500L

    /**
     * The state-list animator scales the whole pill on press. The pill-level click listener only
     * fires for taps that no clickable child consumes; the recorder container fills the pill and
     * has its own click listener.
     */
    init {
        this.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, com.zomato.ui.lib.R.animator.scale_animator))
        this.setOnClickListener(AudioPillClickListener(this, 0))
    }

    /**
     * Holds the player layout (R.id.root). It stays null until state 2 is first shown, and
     * onStateChanged treats null as "not built yet".
     */
    internal var rootLayout: ConstraintLayout? = null

    /**
     * Holds the recorder layout (R.id.container). It stays null until a non-2 state is first
     * shown, and it serves as the recorder's "built" marker.
     */
    internal var containerLayout: ConstraintLayout? = null

    internal var rightIcon: ZIconFontTextView? = null

    internal var topTitle: ZTextView? = null

    internal var leftIcon: ZIconFontTextView? = null

    internal var bottomTitle: ZTextView? = null

    internal var subtitle: ZTextView? = null

    internal var leftTitle: ZTextView? = null

    internal var recorderIcon: ZIconFontTextView? = null

    internal var waveformView: ZLottieAnimationView? = null

    internal var rightTitle: ZTextView? = null

    internal var bottomRightText: ZTextView? = null

    /**
     * These fields are internal so the listener and binder helpers, which receive this view, can
     * read and write them.
     */
    internal var timestamp = 0L
    internal var isPillEnabled = false
    internal var isLocked = false
    internal var isPillSelected = false
    // Set by the long-press handler; the touch listener finishes the recording on release and
    // clears it.
    internal var isLongPressed = false
    // Set by the long-press handler when a recording starts; the state binder sends the record
    // tracking event once when the recording is saved and clears it.
    internal var shouldTrackRecord = false

    // State 2 shows the player layout, any other state the recorder layout; each layout is built once.
    fun onStateChanged(state: Int?) {
        // A null state throws a NullPointerException here, before any layout is touched, even
        // though the parameter type allows null.
        setBackground(state!!)
        val owner = lifecycleOwner
        if (state == 2) {
            // Child views are looked up with findViewById on the whole pill. This works because
            // the player and recorder use separate ids.
            if (rootLayout == null) {
                addView(getPlayerView(), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                rootLayout = findViewById(R.id.root)
                // This returns the recorder layout if it was already built, else null, so the
                // recorder's null check in the else branch stays correct.
                containerLayout = findViewById(R.id.container)
                leftIcon = findViewById(R.id.left_icon)
                rightIcon = findViewById(R.id.right_icon)
                topTitle = findViewById(R.id.top_title)
                bottomTitle = findViewById(R.id.bottom_title)
                if (owner != null) {
                    // Observers are registered only inside the one-time build block, so repeated
                    // state changes never stack duplicate subscriptions. Without an owner, the
                    // player shows its static icon and no live text.
                    dataSource?.playPauseButtonState?.observe(owner, FunctionObserver(AudioPillStateBinder(this, 7)))
                    dataSource?.durationText?.observe(owner, FunctionObserver(AudioPillStateBinder(this, 8)))
                }
                topTitle?.setOnClickListener(AudioPillClickListener(this, 2))
                rightIcon?.setOnClickListener(AudioPillClickListener(this, 3))
            }
            // Re-evaluated on every state-2 call, so a later change to audioData.isEditable does
            // show or hide the delete icon.
            rightIcon?.visibility = if (audioData?.isEditable == false) View.GONE else View.VISIBLE
            // Both layouts stay attached once built; switching state only swaps which one is
            // visible.
            rootLayout?.visibility = View.VISIBLE
            containerLayout?.visibility = View.GONE
        } else {
            if (containerLayout == null) {
                addView(getRecorderView(), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                rootLayout = findViewById(R.id.root)
                containerLayout = findViewById(R.id.container)
                subtitle = findViewById(R.id.subtitle)
                leftTitle = findViewById(R.id.left_title)
                recorderIcon = findViewById(R.id.icon)
                waveformView = findViewById(R.id.lottie_animation_view)
                rightTitle = findViewById(R.id.right_title)
                bottomRightText = findViewById(R.id.bottom_right_text)
                if (owner != null) {
                    // As in the player branch, this subscribes once, and only when a lifecycle
                    // owner is present.
                    stateSource?.recordingState?.observe(owner, FunctionObserver(AudioPillStateBinder(this, 0)))
                    stateSource?.audioUrlState?.observe(owner, FunctionObserver(AudioPillStateBinder(this, 1)))
                }
                containerLayout?.setOnClickListener(AudioPillClickListener(this, 1))
                // The touch listeners are chosen from isEditable once, when the recorder is first
                // built. Changing audioData afterwards does not swap them. A non-editable pill
                // gets no long-click listener and a different touch-listener variant.
                if (audioData?.isEditable == false) {
                    containerLayout?.setOnTouchListener(AudioPillTouchListener(this, 0))
                } else {
                    containerLayout?.setOnLongClickListener(AudioPillLongClickListener(this, 0))
                    containerLayout?.setOnTouchListener(AudioPillTouchListener(this, 1))
                }
            }
            rootLayout?.visibility = View.GONE
            containerLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Each child is added, then the set is cloned so it includes that child, then constraints are
     * connected and applied. Cloning before addView would leave the new child out of the set. In
     * connect calls, the ConstraintSet sides are 3 TOP, 4 BOTTOM, 6 START and 7 END, and 0 is the
     * parent.
     */
    private fun getPlayerView(): ConstraintLayout {
        val ctx = this.getContext()
        val audioInstructionPillPlayerView = ConstraintLayout(ctx)
        audioInstructionPillPlayerView.id = R.id.root
        audioInstructionPillPlayerView.setPadding(basePadding, basePadding, basePadding, basePadding)

        val constraintSet = ConstraintSet()
        val playPauseIcon = ZIconFontTextView(ctx)
        playPauseIcon.id = R.id.left_icon
        audioInstructionPillPlayerView.addView(playPauseIcon)
        constraintSet.clone(audioInstructionPillPlayerView)
        val playPauseIconParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        playPauseIcon.gravity = Gravity.CENTER
        playPauseIcon.layoutParams = playPauseIconParams
        playPauseIcon.text = getResources().getString(R.string.icon_font_play)
        playPauseIcon.setTextColor(accentColor)
        playPauseIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, largeIconSize)
        // This pins the play icon to the parent's top-start corner.
        constraintSet.connect(playPauseIcon.id, 3, 0, 3)
        constraintSet.connect(playPauseIcon.id, 6, 0, 6)
        constraintSet.setHorizontalBias(playPauseIcon.id, 0.0F)
        constraintSet.applyTo(audioInstructionPillPlayerView)

        val deleteIcon = ZIconFontTextView(ctx)
        deleteIcon.id = R.id.right_icon
        audioInstructionPillPlayerView.addView(deleteIcon)
        constraintSet.clone(audioInstructionPillPlayerView)
        val deleteIconParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        deleteIcon.gravity = Gravity.CENTER
        deleteIcon.setPadding(microPadding, femtoPadding, femtoPadding, microPadding)
        ViewUtils2.setMargins(deleteIcon, null, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_nano, null, 9)
        deleteIcon.layoutParams = deleteIconParams
        deleteIcon.text = getResources().getString(R.string.icon_font_trash)
        deleteIcon.setTextColor(getResources().getColor(R.color.sushi_grey_800))
        deleteIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, smallIconSize)
        // Linking the top and bottom edges to the play icon centers the delete icon vertically on
        // it, while the END link pushes it to the far edge.
        constraintSet.connect(deleteIcon.id, 3, playPauseIcon.id, 3)
        constraintSet.connect(deleteIcon.id, 4, playPauseIcon.id, 4)
        constraintSet.connect(deleteIcon.id, 7, 0, 7)
        constraintSet.applyTo(audioInstructionPillPlayerView)

        val audioLengthText = ZTextView(ctx)
        audioLengthText.id = R.id.bottom_title
        audioInstructionPillPlayerView.addView(audioLengthText)
        constraintSet.clone(audioInstructionPillPlayerView)
        val audioLengthTextParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        audioLengthText.gravity = Gravity.CENTER
        audioLengthText.layoutParams = audioLengthTextParams
        audioLengthText.setTextColor(titleColor)
        audioLengthText.setTextViewType(33)
        // This text sits at the bottom-start corner; the top_title view below is stacked directly
        // above it.
        constraintSet.connect(audioLengthText.id, 6, 0, 6)
        constraintSet.connect(audioLengthText.id, 4, 0, 4)
        constraintSet.applyTo(audioInstructionPillPlayerView)

        val timeElapsedText = ZTextView(ctx)
        timeElapsedText.id = R.id.top_title
        audioInstructionPillPlayerView.addView(timeElapsedText)
        constraintSet.clone(audioInstructionPillPlayerView)
        val timeElapsedTextParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        timeElapsedText.gravity = Gravity.CENTER
        ViewUtils2.setMargins(timeElapsedText, null, null, null, R.dimen.sushi_spacing_micro, 7)
        timeElapsedText.layoutParams = timeElapsedTextParams
        timeElapsedText.setTextColor(accentColor)
        timeElapsedText.setTextViewType(33)
        constraintSet.connect(timeElapsedText.id, 6, 0, 6)
        // Linking this bottom to the other text's top keeps the two texts as a column under the
        // play icon.
        constraintSet.connect(timeElapsedText.id, 4, audioLengthText.id, 3)
        constraintSet.applyTo(audioInstructionPillPlayerView)

        return audioInstructionPillPlayerView
    }

    /**
     * clipToPadding is off, so children such as the waveform may draw into the base padding
     * instead of being cut at its edge.
     */
    private fun getRecorderView(): ConstraintLayout {
        val ctx = this.getContext()
        val audioInstructionPillRecorderView = ConstraintLayout(ctx)
        audioInstructionPillRecorderView.id = R.id.container
        audioInstructionPillRecorderView.setPadding(basePadding, basePadding, basePadding, basePadding)
        audioInstructionPillRecorderView.setClipToPadding(false)

        val constraintSet = ConstraintSet()
        val statusText = ZTextView(ctx)
        statusText.id = R.id.subtitle
        audioInstructionPillRecorderView.addView(statusText)
        constraintSet.clone(audioInstructionPillRecorderView)
        val statusTextParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        statusText.layoutParams = statusTextParams
        // The status text is capped at size_64 in width and always takes exactly two lines. Longer
        // text is ellipsized, so the layout height doesn't jump as the text changes.
        statusText.maxWidth = statusText.getResources().getDimensionPixelOffset(R.dimen.size_64)
        statusText.text = statusText.getResources().getString(R.string.audio_press_and_hold)
        statusText.maxLines = 2
        statusText.setLines(2)
        statusText.setEllipsize(TextUtils.TruncateAt.END)
        statusText.setTextColor(titleColor)
        statusText.setTextViewType(32)
        // The status text is anchored at the bottom-start; the microphone row above it is
        // positioned relative to this view.
        constraintSet.connect(statusText.id, 6, 0, 6)
        constraintSet.connect(statusText.id, 4, 0, 4)
        constraintSet.applyTo(audioInstructionPillRecorderView)

        val microphoneIcon = ZIconFontTextView(ctx)
        microphoneIcon.id = R.id.icon
        audioInstructionPillRecorderView.addView(microphoneIcon)
        constraintSet.clone(audioInstructionPillRecorderView)
        val microphoneIconParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        microphoneIcon.gravity = Gravity.CENTER
        microphoneIcon.layoutParams = microphoneIconParams
        microphoneIcon.text = getResources().getString(R.string.icon_font_microphone)
        microphoneIcon.setTextColor(accentColor)
        microphoneIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, smallIconSize)
        constraintSet.connect(microphoneIcon.id, 6, 0, 6)
        constraintSet.connect(microphoneIcon.id, 3, 0, 3)
        // With its top on the parent and its bottom on the status text, the microphone is
        // vertically centered in the space above that text.
        constraintSet.connect(microphoneIcon.id, 4, statusText.id, 3)
        constraintSet.setHorizontalBias(microphoneIcon.id, 0.0F)
        constraintSet.applyTo(audioInstructionPillRecorderView)

        val recordText = ZTextView(ctx)
        recordText.id = R.id.left_title
        audioInstructionPillRecorderView.addView(recordText)
        constraintSet.clone(audioInstructionPillRecorderView)
        val recordTextParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        recordText.layoutParams = recordTextParams
        recordText.text = recordText.getResources().getString(R.string.record)
        recordText.setTextColor(accentColor)
        recordText.setTextViewType(32)
        recordText.setMaxLines(1)
        recordText.setEllipsize(TextUtils.TruncateAt.END)
        // The record label sits just after the microphone and is centered on it vertically,
        // because it links to both of the icon's edges.
        constraintSet.connect(recordText.id, 6, microphoneIcon.id, 7)
        constraintSet.connect(recordText.id, 3, microphoneIcon.id, 3)
        constraintSet.connect(recordText.id, 4, microphoneIcon.id, 4)
        constraintSet.applyTo(audioInstructionPillRecorderView)

        val waveformAnimation = ZLottieAnimationView(ctx)
        waveformAnimation.id = R.id.lottie_animation_view
        audioInstructionPillRecorderView.addView(waveformAnimation)
        constraintSet.clone(audioInstructionPillRecorderView)
        // The Lottie asset loops indefinitely and starts as soon as the layout is built, not when
        // recording begins.
        waveformAnimation.setAnimation("lottie/audio_waveform.json")
        waveformAnimation.setRepeatCount(LottieDrawable.INFINITE)
        waveformAnimation.playAnimation()
        // The waveform is anchored at the bottom-end, mirroring the status text on the opposite
        // side.
        constraintSet.connect(waveformAnimation.id, 7, 0, 7)
        constraintSet.connect(waveformAnimation.id, 4, 0, 4)
        constraintSet.applyTo(audioInstructionPillRecorderView)

        val maxLimitText = ZTextView(ctx)
        maxLimitText.id = R.id.bottom_right_text
        audioInstructionPillRecorderView.addView(maxLimitText)
        constraintSet.clone(audioInstructionPillRecorderView)
        val maxLimitTextParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        maxLimitText.layoutParams = maxLimitTextParams
        maxLimitText.setEllipsize(TextUtils.TruncateAt.END)
        maxLimitText.setTextColor(titleColor)
        maxLimitText.setTextViewType(22)
        constraintSet.connect(maxLimitText.id, 7, 0, 7)
        // This text is stacked directly above the waveform on the end side.
        constraintSet.connect(maxLimitText.id, 4, waveformAnimation.id, 3)
        constraintSet.applyTo(audioInstructionPillRecorderView)

        val releaseToSaveText = ZTextView(ctx)
        releaseToSaveText.id = R.id.right_title
        audioInstructionPillRecorderView.addView(releaseToSaveText)
        constraintSet.clone(audioInstructionPillRecorderView)
        val releaseToSaveTextParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        releaseToSaveText.layoutParams = releaseToSaveTextParams
        releaseToSaveText.setEllipsize(TextUtils.TruncateAt.END)
        releaseToSaveText.text = releaseToSaveText.getResources().getString(R.string.release_to_save)
        releaseToSaveText.setTextColor(accentColor)
        releaseToSaveText.setTextViewType(33)
        // The release-to-save label is end-aligned and fills the space between the record label's
        // top and the limit text's top, so it lines up with the microphone row.
        constraintSet.connect(releaseToSaveText.id, 7, 0, 7)
        constraintSet.connect(releaseToSaveText.id, 3, recordText.id, 3)
        constraintSet.connect(releaseToSaveText.id, 4, maxLimitText.id, 3)
        constraintSet.setHorizontalBias(releaseToSaveText.id, 0.0F)
        constraintSet.applyTo(audioInstructionPillRecorderView)

        return audioInstructionPillRecorderView
    }


    /**
     * Called on every state change, before any layout exists. Example: state 2 always gets the
     * highlighted fill with the accent color. A non-2 state with isEditable null or true gets the
     * white rounded rectangle; isEditable false switches to setRoundedBackground.
     */
    private fun setBackground(state: Int) {
        if (state == 2) {
            ViewUtils2.setRoundedRectBackground(this, highlightColor, cornerRadii, accentColor, defaultBackgroundColor, picoPadding)
        } else {
            if (audioData?.isEditable != false) {
                ViewUtils2.setRoundedRectBackground(this, whiteColor, cornerRadii, defaultBackgroundColor, defaultBackgroundColor, picoPadding)
            } else {
                ViewUtils2.setRoundedBackground(this, whiteColor, cornerRadius, defaultBackgroundColor, picoPadding, null,96)
            }
        }
    }

    /**
     * Impression tracking fires at most once per audioData: isTracked is set before dispatch, so a
     * later call does nothing. When disableImpressionTracking() returns true, isTracked stays
     * false and the check repeats on each call. The provider must be an AnalyticsTrackingProvider;
     * any other type makes the cast throw, and a null provider still leaves the data marked as
     * tracked.
     */
    override fun onCompleted() {
        audioData?.let {
            if (!it.isTracked) {
                if(!it.disableImpressionTracking()){
                    it.isTracked = true
                    AtomicLibInit.createTrackingProvider()?.let { eventTracker ->
                        (eventTracker as AnalyticsTrackingProvider).dispatchTrackingData(audioData)
                    }
                }
            }
        }
    }

    /**
     * The listener is told first and then the tracking event is sent, both with the current
     * audioData; this method does not clear audioData or change the visible layout.
     */
    fun onPillDismissed() {
        listener?.onAudioDeleted(audioData)
        AtomicLibInit.createTrackingProvider()?.let {
            (it as AnalyticsTrackingProvider).trackWithDataProvider(audioData)
        }
    }

    /**
     * The listener runs before resetPlayer, so it sees the state value from before the reset. The
     * flag is true only when playPauseButtonState holds 1; a missing dataSource or a null value
     * gives false, and the listener is still called.
     */
    fun refreshState() {
        val uiData = dataSource
        listener?.let {
            val isRecording = uiData?.playPauseButtonState?.value == 1
            it.onRecordingToggled(isRecording)
        }
        uiData?.resetPlayer()
    }

    /**
     * Wraps a lambda as a LiveData Observer. equals and hashCode delegate to the wrapped function,
     * and LiveData finds observers by equality, so two wrappers around an equal function count as
     * the same observer when added or removed.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: T) {
            function(value)
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }

    /**
     * Of these callbacks, this class itself calls only onAudioDeleted and onRecordingToggled; the
     * others are left to the helper listener and binder classes that receive this view.
     */
    interface PillListener {
        fun onPillTapped()
        fun onAudioDeleted(audioData: LocationAudioData?)
        fun onAudioSaved2(audioUrl: String)
        fun onRecordingStopped()
        fun onRecordingToggled(isRecording: Boolean)
        fun onAudioPillCancelled(actionItemData: ActionItemData?)
        fun onAudioEdited(audioData: LocationAudioData?)
        fun onAudioStateChanged(audioData: LocationAudioData?, state: Int?)
    }
}
