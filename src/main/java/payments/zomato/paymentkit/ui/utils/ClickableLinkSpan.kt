/*
 * Span that runs an optional click callback and draws its text in a fixed colour, without the
 * default link underline.
 */
package payments.zomato.paymentkit.ui.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(private val onClick: (() -> Unit)?, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = color
    }
}
