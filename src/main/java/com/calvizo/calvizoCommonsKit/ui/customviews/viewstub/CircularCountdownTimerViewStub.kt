/*
 * Connects BaseViewStub to CircularCountdownTimerView. Its attrs and style parameters go to
 * BaseViewStub rather than to the created view, and @JvmOverloads adds the overloads used by XML
 * inflation.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.timerView.CircularCountdownTimerView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

class CircularCountdownTimerViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): BaseViewStub<CircularCountdownTimerView>(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Builds a new timer view per call from the context alone.
     */
    override fun createView(context: Context): CircularCountdownTimerView {
        return CircularCountdownTimerView(context)
    }
}
