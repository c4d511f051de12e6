/*
 * Supplies BaseViewStub with a CustomStripView factory. Attrs and style arguments go to
 * BaseViewStub only, and @JvmOverloads generates the constructors that XML inflation requires.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

class CustomStripViewStub @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): BaseViewStub<CustomStripView>(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * A new strip view per call; no attributes are applied to it here.
     */
    override fun createView(context: Context): CustomStripView {
        return CustomStripView(context)
    }
}
