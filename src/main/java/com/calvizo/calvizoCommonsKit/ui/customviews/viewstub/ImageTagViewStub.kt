package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

/**
 * A ViewStub implementation for [ImageTagView], which follows the [BaseViewStub] pattern.
 * This stub lazily inflates an [ImageTagView] view.
 */
class ImageTagViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<ImageTagView>(context, attrs, defStyleAttr, defStyleRes) {
    override fun createView(context: Context) = ImageTagView(context)
}
