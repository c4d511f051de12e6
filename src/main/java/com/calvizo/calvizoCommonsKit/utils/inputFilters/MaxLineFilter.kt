/*
 * Rejects any edit that would leave the text with more than maxLines lines. It counts lines by
 * splitting the would-be text on newlines. On rejection it shows the throttled max-character
 * message when showToast is set and always invokes maxLineReachedCallback; otherwise it accepts
 * the edit unchanged.
 */
package com.calvizo.calvizoCommonsKit.utils.inputFilters

import android.text.InputFilter
import android.text.Spanned
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.extensions.logThrottled
import com.zomato.commons.helpers.ResourceUtils

class MaxLineFilter(
    private val maxLines: Int,
    private val showToast: Boolean = true,
    private val maxLineReachedCallback: () -> Unit
) : InputFilter {
    private var lastToastTime = 0L
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ) : CharSequence? {
        // Builds dest as it would read after the edit by replacing dstart..dend with the inserted
        // slice of source.
        val newText = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        // Counts lines of dest as it would read after this edit, so an insertion that would
        // exceed the limit is rejected.
        val lines = newText.split(Regex("\n")).toTypedArray()
        // Example: with maxLines 3, the text "a\nb\nc\n" splits into four parts, the last one
        // empty, so a trailing newline already counts as a new line and is rejected.
        if (lines.size > maxLines) {
            if (showToast) {
                lastToastTime = logThrottled(lastToastTime, ResourceUtils.getString(R.string.max_character_reached))
            }
            maxLineReachedCallback()
            // An empty string discards the whole insertion, while null below keeps it.
            return ""
        }
        return null
    }
}
