/*
 * Creates a HorizontalMediaTextView for the stub and adds nothing else. It reads no extra
 * attributes and does not override bindView, so all binding is inherited from BaseViewStub.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.HorizontalMediaTextView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

class HorizontalMediaTextViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<HorizontalMediaTextView>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Returns a fresh instance from the given context on each call.
     */
    override fun createView(context: Context) = HorizontalMediaTextView(context)
}
