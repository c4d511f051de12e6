/*
 * Shows a bottom-sheet dialog that listens for speech and turns it into text. `show` adds the
 * fragment with a state-loss-tolerant commit, and `onCreateView` inflates a themed layout.
 * `onViewCreated` binds the views, builds the recognition intent and creates the recognizer. If
 * microphone permission is missing, it shows a grant dialog and then dismisses the sheet;
 * otherwise it starts listening through a VoiceRecognitionListener that shares two Ref holders
 * with it. `onDismiss` destroys the recognizer and drops every pending handler callback, so a
 * scheduled result delivery cannot fire after the sheet is gone.
 */
package com.zomato.ui.lib.organisms.bottomsheet

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ripplePulse.RippleBackground
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.AccessibilityPopupDismissListener
import com.zomato.ui.lib.utils.AccessibilityPopupShowListener
import com.zomato.ui.lib.utils.BottomSheetViewHelper
import com.zomato.ui.lib.utils.MicPermissionClickListener
import kotlin.jvm.internal.Ref
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Takes its settings through the constructor; the suggestion text shown under the title comes from
 * `initModal.suggestionText`, falling back to the `mic_suggestion` string when it is null.
 */
class VoiceListeningBottomsheet(val initModal: InitModal) : BottomSheetDialogFragment() {

    class InitModal(val source: String?, val suggestionText: String? = null) : Serializable

    /**
     * Created in onViewCreated only when the activity is alive, then destroyed and set back to
     * null in onDismiss.
     */
    var speechRecognizer: SpeechRecognizer? = null
    /**
     * Read by VoiceResultsRunnable to deliver the final text; if it is unset or the listener has
     * been collected, the text is dropped but the sheet still dismisses.
     */
    var listenerRef: WeakReference<VoiceResultsListener>? = null
    /**
     * Main-looper handler on which VoiceRecognitionListener schedules result delivery; onDismiss
     * clears it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The view fields stay null until initViews runs in onViewCreated, and
     * VoiceRecognitionListener reads and changes them from its callbacks.
     */
    var crossButton: ZIconFontTextView? = null
    var crossButtonContainer: FrameLayout? = null
    var dataContainer: ConstraintLayout? = null
    var micIcon: ZIconFontTextView? = null
    var micCircle: ZCircularImageView? = null
    var rippleRing: RippleBackground? = null
    var suggestionView: ZTextView? = null
    var titleView: ZTextView? = null
    var tryAgainView: ZTextView? = null

    interface VoiceResultsListener {
        fun onVoiceResults(result: String)
    }

    companion object {
        /**
         * Shared by all instances, not per sheet; sent as the first value of the MicImpression and
         * MicTapped tracking events.
         */
        @JvmField
        var analyticsSource: String? = null

        @JvmStatic
        fun dismissIfAttached(bottomsheet: VoiceListeningBottomsheet) {
            val activityRef = bottomsheet.activity
            activityRef?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    bottomsheet.dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        resources.getDimensionPixelOffset(R.dimen.sushi_rating_tag_large_minwidth)

        // Wrapping the activity in AppTheme makes the layout's theme attributes resolve against
        // that style rather than the host's theme.
        val themedContext = ContextThemeWrapper(activity, R.style.AppTheme)
        return View.inflate(themedContext, R.layout.bottom_sheet_voice_to_text, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            // The recognizer is destroyed only when recognition is available on this context; a
            // thrown exception is logged, and the finally block clears the reference in every
            // case.
            if (context?.let { SpeechRecognizer.isRecognitionAvailable(it) } == true)
                speechRecognizer?.destroy()
        } catch (e: Exception) {
            UiLibBridge.logException(e)
        } finally {
            speechRecognizer = null
        }

        // A null token removes all pending callbacks, including a VoiceResultsRunnable posted by
        // onResults.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // The cross button dismisses the sheet.
        BottomSheetViewHelper.setupBottomSheet(dialog, dataContainer, crossButtonContainer, crossButton) {
            dismiss()
        }

        val activityRef = activity
        activityRef?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                val speechRecognizerIntent =
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                            // Requests the device's default locale as a language tag. Its language
                            // code is sent with the tracking events.
                            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                        }
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(it)
                // Starts empty and is filled by VoiceRecognitionListener.onResults; onError treats
                // an empty value as nothing recognised yet.
                val recognizeResult = Ref.ObjectRef<String>()
                recognizeResult.element = ""

                // Starts false and flips once in onReadyForSpeech, so MicImpression is tracked
                // once per sheet even when a retry makes the recognizer ready again.
                val readyForSpeech = Ref.BooleanRef()
                val activityRef = WeakReference(it).get()
                activityRef?.let { activity ->
                    if ((!activity.isFinishing && !activity.isDestroyed) && ContextCompat.checkSelfPermission(activity,
                                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        UiLibBridge.sendTrackingEvent("MicPermissionImpression", emptyList())
                        val dialog = Dialog(activity)
                        // A transparent window background lets the rounded yellow background of
                        // `mic_background` show at its corners.
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setContentView(R.layout.dialogue_mic_permission)
                        dialog.findViewById<View>(R.id.mic_background)?.let {
                            val roundness = AtomicLibInit.getDimensionOffset(
                                    R.dimen.sushi_rating_tag_large_minwidth).toFloat()
                            ViewUtils2.setRoundedBackground(ThemeUtils.getColor(it.context,
                                    R.color.sushi_yellow_100), roundness, it)
                        }
                        val grantBtn = dialog.findViewById<ZButton>(R.id.grant_permission)
                        mutableListOf("e967")
                        AtomicLibInit.getString(R.string.mic_grant_permission)
                        dialog.setOnShowListener(AccessibilityPopupShowListener)
                        dialog.setOnDismissListener(AccessibilityPopupDismissListener)
                        // The button text is a span-built sequence: one "$" marker in the builder
                        // paired with one icon in the array. If `grantBtn` is missing, the run
                        // block yields null.
                        val buttonData = ButtonData().also {
                            it.font = TextSizeData("medium", "300")
                            it.type = "text"
                            it.size = "medium"
                            it.modifiedCharsequence = grantBtn?.run {
                                val iconText = ViewUtils2.getIconText("e967")
                                val buttonText = AtomicLibInit.getString(R.string.mic_grant_permission)
                                val iconTextSize = AtomicLibInit.getDimensionOffset(R.dimen.sushi_textsize_400).toFloat()
                                val iconColor = ViewUtils2.getThemeColor(R.attr.themeColor500, this.context)
                                // "$" marks where the icon is placed before the button text
                                val builder = StringBuilder()
                                val icons = ArrayList<String>()
                                builder.append("$ ")
                                builder.append(buttonText)
                                icons.add(iconText)
                                TextIconSupportUtils.applyIconSpans(this.context, builder,
                                        icons.toTypedArray(), null, null, iconTextSize, iconColor)
                            }
                        }
                        grantBtn.applyButtonData(buttonData)
                        // The text is set again from modifiedCharsequence after applyButtonData,
                        // so the button shows the icon-spanned sequence.
                        grantBtn.text = buttonData.modifiedCharsequence

                        // Tapping grant hands both the activity and this dialog to
                        // MicPermissionClickListener.
                        grantBtn.setOnClickListener(MicPermissionClickListener(activity, dialog))
                        dialog.show()
                    }
                }
                // Permission is checked again here. When it was missing, the dialog above has just
                // been shown and this branch dismisses the sheet, so the dialog stays up on its
                // own. Listening also starts only when `isInLayout` is false.
                if (context?.let { ctx ->
                            ContextCompat.checkSelfPermission(ctx,
                                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                        } == true && this.isInLayout.not()) {
                    speechRecognizer?.startListening(speechRecognizerIntent)
                    // The listener receives the same Ref holders as this method, so its callbacks
                    // see one shared ready flag and result. It also gets the intent so a retry can
                    // restart recognition with the same extras.
                    speechRecognizer?.setRecognitionListener(
                            VoiceRecognitionListener(this, readyForSpeech, recognizeResult,
                                    speechRecognizerIntent))
                } else {
                    //dismiss bottomSheet
                    dismissIfAttached(this)
                }
            }
        }
    }


    /**
     * Besides binding views, this resets the title to the listening text and fills the suggestion
     * line.
     */
    private fun initViews(view: View) {
        // mic holder
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        micIcon = view.findViewById(R.id.mic)
        micCircle = view.findViewById(R.id.mic_circle)
        rippleRing = view.findViewById(R.id.ripple_ring)

        // message layout
        suggestionView = view.findViewById(R.id.suggestion)
        titleView = view.findViewById(R.id.title)
        titleView?.text = getString(R.string.voice_listening)
        tryAgainView = view.findViewById(R.id.try_again)
        suggestionView?.text = initModal.suggestionText ?: getString(R.string.mic_suggestion)
    }

    // The manager is the FragmentManager in which the DialogFragment is to be displayed
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction().apply {
            add(this@VoiceListeningBottomsheet, tag)
        }
        transaction.commitAllowingStateLoss()
    }
}
