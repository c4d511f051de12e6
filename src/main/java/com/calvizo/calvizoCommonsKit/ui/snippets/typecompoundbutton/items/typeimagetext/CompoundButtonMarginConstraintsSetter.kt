/*
 * Writes the stored value, possibly null, into the received ConstraintType's endToStartOf; both
 * branches do the same, so mode has no effect.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext

import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType

class CompoundButtonMarginConstraintsSetter(
    private val value: Int?,
    private val mode: Int,
) : (ConstraintType) -> Unit {

    override fun invoke(infoType: ConstraintType) {
        when (mode) {
            0 -> infoType.endToStartOf = value
            else -> infoType.endToStartOf = value
        }
    }
}
