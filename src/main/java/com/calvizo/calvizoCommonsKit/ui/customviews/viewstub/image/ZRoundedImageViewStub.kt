/*
 * Creates a ZRoundedImageView for the stub, inheriting attribute reading and binding from
 * BaseImageViewStub without adding any.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.base.BaseImageViewStub
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

class ZRoundedImageViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseImageViewStub<ZRoundedImageView>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Builds a new view from the given context on each call.
     */
    override fun createView(context: Context) = ZRoundedImageView(context)
}
