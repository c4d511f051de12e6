/*
 * Extends FlexboxLayoutManager to keep at most maxFlexLines flex lines, three by default. It trims
 * the extra lines from the list that the base class returns.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

class FlexboxRVLayoutManager : FlexboxLayoutManager {
    var maxFlexLines = 3

    constructor(context: Context) : super(context)

    constructor(context: Context, flexDirection: Int) : super(context, flexDirection)

    constructor(context: Context, flexDirection: Int, flexWrap: Int) : super(
        context,
        flexDirection,
        flexWrap
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        // Wraps the given params in flexbox LayoutParams so that each child carries flexbox
        // attributes.
        return FlexboxLayoutManager.LayoutParams(lp)
    }

    override fun getFlexLinesInternal(): List<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        val size = flexLines.size
        if (size > maxFlexLines) {
            // Clearing the subList view removes those lines from the returned list itself. For
            // example, with 5 lines and a cap of 3, the lines at indices 3 and 4 are dropped.
            flexLines.subList(maxFlexLines, size).clear()
        }
        return flexLines
    }
}
