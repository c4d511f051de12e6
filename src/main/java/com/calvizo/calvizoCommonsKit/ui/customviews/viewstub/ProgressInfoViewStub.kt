package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.ProgressInfo

/**
 * A ViewStub implementation for [ProgressInfo], which follows the [BaseViewStub] pattern
 * This stub lazily inflates a [ProgressInfo] view.
 */
class ProgressInfoViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<ProgressInfo>(context, attrs, defStyleAttr, defStyleRes) {
    override fun createView(context: Context) = ProgressInfo(context)
}
