/*
 * Supplies the views that a ViewSwitcher swaps between when showing a counter. Each makeView call
 * creates a ZTextView that fills the parent's height, is vertically centred and shows the
 * counter's starting value. It also rebinds the optional prefix view with the counter's prefix
 * text, using the same colour and font from the counter data.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

class CounterTextViewFactory(
    val animatedSnippet: ZAnimatedImageTextSnippetType1,
    val counterData: TextSwitcherCounterData?,
    val prefixView: ZTextView?,
) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        val textView1 = ZTextView(animatedSnippet.context)
        textView1.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        textView1.gravity = Gravity.CENTER_VERTICAL
        // If counterData or its from value is null, toString on the null value yields the text
        // "null", and that text is shown.
        ViewUtils.bindText(textView1, ZTextData.create(44, TextData(counterData?.from.toString(), counterData?.colorData, counterData?.font)))
        // The prefix is rebound on every makeView call, so it is set again for each view the
        // switcher creates.
        prefixView?.let {
            ViewUtils.bindText(
                prefixView,
                ZTextData.create(44, TextData(counterData?.prefixText, counterData?.colorData, counterData?.font))
            )
        }

        return textView1
    }
}
