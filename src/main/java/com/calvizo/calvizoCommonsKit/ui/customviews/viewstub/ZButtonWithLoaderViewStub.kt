package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader

/**
 * A ViewStub implementation for [ZButtonWithLoader], which follows the [BaseViewStub] pattern
 * This stub lazily inflates a [ZButtonWithLoader] view.
 */
class ZButtonWithLoaderViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<ZButtonWithLoader>(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The plain constructor is used, so only properties copied by BaseViewStub reach this loader
     * button.
     */
    override fun createView(context: Context) = ZButtonWithLoader(context)
}
