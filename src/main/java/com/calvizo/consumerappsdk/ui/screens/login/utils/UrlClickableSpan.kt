/*
 * A clickable text span that opens its url through WebViewHelper when tapped. It draws both the
 * text and its background with the transparent color resource.
 */
package com.calvizo.consumerappsdk.ui.screens.login.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.webview.WebViewHelper
import com.zomato.commons.helpers.ResourceUtils

class UrlClickableSpan(
    private val context: Context,
    private val url: String,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebViewHelper.openUrl(context, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This runs after the super call, so it replaces the link color set there; the underline
        // set there stays.
        ds.color = ResourceUtils.getColor2(R.color.color_transparent)
        ds.bgColor = ResourceUtils.getColor2(R.color.color_transparent)
    }
}
