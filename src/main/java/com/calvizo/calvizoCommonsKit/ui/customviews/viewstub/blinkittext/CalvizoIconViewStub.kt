package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext

import android.content.Context
import android.util.AttributeSet
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.base.BaseCalvizoTextViewStub

/**
 * Stub that creates a CalvizoIconView on demand and applies the text attributes read by
 * BaseCalvizoTextViewStub.
 */
class CalvizoIconViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseCalvizoTextViewStub<CalvizoIconView>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Only the concrete view type changes here; attribute parsing and binding come from the base
     * class.
     */
    override fun createView(context: Context) = CalvizoIconView(context)
}
