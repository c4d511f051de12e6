package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext

import android.content.Context
import android.util.AttributeSet
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.base.BaseCalvizoTextViewStub

/**
 * Open so subclasses can add attributes, but the inflated view type stays fixed as
 * CalvizoTextView.
 */
open class CalvizoTextViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseCalvizoTextViewStub<CalvizoTextView>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Final so no subclass can swap in a different view while still typed as CalvizoTextView.
     */
    final override fun createView(context: Context) = CalvizoTextView(context)
}
