/*
 * Makes a BottomClipLottieImageView, built from the given context, the view this stub produces.
 * The class declares no attributes of its own, so only the base stub's settings apply to the view.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.bottomClipLottieImageView.BottomClipLottieImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

class BottomClipLottieImageViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseViewStub<View>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The view is returned as a plain View, the same type the class passes as its type parameter.
     */
    override fun createView(context: Context): View {
        return BottomClipLottieImageView(context)
    }

}
