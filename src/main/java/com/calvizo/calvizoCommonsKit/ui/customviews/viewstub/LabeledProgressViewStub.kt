package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.labeledProgressBar.LabeledProgressView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

/**
 * A ViewStub implementation for [LabeledProgressView], which follows the [BaseViewStub] pattern.
 * This stub lazily inflates a [LabeledProgressView] view.
 */
class LabeledProgressViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<LabeledProgressView>(context, attrs, defStyleAttr, defStyleRes) {
    override fun createView(context: Context) = LabeledProgressView(context)
}
