/*
 * Answers spacing queries for a recycler list by reading the raw spacing string at each position
 * from the layout-details source and parsing it with CommonUtils.parseScaledSpacing. The
 * has-methods check whether a parsed field is present, and the get-methods return that field.
 * Every call parses again, so edits to the details list show up on the next query.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.spacing

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsProvider

class LayoutSpacingHelper(val layoutDetailsHolder: LayoutDetailsProvider) : SpacingHelper() {

    /**
     * Returns null for an out-of-range position, including NO_POSITION (-1), or for a null entry.
     */
    fun getSpacingAt(position: Int): String? {
        return layoutDetailsHolder.layoutDetails.getOrNull(position)?.spacing
    }

    override fun hasOffset(position: Int): Boolean =
        getSpacingAt(position)?.let { CommonUtils.parseScaledSpacing(it)?.offset != null }
            ?: false

    // Without a position the spacing is treated as present
    override fun hasBottomSpacing(position: Int): Boolean =
        if (position != RecyclerView.NO_POSITION) {
            // A valid position that has no spacing string or no parsed bottom value reports false.
            getSpacingAt(position)?.let {
                CommonUtils.parseScaledSpacing(it)
            }?.bottom != null
        } else {
            true
        }

    override fun hasTopSpacing(position: Int): Boolean =
        if (position != RecyclerView.NO_POSITION) {
            getSpacingAt(position)?.let {
                CommonUtils.parseScaledSpacing(it)
            }?.top != null
        } else {
            true
        }

    override fun getOffset(position: Int): Int? =
        getSpacingAt(position)?.let { CommonUtils.parseScaledSpacing(it)?.offset }

    override fun getBottomSpacing(position: Int): Int? =
        getSpacingAt(position)?.let { CommonUtils.parseScaledSpacing(it)?.bottom }

    override fun getTopSpacing(position: Int): Int? =
        getSpacingAt(position)?.let { CommonUtils.parseScaledSpacing(it)?.top }
}
