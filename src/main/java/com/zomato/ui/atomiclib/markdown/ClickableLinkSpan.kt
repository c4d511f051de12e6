package com.zomato.ui.atomiclib.markdown

import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * The span that [LinkProcessor] puts on the text of a markdown link ("[text](url)"): a tap opens
 * [url] through the host app's deep-link handling. The text keeps the default link look.
 */
class ClickableLinkSpan(private val url: String?) : ClickableSpan() {

    override fun onClick(widget: View) {
        val link = url?.takeIf { it.isNotBlank() } ?: return
        AtomicLibInit.host?.openDeepLink(widget.context, link)
    }
}
