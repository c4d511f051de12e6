/*
 * Shows a non-cancelable bottom sheet where the user records a voice note, plays it back, and then
 * submits or discards it. onCreate reads the newInstance arguments, and onViewCreated binds views,
 * builds a recording view model and a playback view model, and routes their LiveData to small
 * handlers that change visibility, constraints and seek progress. Recording is toggled either by a
 * tap or at press and release, and both routes first check the audio permission. When an output
 * path arrives, the recorder is swapped for a player and a submit button, and every exit is
 * reported to the DismissListener found on attach.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.baseClasses.ChatCallback
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerContract
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerViewModel2
import com.zomato.chatsdk.curator.PermissionDialogCurator
import com.zomato.chatsdk.repositories.AudioRecorderRepo
import com.zomato.chatsdk.utils.FragmentPermissionCallback
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.utils.helpers.UserLogoutListener
import com.zomato.chatsdk.utils.helpers.createThemedInflater
import com.zomato.chatsdk.viewmodels.AudioRecordingVM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setBackground
import com.zomato.ui.atomiclib.utils.setIconColor
import com.zomato.ui.atomiclib.utils.setTextData
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * All view fields are nullable and stay null until onViewCreated looks them up, so every use goes
 * through a safe call and does nothing before binding or when an id is missing from the layout.
 */
class AudioInputBottomSheetChatSDKFragment : BaseBottomSheetProviderChatSDKFragment(), ChatCallback {
    var submitButton: ZButton? = null
    var closeButton: ZIconFontTextView? = null
    var exampleText: ZTextView? = null
    var recordLayout: ConstraintLayout? = null
    var recordLayoutMicIcon: ZIconFontTextView? = null
    var recordHelpText: ZTextView? = null
    var recordStopIcon: ZIconFontTextView? = null
    var recordLength: ZTextView? = null
    var subtitle: ZTextView? = null
    var title: ZTextView? = null
    var innerConstraintLayout: ConstraintLayout? = null
    var audioPlayerSeekBar: SeekBar? = null
    var audioPlayerPlayButton: ZIconFontTextView? = null
    var audioPlayerRoot: ConstraintLayout? = null
    var audioPlayerDeleteButton: ZIconFontTextView? = null
    var audioPlayerStopButton: ZIconFontTextView? = null
    var recordStartText: ZTextView? = null
    var playProgressBar: ProgressBar? = null
    var audioPlayerPlayingTime: ZTextView? = null
    /**
     * Set in onAttach, and null when neither the parent fragment nor the context implements
     * DismissListener; in that case close, delete, submit and execute all do nothing and the sheet
     * stays open.
     */
    var listener: DismissListener? = null
    var viewModel: AudioRecordingVM? = null
    var inputData: AudioBottomSheetFragmentData? = null

    var replyData: ReplyData? = null
    var interactionViewModel: AudioPlayerContract? = null
    /**
     * Passed back unchanged on every dismissal, so the caller can restore whatever text was typed
     * before the sheet opened.
     */
    var initialInputText: String = ""

    companion object AudioInputFragmentFactory {
        fun newInstance(
            inputData: AudioBottomSheetFragmentData,
            initialInputText: String,
            replyData: ReplyData?,
            quickReplyPillId: Int?,
        ) = AudioInputBottomSheetChatSDKFragment().apply {
            // Keys written here must match the ones read in onCreate and getQuickReplyPillId.
            arguments =
                Bundle().apply {
                    putSerializable("DATA", inputData)
                    putSerializable("REPLY_DATA", replyData)
                    putString("INITIAL_INPUT_TEXT", initialInputText)
                    // The pill id is stored only when non-null. getQuickReplyPillId checks
                    // containsKey so that an absent id reads back as null rather than as the
                    // Bundle default of 0.
                    quickReplyPillId?.let {
                        putInt("QUICK_REPLY_PILL_ID", it)
                    }
                }
            // With isCancelable false, back presses and outside taps do not close the sheet, so it
            // closes only through the listener callbacks.
            isCancelable = false
        }
    }

    /**
     * Data class holding different color configurations for the record container.
     * @property bgColor ColorData for the background of the record container.
     * @property textColor ColorData for the text within the record container.
     * @property iconsColor ColorData for the icons within the record container.
     */
    data class RecordContainerColorConfig(
        val bgColor: ColorData? = null,
        val textColor: ColorData? = null,
        val iconsColor: ColorData? = null,
    ) : Serializable

    /**
     * Serializable so the whole object can travel in the fragment arguments Bundle. Any null field
     * leaves the matching view on its fallback styling or color.
     */
    data class AudioBottomSheetFragmentData(
        val parentMessageId: String?,
        val titleData: TextData?,
        val shouldEnableOneTapRecord: Boolean?,
        val subtitleData: TextData?,
        val exampleTextData: TextData?,
        val buttonData: ButtonData?,
        val recordContainerColorConfig: RecordContainerColorConfig? = null,
    ) : Serializable

    /**
     * Built only by the submit click, from the media URI and metadata returned by the recording
     * view model's submitAction.
     */
    data class AudioBottomSheetFragmentSubmitData(
        val parentMessageId: String?,
        val mediaUri: String,
        val metaData: MediaMetaData,
    ) : Serializable

    interface DismissListener : UserLogoutListener {
        fun onDismissAudioInputBottomSheetFragment(
            submitData: AudioBottomSheetFragmentSubmitData?,
            initialInputText: String,
            replyData: ReplyData?,
            quickReplyPillId: Int?,
        )
    }

    /**
     * The parent fragment is preferred over the host context. A host that is not a DismissListener
     * gives null instead of a ClassCastException, because of the safe cast.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment ?: context) as? DismissListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
        // The safe casts turn missing or wrongly typed arguments into nulls instead of crashes, so
        // inputData can be null for the rest of the lifecycle.
        inputData = arguments?.getSerializable("DATA") as? AudioBottomSheetFragmentData
        replyData = arguments?.getSerializable("REPLY_DATA") as? ReplyData
        // Keeps the empty-string default when the key is missing.
        initialInputText = arguments?.getString("INITIAL_INPUT_TEXT") ?: initialInputText
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val inflaterWithTheme = createThemedInflater(inflater)
        return inflaterWithTheme.inflate(R.layout.fragment_audio_input_bottom_sheet, container, false)
    }

    /**
     * The ChatCallback entry point dismisses with no submit data and drops the reply data and pill
     * id, unlike the close button, which passes both through.
     */
    override fun execute() {
        listener?.onDismissAudioInputBottomSheetFragment(null, initialInputText, null, null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        submitButton = view.findViewById(R.id.audioSubmitButton)
        closeButton = view.findViewById(R.id.closeButton)
        exampleText = view.findViewById(R.id.exampleText)
        recordLayout = view.findViewById(R.id.recordLayout)
        recordLayoutMicIcon = view.findViewById(R.id.recordLayout_mic_icon)
        recordHelpText = view.findViewById(R.id.record_help_text)
        recordStopIcon = view.findViewById(R.id.recordLayout_stop_icon)
        recordLength = view.findViewById(R.id.record_length)
        subtitle = view.findViewById(R.id.subtitle)
        title = view.findViewById(R.id.title)
        innerConstraintLayout = view.findViewById(R.id.innerConstraintLayout)
        audioPlayerSeekBar = view.findViewById(R.id.audio_player_seekbar)
        audioPlayerPlayButton = view.findViewById(R.id.audio_player_play_button)
        audioPlayerRoot = view.findViewById(R.id.layout_audio_player_root)
        audioPlayerDeleteButton = view.findViewById(R.id.audio_player_delete_button)
        audioPlayerStopButton = view.findViewById(R.id.audio_player_stop_button)
        recordStartText = view.findViewById(R.id.recordLayout_start_text)
        playProgressBar = view.findViewById(R.id.play_progress_bar)
        audioPlayerPlayingTime = view.findViewById(R.id.audio_player_playing_time)
        // The repository gets a Retrofit service built for ChatCoreApiService under the "CHAT"
        // key, and is passed to the view model through its factory.
        val repo =
            AudioRecorderRepo(
                RetrofitHelper.createRetrofitService(ChatCoreApiService::class.java, "CHAT"),
            )
        // Keyed to this fragment, so the same view model instance survives configuration changes
        // for as long as the fragment does.
        viewModel =
            ViewModelProvider(
                this,
                AudioRecordingVM.AudioRecordingVMFactory(repo),
            )[AudioRecordingVM::class.java]

        interactionViewModel =
            ViewModelProvider(
                this,
                AudioPlayerViewModel2.AudioPlayerViewModelFactory(false),
            )[AudioPlayerViewModel2::class.java]

        // Both currentPosition and seekPosition feed onSeekPositionChanged, so the seek bar
        // follows whichever of the two emitted last.
        interactionViewModel?.currentPosition?.observeWithOwner(this) {
            onSeekPositionChanged(it?.toLong())
        }

        // The emitted path value is ignored. Any emission counts as "recording finished" and
        // switches the sheet from recorder to player.
        viewModel
            ?.outputPath
            ?.observeWithOwner(this) {
                showSubmitView()
            }

        interactionViewModel
            ?.resetSignal
            ?.observeWithOwner(this) {
                // Reads the current timeText value when the reset fires, so the label shows
                // whatever time the playback view model last published.
                onPlaybackReset(interactionViewModel?.timeText?.value)
            }

        interactionViewModel
            ?.analyticsEvents
            ?.observeWithOwner(this) {
                // Each event is a pair, with the event name first and its payload second. A null
                // event is skipped.
                it?.let { event -> ChatEventTracker.trackCustomEvent(event.first, event.second) }
            }
        viewModel
            ?.recordingMetadata
            ?.observeWithOwner(this) { }

        viewModel
            ?.message
            ?.observeWithOwner(this) {
                showPopup(it)
            }
        viewModel
            ?.recordingState
            ?.observeWithOwner(this) {
                // The recording state is an integer, and only 1 counts as recording. Any other
                // value, or null, collapses the layout back to its resting form.
                onRecordingStateChanged(it == 1)
            }
        interactionViewModel
            ?.playState
            ?.observeWithOwner(this) {
                // The same rule applies to playback: 1 shows the stop button, and anything else
                // shows the play button.
                onPlayStateChanged(it == 1)
            }
        interactionViewModel
            ?.seekPosition
            ?.observeWithOwner(this) {
                onSeekPositionChanged(it?.toLong())
            }
        interactionViewModel
            ?.timeText
            ?.observeWithOwner(this) {
                onTimeTextChanged(it)
            }

        // Zero top padding and base-spacing bottom padding on the inner layout.
        ViewUtils2.setVerticalPadding(0, ResourceUtils2.getDimensionOffset(R.dimen.sushi_spacing_base), innerConstraintLayout)

        setIconColor(
            ContextCompat.getColor(requireContext(), R.color.sushi_grey_400),
            closeButton,
            null,
            null,
        )

        // The close button keeps reply data and the pill id so the caller can restore its previous
        // reply context.
        closeButton?.setOnClickListener {
            listener?.onDismissAudioInputBottomSheetFragment(
                null,
                initialInputText,
                replyData,
                getQuickReplyPillId(),
            )
        }

        title.setTextData(
            ZTextData.create(
                37,
                inputData?.titleData,
                textColorAttr = R.attr.color_text_primary,
                textColorRes = R.color.sushi_grey_800,
            ),
        )
        subtitle.setTextData(
            ZTextData.create(
                13,
                inputData?.subtitleData,
                textColorAttr = R.attr.color_text_primary,
                textColorRes = R.color.sushi_grey_500,
            ),
        )
        exampleText.setTextData(
            ZTextData.create(
                11,
                inputData?.exampleTextData,
                textColorAttr = R.attr.color_text_primary,
                textColorRes = R.color.sushi_grey_500,
            ),
        )

        // Fills only the button fields that are null: type becomes "solid", size "large", and the
        // background takes the SDK accent color. A null buttonData is passed to setButtonData as
        // it is.
        submitButton?.apply {
            val data = inputData?.buttonData
            data?.apply {
                type = type ?: "solid"
                size = size ?: "large"
                bgColor = bgColor ?: ChatUiKit.getAccentColor()
            }
            setButtonData(data)
        }

        submitButton?.setOnClickListener {
            // If submitAction returns null, for example when there is nothing to submit, nothing
            // is reported and the sheet stays open.
            viewModel?.submitAction()?.let {
                listener?.onDismissAudioInputBottomSheetFragment(
                    AudioBottomSheetFragmentSubmitData(
                        inputData?.parentMessageId,
                        it.mediaUri,
                        it.metadata,
                    ),
                    initialInputText,
                    replyData,
                    getQuickReplyPillId(),
                )
            }
        }

        // Hidden until showSubmitView runs after a recording produces an output path.
        submitButton?.visibility = View.GONE

        // If the context is null or the configured bgColor cannot be resolved, the accent color is
        // used. The background is drawn with a dimen_10 corner radius.
        recordLayout?.let { layout ->
            val bgColor =
                context?.let {
                    getColorFromData(
                        it,
                        inputData?.recordContainerColorConfig?.bgColor,
                    )
                } ?: ChatUiKit.resolveAccentColor(context)
            setBackground(bgColor, AtomicLibInit.getDimension(R.dimen.dimen_10), layout)
        }
        // Text and icon colors are applied only when the config yields a color. Otherwise these
        // views keep the colors from the layout.
        context?.apply {
            getColorFromData(
                this,
                inputData?.recordContainerColorConfig?.textColor,
            )?.let {
                recordStartText?.setTextColor(it)
                recordLength?.setTextColor(it)
                recordHelpText?.setTextColor(it)
            }
            getColorFromData(
                this,
                inputData?.recordContainerColorConfig?.iconsColor,
            )?.let {
                recordLayoutMicIcon?.setTextColor(it)
                recordStopIcon?.setTextColor(it)
            }
        }

        // In one-tap mode a plain click is used, and each click with permission granted calls
        // handleRecorder. The help text is set to the stop string for this mode.
        if (inputData?.shouldEnableOneTapRecord == true) {
            recordHelpText?.text = this@AudioInputBottomSheetChatSDKFragment.getString(R.string.chat_sdk_stop)
            recordLayout?.setOnClickListener {
                if (ContextCompat.checkSelfPermission(it.context, Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    requestRecordPermission()
                } else {
                    viewModel?.handleRecorder()
                }
            }
        } else {
            // Without one-tap, the raw touch stream drives recording so that press and release can
            // each be acted on.
            recordLayout?.setOnTouchListener { touchedView, event ->
                onRecordLayoutTouch(touchedView, event)
            }
        }

        audioPlayerRoot?.let {
            setBackground(
                ThemeUtils.getColor(
                    context,
                    R.color.sushi_grey_100,
                ),
                AtomicLibInit.getDimension(R.dimen.dimen_10),
                it,
            )
        }

        audioPlayerPlayButton?.setOnClickListener {
            processAudioPlayerButtonClick()
        }
        audioPlayerDeleteButton?.setOnClickListener {
            processAudioPlayerDeleteButtonClick()
        }
        // The playback view model acts as the seek bar listener, so user drags go straight to it
        // and come back through the position LiveData.
        audioPlayerSeekBar?.setOnSeekBarChangeListener(interactionViewModel)

        val weakRef = WeakReference(context)
        // The player color comes from the SDK's outgoing-controls color and falls back to the base
        // blue token. When the context is gone the result is null and all player controls keep
        // their layout colors.
        val outgoingColor =
            weakRef.get()?.let { ctx ->
                ChatUiKit.resolveColor(ctx, MessageColorUtils.getOutgoingControlsColor())
                    ?: ColorTokenResolver.getColor(ctx, ColorToken.COLOR_BASE_BLUE_500)
            }
        if (outgoingColor != null) {
            audioPlayerPlayButton?.setTextColor(outgoingColor)
            audioPlayerStopButton?.setTextColor(outgoingColor)

            // SRC_ATOP tints only the drawn pixels of the spinner, the seek track and the thumb,
            // which keeps their shapes.
            playProgressBar?.indeterminateDrawable?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    outgoingColor,
                    BlendModeCompat.SRC_ATOP,
                ),
            )
            audioPlayerSeekBar?.progressDrawable?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    outgoingColor,
                    BlendModeCompat.SRC_ATOP,
                ),
            )
            audioPlayerSeekBar?.thumb?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    outgoingColor,
                    BlendModeCompat.SRC_ATOP,
                ),
            )
            audioPlayerPlayingTime?.setTextColor(outgoingColor)
            audioPlayerDeleteButton?.setTextColor(outgoingColor)
        }
        // Must run after the view lookups above, because it reads the record layout and mic icon
        // to adjust constraints.
        applyOneTapRecordLayout()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Request code 1 matches the code used in attemptRecordPermissionRequest. Any result other
        // than exactly one granted entry counts as a denial, which is recorded through
        // PermissionUtils and tracked as an event.
        if (requestCode == 1 &&
            !(grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        ) {
            PermissionUtils.markPermissionRequested(context, Manifest.permission.RECORD_AUDIO)
            ChatEventTracker.trackEventWithTags("AUDIO_PERMISSION_DENIED")
        }
        // The superclass call runs whether or not the permission was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * A null state counts as not playing, so the play button shows and the stop button hides.
     */
    private fun onPlayStateChanged(isPlaying: Boolean?) {
        val playing = isPlaying == true
        audioPlayerPlayButton?.visibility = if (playing) View.GONE else View.VISIBLE
        audioPlayerStopButton?.visibility = if (playing) View.VISIBLE else View.GONE
    }

    private fun onTimeTextChanged(time: String?) {
        audioPlayerPlayingTime?.apply {
            text = time
        }
    }

    /**
     * A null position resets the bar to 0. A Long outside the Int range would wrap when converted
     * with toInt.
     */
    private fun onSeekPositionChanged(position: Long?) {
        audioPlayerSeekBar?.apply {
            progress = position?.toInt() ?: 0
        }
    }

    /**
     * Returns the player to its idle look: play button shown, the current time label, and progress
     * at 0.
     */
    private fun onPlaybackReset(time: String?) {
        onPlayStateChanged(false)
        onTimeTextChanged(time)
        onSeekPositionChanged(0L)
    }

    /**
     * Recording widens the record container and shows the elapsed length. Stopping narrows it
     * again and hides the length.
     */
    private fun onRecordingStateChanged(isRecording: Boolean?) {
        val recording = isRecording == true
        updateRecordLayout(recording)
        recordLength?.visibility = if (recording) View.VISIBLE else View.GONE
    }

    private fun getQuickReplyPillId(): Int? =
        arguments?.takeIf { it.containsKey("QUICK_REPLY_PILL_ID") }?.getInt("QUICK_REPLY_PILL_ID")

    private fun showPopup(message: String?) {
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    // Press and hold: the recorder is toggled when the touch starts and again when it ends.
    private fun onRecordLayoutTouch(
        view: View,
        event: MotionEvent,
    ): Boolean {
        // While permission is missing, only ACTION_DOWN opens the dialog, so one press shows at
        // most one prompt even though UP and CANCEL follow.
        if (ContextCompat.checkSelfPermission(view.context, Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                requestRecordPermission()
            }
        } else {
            // UP and CANCEL both call handleRecorder, so a gesture the system cancels ends the
            // recording in the same way as lifting the finger. MOVE events are ignored.
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewModel?.handleRecorder()
                }
            }
        }
        // Returning true for every event keeps this view as the touch target, which is what lets
        // the matching UP or CANCEL arrive here after DOWN.
        return true
    }

    /**
     * Shows the app's permission dialog. Only its secondary button goes on to the system
     * permission request, and the primary button does nothing.
     */
    fun requestRecordPermission() {
        val callback =
            object : PermissionUtils.PermissionInteraction {
                override fun onPrimaryClick() {
                }

                override fun onSecondaryClick(isPermanentlyDeclined: Boolean) {
                    attemptRecordPermissionRequest()
                }
            }
        // Skipped entirely when the fragment is detached or its activity is finishing or
        // destroyed, so no dialog is attached to a dead window.
        val fragment = this.takeIf { it.isAdded }
        val fragmentActivity = fragment?.activity
        if (fragment != null &&
            fragmentActivity != null &&
            !fragmentActivity.isFinishing &&
            !fragmentActivity.isDestroyed
        ) {
            // Reads a boolean stored under the permission name in "GENERIC_PREFERENCES" and
            // defaults to false when the context or the key is missing.
            val isPermanentlyDenied =
                fragment.context
                    ?.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE)
                    ?.getBoolean(Manifest.permission.RECORD_AUDIO, false) ?: false
            val shouldShowRationale = fragment.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
            // True only when the two flags differ. Stored flag false and rationale true gives
            // true; true and false gives true; two equal flags give false.
            val isRationaleRequired = isPermanentlyDenied != shouldShowRationale
            PermissionUtils.showPermissionDialog(
                fragment.requireContext(),
                PermissionDialogCurator.buildPermissionDialogData(isRationaleRequired),
                isRationaleRequired,
                FragmentPermissionCallback(
                    fragment,
                    callback,
                ),
            )
        }
    }

    /**
     * Checks the fragment and activity again, because the dialog button can be pressed after
     * either has gone away.
     */
    private fun attemptRecordPermissionRequest() {
        val fragment = this.takeIf { it.isAdded } ?: return
        val fragmentActivity = fragment.activity
        if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
            fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1)
        }
    }

    /**
     * Replaces the recorder with the player and the submit button, and stops any playback left
     * over from before the new recording.
     */
    private fun showSubmitView() {
        recordLayout?.visibility = View.GONE
        submitButton?.visibility = View.VISIBLE
        exampleText?.visibility = View.GONE
        audioPlayerRoot?.visibility = View.VISIBLE
        interactionViewModel?.stopPlayback()
    }

    /**
     * Calls startChunksService before every toggle, including toggles that pause playback.
     */
    private fun processAudioPlayerButtonClick() {
        viewModel?.startChunksService()
        interactionViewModel?.togglePlayback()
    }

    /**
     * Discarding the recording closes the sheet the same way execute does, with no submit data and
     * no reply data or pill id.
     */
    private fun processAudioPlayerDeleteButtonClick() {
        listener?.onDismissAudioInputBottomSheetFragment(null, initialInputText, null, null)
    }

    /**
     * One-tap mode reveals the start label. Otherwise the mic icon's start edge is pinned to the
     * container's start, with the other constraints cloned from the current layout.
     */
    fun applyOneTapRecordLayout() {
        if (inputData?.shouldEnableOneTapRecord == true) {
            recordStartText?.visibility = View.VISIBLE
        } else {
            recordLayoutMicIcon?.let { micView ->
                recordLayout?.let { layout ->
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(layout)
                    constraintSet.connect(micView.id, ConstraintSet.START, layout.id, ConstraintSet.START, 0)
                    constraintSet.applyTo(layout)
                }
            }
        }
    }

    /**
     * While recording, horizontal bias 0 and no end constraint push the mic icon to the start.
     * Otherwise bias 0.5 and a restored end constraint center it between its start and end
     * anchors.
     */
    fun updateRecordLayout(isFullWidth: Boolean) {
        val constraintSet =
            androidx.constraintlayout.widget.ConstraintSet().apply {
                clone(recordLayout)
                setHorizontalBias(R.id.recordLayout_mic_icon, if (isFullWidth) 0f else 0.5f)
                if (isFullWidth) {
                    clear(R.id.recordLayout_mic_icon, ConstraintSet.END)
                } else {
                    recordLayoutMicIcon?.let { view ->
                        recordLayout?.let { parentLayout ->
                            connect(view.id, ConstraintSet.END, parentLayout.id, ConstraintSet.END, 0)
                        }
                    }
                }
            }
        constraintSet.applyTo(recordLayout)

        // Container width follows the same flag: MATCH_PARENT while recording, WRAP_CONTENT
        // otherwise.
        recordLayout?.updateLayoutParams<ViewGroup.LayoutParams> {
            width = if (isFullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
