/*
 * Applies fixed padding to every page on each transform call, whatever the page's position. Each
 * side is converted to pixels with ViewUtils2.toPixels on the page's context, and a side left null
 * gets zero.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.utils.ViewUtils2

class PaddingPageTransformer(
    private val paddingLeft: Int? = null,
    private val paddingTop: Int? = null,
    private val paddingRight: Int? = null,
    private val paddingBottom: Int? = null
) : ViewPager2.PageTransformer {
    /**
     * Uses one value for all four sides.
     */
    constructor(padding: Int? = null) : this(padding, padding, padding, padding)
    override fun transformPage(page: View, position: Float) {
        val left = paddingLeft?.let { ViewUtils2.toPixels(it, page.context) } ?: 0
        val top = paddingTop?.let { ViewUtils2.toPixels(it, page.context) } ?: 0
        val right = paddingRight?.let { ViewUtils2.toPixels(it, page.context) } ?: 0
        val bottom = paddingBottom?.let { ViewUtils2.toPixels(it, page.context) } ?: 0
        page.setPadding(left, top, right, bottom)
    }
}
