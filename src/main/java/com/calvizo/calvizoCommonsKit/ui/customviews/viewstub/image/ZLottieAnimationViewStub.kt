/*
 * Creates a ZLottieAnimationView for the stub, taking all attribute reading and binding from
 * BaseLottieViewStub and adding none of its own.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.base.BaseLottieViewStub
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class ZLottieAnimationViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseLottieViewStub<ZLottieAnimationView>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Returns a new view on every call.
     */
    override fun createView(context: Context) = ZLottieAnimationView(context)
}
