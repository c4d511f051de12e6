package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeView

/**
 * A ViewStub implementation for [NotifyMeView], which follows the [BaseViewStub] pattern
 * This stub lazily inflates a [NotifyMeView] view.
 */
class NotifyMeViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<NotifyMeView>(context, attrs, defStyleAttr, defStyleRes) {
    override fun createView(context: Context) = NotifyMeView(context)
}
