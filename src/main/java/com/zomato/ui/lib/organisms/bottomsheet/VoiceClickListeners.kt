package com.zomato.ui.lib.organisms.bottomsheet

import android.content.Intent
import android.view.View

/**
 * The mic circle's listener while the recogniser listens: a tap is taken and ignored, so it
 * neither restarts the recogniser nor reaches the views below the circle.
 */
object MicClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Listening is already under way; the tap has nothing to start.
    }
}

/**
 * The mic circle's listener after a recognition error: a tap hides the error and starts
 * listening again with [recognizerIntent], the intent of the first attempt.
 */
class RetryClickListener(
    private val bottomsheet: VoiceListeningBottomsheet,
    private val recognizerIntent: Intent
) : View.OnClickListener {
    override fun onClick(v: View?) {
        bottomsheet.tryAgainView?.visibility = View.GONE
        bottomsheet.speechRecognizer?.startListening(recognizerIntent)
    }
}
