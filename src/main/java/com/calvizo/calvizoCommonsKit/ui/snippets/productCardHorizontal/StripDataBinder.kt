/*
 * Wraps one strip data value and a case number in an object that is itself a (CustomStripView) ->
 * Unit function, so it can be passed wherever such a callback is taken; invoking it with a view
 * binds the stored data to that view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal

import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DView
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30

/** Binds [data] to the strip view it is invoked with; [caseIndex] tells which snippet created it. */
class StripDataBinder(
    val data: CustomStripData?,
    val caseIndex: Int,
) : Function1<CustomStripView, Unit> {
    /**
     * Every branch, else included, ends in the same bind call with the held data and null, so the
     * view gets the same binding for any caseIndex, including negatives and values above 4; a null
     * data value is passed through as it is.
     */
    override fun invoke(stripView: CustomStripView) {
        when (caseIndex) {
            0 -> {
                val defaultCount = CustomStripView.defaultCount
                stripView.bind(data, null)
            }

            1 -> {
                val zeroValue = CrystalSnippetType6.ZERO_VALUE
                val defaultCount = CustomStripView.defaultCount
                stripView.bind(data, null)
            }

            2 -> {
                val defaultCount = CustomStripView.defaultCount
                stripView.bind(data, null)
            }

            3 -> {
                val zeroValue = ProductAtcStripType3DView.ZERO_VALUE
                val defaultCount = CustomStripView.defaultCount
                stripView.bind(data, null)
            }

            4 -> {
                val defaultCount = CustomStripView.defaultCount
                stripView.bind(data, null)
            }

            else -> {
                val defaultValue = ZV3ImageTextSnippetType30.DEFAULT_VALUE
                val defaultCount = CustomStripView.defaultCount
                stripView.bind(data, null)
            }
        }
    }
}
