/*
 * Function value that hands a nullable progressData to a ProgressInfo through
 * setDataWithVisibility. Both branches of the caseIndex switch make the same call, so the index
 * never changes the result.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2

import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.ui.customviews.ProgressInfo

class ProgressInfoBinder(
    val progressData: ProgressData?,
    val caseIndex: Int
) : (ProgressInfo) -> Unit {
    override fun invoke(p1: ProgressInfo) {
        when (caseIndex) {
            0 -> {
                p1.setDataWithVisibility(progressData)
            }

            else -> {
                p1.setDataWithVisibility(progressData)
            }
        }
    }
}
