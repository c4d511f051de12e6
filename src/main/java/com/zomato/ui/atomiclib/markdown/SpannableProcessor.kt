package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder

/** A pass over parsed markdown text that adds spans (sizes, colours, links) to it. */
interface SpannableProcessor<T> {

    /** Adds this pass's spans to [t] and returns the result. */
    fun process(t: T): T

    /**
     * Runs [process] on [builder], for processors of spannable builders; null when this processor
     * works on another type.
     */
    fun apply(builder: SpannableStringBuilder): SpannableStringBuilder? {
        @Suppress("UNCHECKED_CAST")
        return try {
            process(builder as T) as? SpannableStringBuilder
        } catch (exception: ClassCastException) {
            null
        }
    }
}
