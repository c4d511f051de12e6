package com.zomato.android.zcommons.webview.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.zomato.android.zcommons.scrollView.OnScrollChangedListener

/**
 * WebView that reports each change of its scroll position (the new x and y) to one callback.
 */
open class ObservableWebView : WebView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var onScrollChangedCallback: OnScrollChangedListener? = null

    /**
     * Replaces the callback; null stops the reports.
     */
    fun setOnScrollChangedCallback(callback: OnScrollChangedListener?) {
        onScrollChangedCallback = callback
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedCallback?.onScroll(l, t)
    }
}
