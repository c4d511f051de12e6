/*
 * Stands in for a ThreeDotIndicator in a layout until the real view is needed, and carries an
 * optional gravity read from XML. The constructor parses that attribute. When BaseViewStub later
 * builds the indicator, bindView copies the stub's common attributes and then that gravity onto
 * it.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.ThreeDotIndicator
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

class ThreeDotIndicatorViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseViewStub<ThreeDotIndicator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Stays null when the XML sets no gravity, so the indicator keeps its own default.
     */
    var gravity: Int? = null

    init {
        // Runs during construction, before any view exists, so gravity is ready by the time
        // bindView runs.
        parseStyleable(
            R.styleable.ThreeDotIndicatorViewStub, attrs, defStyleAttr, defStyleRes
        ) { typedArray: TypedArray, attr: Int -> updateStylePropertyInternal(typedArray, attr) }
    }

    private fun updateStylePropertyInternal(typedArray: TypedArray, attr: Int) {
        when (attr) {
            // Only attributes actually present reach here, so the 0 fallback is rarely used.
            R.styleable.ThreeDotIndicatorViewStub_threeDotIndicatorViewStubGravity ->
                gravity = typedArray.getInt(attr, DEFAULT_VALUE)
        }
    }

    override fun createView(context: Context) = ThreeDotIndicator(context)

    override fun bindView(view: ThreeDotIndicator) {
        super.bindView(view)
        // Super runs first so that the padding, background and transforms are copied before the
        // gravity.
        gravity?.let { view.gravity = it }
    }
}
