package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.doOnLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

class BMediaViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseViewStub<View>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * BMediaView is built only here, from the stub's context; the stub itself adds no attributes
     * of its own.
     */
    override fun createView(context: Context): View {
        return BMediaView(context)
    }

    /**
     * Runs [action] once the media view has been inflated and laid out, so a caller can reveal it
     * when it has real bounds.
     */
    fun setViewObserver(action: () -> Unit) {
        doOnInflate { view ->
            view.doOnLayout { action() }
        }
    }

}
