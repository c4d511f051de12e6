/*
 * Plugs BottomClipLottieImageView into BaseViewStub. The stub's own attrs and style arguments
 * reach BaseViewStub only, and @JvmOverloads generates the Java constructors that XML inflation
 * calls.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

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
) : BaseViewStub<BottomClipLottieImageView>(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Each call creates a new view that gets only the context, with no attributes.
     */
    override fun createView(context: Context): BottomClipLottieImageView {
        return BottomClipLottieImageView(context)
    }
}
