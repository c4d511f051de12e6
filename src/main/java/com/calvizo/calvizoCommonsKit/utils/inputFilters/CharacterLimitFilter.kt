/*
 * Caps a text field at maxLength characters by trimming each incoming edit to the space left once
 * the replaced range is removed. When no space remains, it rejects the edit and passes
 * lastToastTime to logThrottled with the max-character message, keeping the value it returns. It
 * also avoids splitting a surrogate pair at the cut.
 */
package com.calvizo.calvizoCommonsKit.utils.inputFilters

import android.text.InputFilter
import android.text.Spanned
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.extensions.logThrottled
import com.zomato.commons.helpers.ResourceUtils

class CharacterLimitFilter(private val maxLength: Int) : InputFilter {
    private var lastToastTime = 0L

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Measures the length dest will have without the range being replaced. For example, a
        // 10-char dest replacing 2 chars gives 8, so with maxLength 10 there is room for 2.
        val currentLength = dest.length - (dend - dstart)
        val availableSpace = maxLength - currentLength

        return when {
            availableSpace <= 0 -> {
                lastToastTime = logThrottled(lastToastTime, ResourceUtils.getString(R.string.max_character_reached))
                ""
            }
            // Null keeps the source unchanged, since all of it fits.
            availableSpace >= end - start -> null
            else -> {
                // For example, with room for 2 and a 5-char source from 0, sourceEnd is 2 and only
                // the first two chars are kept.
                var sourceEnd = start + availableSpace
                // If we would cut in the middle of a surrogate pair, adjust the end
                if (Character.isHighSurrogate(source[sourceEnd - 1])) {
                    sourceEnd--
                    // If we've adjusted back to the start, we can't fit any characters
                    if (sourceEnd == start) {
                        return ""
                    }
                }
                source.subSequence(start, sourceEnd)
            }
        }
    }
}
