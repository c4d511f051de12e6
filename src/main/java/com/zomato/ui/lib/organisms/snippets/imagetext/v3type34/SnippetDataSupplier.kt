/*
 * Each instance acts as a zero-argument function fixed to one caseId, so the data it returns is
 * read from the snippet only when the function is called. Cases 0, 1, 2, 4 and 5 are plain
 * null-safe reads, and any unknown id falls back to the whole current data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.text.TextUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Supplies a piece of the snippet's current data selected by [caseId];
 * case 3 instead refreshes the bottom button's text and returns [Unit].
 */
class SnippetDataSupplier(val snippet: ZV3ImageTextSnippetType34, val caseId: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> snippet.currentData
            1 -> snippet.currentData?.button
            2 -> snippet.currentData?.rightButton
            3 -> {
                snippet.apply {
                    // The spellings "underline" and "underlined" both select the underlined path,
                    // and a null button or type counts as not underlined.
                    val isUnderline = currentData?.button?.type == "underline" ||
                            currentData?.button?.type == "underlined"
                    bottomButton?.setSingleLine(isUnderline)
                    if (!isUnderline) {
                        updateBottomButton()
                    } else {
                        // The underlined path needs bottomButton to be non-null, because !! throws
                        // otherwise.
                        bottomButton!!.apply {
                            // This is the horizontal space left for text; for example, width 300
                            // with 16 px padding on each side gives 268.
                            val textWidth = width - paddingLeft - paddingRight
                            val markdownText = if (snippet.currentData?.button?.isMarkdown == 1) {
                                ViewUtils2.parseMarkdown(snippet.context, snippet.currentData?.button?.text, null, 1)
                            } else {
                                snippet.currentData?.button?.text
                            }
                            val ellipsizedButtonText = TextUtils.ellipsize(
                                markdownText,
                                paint,
                                textWidth.toFloat(),
                                TextUtils.TruncateAt.END
                            )
                            // If context is null, the button text is set to null.
                            text = snippet.context?.let {
                                ViewUtils2.getUnderlinedText(
                                    it,
                                    ellipsizedButtonText.toString(),
                                    snippet.currentData?.button?.underlineData
                                )
                            }
                        }
                    }
                }
                Unit
            }
            4 -> snippet.currentData?.rightButton2
            5 -> snippet.currentData?.bottomToolTipData?.rightButtonData
            else -> snippet.currentData
        }
    }

}
