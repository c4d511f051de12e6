/*
 * Extends FlexboxLayoutManager so that, with a horizontal main axis, horizontal scrolling is
 * allowed only while its own width exceeds the width of the RecyclerView's parent. It records that
 * parent when the RecyclerView is attached.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class FlexBoxManager
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : FlexboxLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    private var parentView: View? = null
    override fun canScrollHorizontally(): Boolean {
        // Before attachment parentView is null, so width is compared with 0 and any positive width
        // allows scrolling.
        return !isMainAxisDirectionHorizontal || width > (parentView?.width ?: 0)
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        parentView = view?.parent as View
    }
}
