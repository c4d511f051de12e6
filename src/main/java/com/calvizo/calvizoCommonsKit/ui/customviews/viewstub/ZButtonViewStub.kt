package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * A ViewStub implementation for [ZButton], which follows the [BaseViewStub] pattern
 * This stub lazily inflates a [ZButton] view.
 */
class ZButtonViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<ZButton>(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The plain constructor is used, so only properties copied by BaseViewStub reach the button.
     */
    override fun createView(context: Context) = ZButton(context)
}
