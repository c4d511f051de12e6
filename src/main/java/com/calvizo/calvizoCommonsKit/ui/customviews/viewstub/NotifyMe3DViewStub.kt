package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMe3DView

/**
 * A ViewStub implementation for [NotifyMe3DView], which follows the [BaseViewStub] pattern
 * This stub lazily inflates a [NotifyMe3DView] view.
 */
class NotifyMe3DViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<NotifyMe3DView>(context, attrs, defStyleAttr, defStyleRes) {
    override fun createView(context: Context) = NotifyMe3DView(context)
}
