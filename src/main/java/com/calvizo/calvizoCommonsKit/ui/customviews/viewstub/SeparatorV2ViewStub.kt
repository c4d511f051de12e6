package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.zigzagview.SeparatorV2View

/**
 * Creates a SeparatorV2View only when the stub is inflated, so a snippet without a separator keeps
 * it out of the hierarchy.
 */
class SeparatorV2ViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<SeparatorV2View>(context, attrs, defStyleAttr, defStyleRes) {
    override fun createView(context: Context): SeparatorV2View {
        return SeparatorV2View(context)
    }
}
