package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView

/**
 * A ViewStub implementation for [OverlayBadgeView], which follows the [BaseViewStub] pattern
 * This stub lazily inflates a [OverlayBadgeView] view.
 */
class OverlayBadgeViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<OverlayBadgeView>(context, attrs, defStyleAttr, defStyleRes) {
    override fun createView(context: Context) = OverlayBadgeView(context)
}
