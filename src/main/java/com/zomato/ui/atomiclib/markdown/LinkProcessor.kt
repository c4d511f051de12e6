/*
 * Replaces each [text](target) link with its bare text and puts a ClickableLinkSpan over that
 * text. Unlike the other processors, it edits the given builder in place and returns that same
 * instance.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.util.regex.Pattern

class LinkProcessor(private val regexVersion: Int) : SpannableProcessor<SpannableStringBuilder> {

    override fun process(t: SpannableStringBuilder): SpannableStringBuilder {
        return applyLinkSpans(t)
    }

    // Applies the link spans in place on the given builder
    fun applyLinkSpans(t: SpannableStringBuilder): SpannableStringBuilder {
        // Every pass rescans from the start, because each replacement shortens the text and moves
        // later matches; the loop ends once no link is left.
        while (true) {
            // Version 3 regexes also match link text that contains line breaks
            val m = if(regexVersion == 3) {
                Pattern.compile("(\\[)((.|\\n)+?)(]\\()(.+?)(\\))")
            }
            else{
                // This pattern lets link text span no more than three line breaks, through its
                // four alternatives.
                Pattern.compile("(\\[)(.+?|.+?\\n.+?|.+?\\n.+?\\n.+?|.+?\\n.+?\\n.+?\\n.+?)(]\\()(.+?)(\\))")
            }.matcher(t)
            if (m.find()) {
                // In the version 3 pattern the nested (.|\n) group is number 3, which pushes the
                // target to group 5; the default pattern keeps it in group 4.
                val colorValue = m.group(if(regexVersion == 3) 5 else 4)

                var spanStart = -1
                var spanEnd = -1

                try {
                    spanStart = m.start(2)
                    spanEnd = m.end(2)
                } catch (e: IllegalStateException) {
                    AtomicLibInit.logException(e)
                }

                if (spanStart == -1 || spanEnd == -1) continue
                val spannedText = t.subSequence(spanStart, spanEnd)

                // For "[Menu](open)" the whole marker becomes "Menu", and the span then covers
                // m.start() to m.start() + 4.
                t.replace(m.start(), m.end(), spannedText)

                t.setSpan(
                    ClickableLinkSpan(colorValue),
                    m.start(),
                    m.start() + spannedText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            } else {
                break
            }
        }
        return t
    }

}
