/*
 * Makes a BProductRating3D, built from the given context, the view this stub produces. No
 * attributes of its own are read, so the base stub's handling is all that applies.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BProductRating3D
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

class BProductRating3DViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseViewStub<View>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The view is returned as a plain View, matching the View type parameter given to
     * BaseViewStub.
     */
    override fun createView(context: Context): View {
        return BProductRating3D(context)
    }

}
