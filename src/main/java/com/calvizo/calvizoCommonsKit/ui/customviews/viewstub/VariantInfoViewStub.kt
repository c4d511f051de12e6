/*
 * Lays out as an empty zero-size view until BaseViewStub builds the variant info view and swaps it
 * in.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.VariantInfoView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

class VariantInfoViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseViewStub<VariantInfoView>(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Built from the context alone; layout params and padding are taken from the stub when it is
     * replaced.
     */
    override fun createView(context: Context) = VariantInfoView(context)
}
