/*
 * Clickable text span that passes the button's click action to a switcher callback on tap and
 * draws without the default underline.
 */
package com.zomato.ui.atomiclib.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherCallback

class ActionClickableSpan(
    private val callback: SwitcherCallback,
    private val buttonData: ButtonData?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // A null buttonData still invokes the callback, with null.
        callback.invoke(buttonData?.clickAction)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false // Disable underline
    }
}
