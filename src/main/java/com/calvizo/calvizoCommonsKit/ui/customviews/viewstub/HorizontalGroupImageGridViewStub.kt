/*
 * Provides BaseViewStub with a HorizontalGroupImageGrid factory. Attrs and style arguments are
 * given to BaseViewStub, not to the grid, and @JvmOverloads creates the constructors XML inflation
 * uses.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

class HorizontalGroupImageGridViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
): BaseViewStub<HorizontalGroupImageGrid>(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Each call returns a new grid that receives only the context.
     */
    override fun createView(context: Context): HorizontalGroupImageGrid {
        return HorizontalGroupImageGrid(context)
    }
}
