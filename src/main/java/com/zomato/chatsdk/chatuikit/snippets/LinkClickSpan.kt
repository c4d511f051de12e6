/*
 * A click span that expands a text bubble. On click it rebinds the full text data, re-linkifies
 * the text and marks the bubble expanded. It draws without an underline.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class LinkClickSpan(
    val view: ZTextView,
    val data: ZTextData,
    val bubble: SimpleTextBubble,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        ViewUtils2.setTextData(view, data)

        // Uses the bubble's link color, else its text color, and falls back to the text data's own
        // color when neither resolves.
        val linkColor = ChatUiKit.resolveColor(
            view.context,
            bubble.textBubbleData?.linkColor ?: bubble.textBubbleData?.text?.color,
        ) ?: data.getTextColor(view.context)
        ChatViewUtils.linkifyText(view, linkColor)
        bubble.textBubbleData?.isExpanded = true
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
