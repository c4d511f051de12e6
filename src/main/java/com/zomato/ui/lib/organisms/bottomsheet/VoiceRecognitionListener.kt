/*
 * Drives the voice bottom sheet's UI through one recognition session, and every callback does
 * nothing unless the sheet's activity exists and is neither finishing nor destroyed.
 * onReadyForSpeech puts the sheet in its listening state and tracks MicImpression once, and
 * onBeginningOfSpeech starts the ripple. onPartialResults shows the top partial hypothesis, while
 * onResults shows the final text, tracks it and schedules delivery. onError shows the error and
 * try-again state, arming a retry that reuses the same intent. The ready flag and result text are
 * Ref holders shared with the sheet.
 */
package com.zomato.ui.lib.organisms.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.view.View
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import kotlin.jvm.internal.Ref
import java.util.Locale

class VoiceRecognitionListener(private val bottomsheet: VoiceListeningBottomsheet,
                               private val readyFired: Ref.BooleanRef,
                               private val resultText: Ref.ObjectRef<String>,
                               private val recognizerIntent: Intent): RecognitionListener {
    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    /**
     * Only the first hypothesis is shown, and a null or empty list leaves the title unchanged.
     */
    override fun onPartialResults(partialResults: Bundle?) {
        bottomsheet.activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                val partialResultList = partialResults?.getStringArrayList(
                        SpeechRecognizer.RESULTS_RECOGNITION)
                if (partialResultList != null && partialResultList.size > 0) {
                    bottomsheet.titleView?.text = partialResultList[0] ?: ""
                }
            }
        }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {

    }

    override fun onBeginningOfSpeech() {
        bottomsheet.activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                val rippleRing = bottomsheet.rippleRing
                // Guarded by isAnimating so repeated speech starts do not restart the ripple; the
                // flag is set only when an animator set exists to start.
                if (rippleRing != null && !rippleRing.isAnimating) {
                    rippleRing.rippleViews.forEach {
                        it.visibility = View.VISIBLE
                    }
                    val animatorSet = rippleRing.animatorSet
                    if (animatorSet != null) {
                        animatorSet.start()
                        rippleRing.isAnimating = true
                    }
                }
            }
        }
    }

    override fun onEndOfSpeech() {
    }

    override fun onError(error: Int) {
        bottomsheet.activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Errors are shown only before any result has been stored, or for ERROR_AUDIO. For
                // example, an error after onResults stored "pizza" with another code leaves the
                // result on screen.
                if (this.resultText.element == "" || error == SpeechRecognizer.ERROR_AUDIO) {
                    bottomsheet.suggestionView?.visibility = View.VISIBLE

                    bottomsheet.rippleRing?.stopAnimation()

                    bottomsheet.titleView?.let { textView ->
                        textView.setTextColor(ThemeUtils.getColor(textView.context, R.color.sushi_grey_900))
                        textView.text = bottomsheet.getString(R.string.mic_error)
                    }

                    bottomsheet.tryAgainView?.visibility = View.VISIBLE

                    // Tapping the mic circle now retries; onReadyForSpeech later swaps this for
                    // MicClickListener.
                    bottomsheet.micCircle?.setOnClickListener(
                            RetryClickListener(bottomsheet, recognizerIntent)
                    )
                }
            }
        }
    }

    override fun onResults(results: Bundle?) {
        bottomsheet.activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                bottomsheet.rippleRing?.stopAnimation()
                bottomsheet.micIcon?.setText(R.string.icon_font_ok)
                bottomsheet.micCircle?.setBackgroundColor(ThemeUtils.getColor(bottomsheet.context, R.color.sushi_green_500))
                val resultList =
                        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // With a null or empty list, the checkmark and green circle stay but no text is
                // stored, tracked or delivered, and the sheet stays open.
                if (resultList != null && resultList.size > 0) {
                    this.resultText.element = resultList[0]
                    bottomsheet.titleView?.let {
                        it.text = resultText.element
                        it.setTextViewType(44)
                        it.setTextColor(ThemeUtils.getColor(it.context, R.color.sushi_grey_900))
                    }
                    bottomsheet.speechRecognizer?.stopListening()
                    // Sends the source, the default locale's language code and the recognised
                    // text.
                    UiLibBridge.sendTrackingEvent("MicTapped", listOf(VoiceListeningBottomsheet.analyticsSource , Locale.getDefault().language, resultText.element))
                    // The 500 ms delay keeps the checkmark and text visible before delivery and
                    // dismissal; onDismiss cancels it if the sheet closes first.
                    bottomsheet.mainHandler.postDelayed(VoiceResultsRunnable(bottomsheet, resultText), 500)
                }
            }
        }
    }

    override fun onReadyForSpeech(params: Bundle?) {
        bottomsheet.activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                // The flag is shared through the Ref, so later ready callbacks in the same sheet
                // skip the event.
                if (!readyFired.element) {
                    UiLibBridge.sendTrackingEvent("MicImpression", listOf(VoiceListeningBottomsheet.analyticsSource ,  Locale.getDefault().language, resultText.element))
                    readyFired.element = true
                }
                // Resets any error state left by onError back to the listening look.
                bottomsheet.suggestionView?.setVisibility(View.GONE)
                bottomsheet.tryAgainView?.setVisibility(View.GONE)
                bottomsheet.titleView?.let {
                    it.text = bottomsheet.getString(R.string.voice_listening)
                    it.setTextColor(ThemeUtils.getColor(it.context, R.color.sushi_grey_500))
                    it.setTextViewType(36)
                }
                bottomsheet.micCircle?.setOnClickListener(
                        MicClickListener)
            }
        }
    }
}
