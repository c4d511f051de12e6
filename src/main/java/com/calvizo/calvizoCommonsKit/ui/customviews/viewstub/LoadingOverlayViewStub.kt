package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

/**
 * Creates the [LoadingErrorOverlay] only when a loading or error state has to be shown, so views
 * that never load keep it out of the hierarchy.
 */
class LoadingOverlayViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<LoadingErrorOverlay>(context, attrs, defStyleAttr, defStyleRes) {
    override fun createView(context: Context): LoadingErrorOverlay = LoadingErrorOverlay(context)
}
