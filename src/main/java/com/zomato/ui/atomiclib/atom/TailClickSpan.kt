package com.zomato.ui.atomiclib.atom

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The clickable tail of a ZTruncatedTextView: drawn in the view's tail colour without underline; a
 * tap shows the full text when showFullTextOnClick is set and then calls the tail click listener.
 */
class TailClickSpan(
    private val view: ZTruncatedTextView,
    private val fullText: CharSequence
) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (view.showFullTextOnClick) {
            view.maxLines = Int.MAX_VALUE
            view.text = fullText
        }
        view.tailClickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = view.tailColor
        ds.isUnderlineText = false
    }
}
