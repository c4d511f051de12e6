/*
 * Reads an aspect ratio and two side values from XML during construction. bindView then applies
 * them to the BShapeableImageView after the image base binding. The two side values are applied
 * together or not at all.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.base.BaseImageViewStub

class BShapeableImageViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseImageViewStub<BShapeableImageView>(context, attrs, defStyleAttr, defStyleRes) {

    var aspectRatio: Float? = null
    var secondaryValue: Int? = null
    var primaryValue: Int? = null

    override fun createView(context: Context) = BShapeableImageView(context)
    init {
        // Every read falls back to defaultValue (0), so after this block all three fields are
        // non-null; a missing bui_aspect_ratio becomes 0f.
        readStyledAttributes(
            R.styleable.BShapeableImageViewStub,
            attrs,
            defStyleAttr = defStyleAttr,
            defStyleRes = defStyleRes,
            { typedArray ->
                aspectRatio =  typedArray.getFloat(R.styleable.BShapeableImageViewStub_bui_aspect_ratio, defaultValue.toFloat())
                secondaryValue = typedArray.getInteger(R.styleable.BShapeableImageViewStub_secondary_side_value_name, defaultValue)
                primaryValue = typedArray.getInteger(R.styleable.BShapeableImageViewStub_primary_size_value_name, defaultValue)
            }
        )
    }


    override fun bindView(view: BShapeableImageView) {
        super.bindView(view)


        // Copied into locals because mutable public properties cannot be smart-cast after the null
        // check.
        val secondaryValuevar = secondaryValue
        val primaryValuevar = primaryValue

        // If a caller nulls either side value, neither is applied.
        if (secondaryValuevar != null && primaryValuevar != null) {
            view.primarySideValue = primaryValuevar
            view.secondarySideValue = secondaryValuevar
        }
    

        aspectRatio?.let {
            view.aspectRatio = it
        }


    }

    companion object {

        const val defaultValue = 0
    }
}
