package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

/**
 * Creates a plain indeterminate [ProgressBar] only when the stub is inflated, so a layout that
 * never loads keeps the spinner out of the hierarchy.
 */
class ProgressBarViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<ProgressBar>(context, attrs, defStyleAttr, defStyleRes) {
    override fun createView(context: Context): ProgressBar = ProgressBar(context).apply {
        isIndeterminate = true
    }
}
