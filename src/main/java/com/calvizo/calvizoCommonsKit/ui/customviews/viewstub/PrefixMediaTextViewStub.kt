package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PrefixMediaTextView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

/**
 * A ViewStub implementation for [PrefixMediaTextView], which follows the [BaseViewStub] pattern.
 * This stub lazily inflates a [PrefixMediaTextView] view.
 */
class PrefixMediaTextViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<PrefixMediaTextView>(context, attrs, defStyleAttr, defStyleRes) {
    override fun createView(context: Context) = PrefixMediaTextView(context)
}
