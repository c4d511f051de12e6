/*
 * Provides a RecyclerView whose height can be capped. The cap comes from an XML attribute or is
 * set in code, and onMeasure applies it.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.listfab.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R

class MaxHeightRecyclerView : RecyclerView {
    /**
     * A value of -1 means no cap. The one-argument constructor leaves it at -1 unless code assigns
     * it.
     */
    var maxHeight = -1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // If the attribute is absent, the value stays at -1, so the view measures like a plain
        // RecyclerView.
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_max_recycler_view_height, -1)
        a.recycle()
    }

    // Caps the measured height at maxHeight when one is set
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // This replaces the parent's height spec. With maxHeight 300px and a parent spec of
        // EXACTLY 500, the list measures at most 300 but can be shorter.
        super.onMeasure(widthSpec, if (maxHeight != -1) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightSpec)
    }
}
