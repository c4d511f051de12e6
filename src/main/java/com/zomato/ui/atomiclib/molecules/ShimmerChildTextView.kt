package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ArrayRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text line of a shimmer layout: while it is on screen it shows the given phrases one after
 * another, each for [PHRASE_DURATION_MS], starting again after the last.
 */
class ShimmerChildTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var phrases: List<String> = emptyList()
    private var phraseIndex = 0

    private val showNextPhrase = object : Runnable {
        override fun run() {
            if (phrases.isEmpty()) return
            text = phrases[phraseIndex % phrases.size]
            phraseIndex = (phraseIndex + 1) % phrases.size
            if (phrases.size > 1) postDelayed(this, PHRASE_DURATION_MS)
        }
    }

    /** Shows the phrases of the string-array resource [arrayRes]. */
    fun setStringArray(@ArrayRes arrayRes: Int) {
        setStringArray(resources.getStringArray(arrayRes).toList())
    }

    /** Shows [phrases] in turn, from the first. */
    fun setStringArray(phrases: List<String>) {
        this.phrases = phrases
        phraseIndex = 0
        removeCallbacks(showNextPhrase)
        showNextPhrase.run()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(showNextPhrase)
        if (phrases.size > 1) postDelayed(showNextPhrase, PHRASE_DURATION_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(showNextPhrase)
        super.onDetachedFromWindow()
    }

    private companion object {
        /** How long each phrase stays, in milliseconds. */
        const val PHRASE_DURATION_MS = 2000L
    }
}
