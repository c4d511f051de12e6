/*
 * Sets anchor fields on a ConstraintType from the host's views, with caseIndex choosing which
 * fields are set. Because it implements (ConstraintType) -> Unit, an instance can be passed
 * wherever such a lambda is expected. Each branch writes only the fields it names; all other
 * fields keep the values they already had.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton

import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType

// Applies one of several constraint sets to a view, chosen by caseIndex.
class ConstraintsApplier(
    val caseIndex: Int,
    val host: CompoundButtonTypeWithSuffixText) : (ConstraintType) -> Unit {
    override fun invoke(constraints: ConstraintType) {
        when(caseIndex) {
            0 -> {
                with(constraints) {
                    // If compoundButton is null, this falls back to UNSET, so the end side gets no
                    // anchor to it.
                    endToStartOf = (host.compoundButton?.id ?: ConstraintLayout.LayoutParams.UNSET)
                    startToEndOf = host.binding.image.id
                }
            }

            1 -> {
                with(constraints) {
                    startToEndOf = host.binding.titleTv.id
                }
            }

            2 -> {
                with(constraints) {
                    // Clears the end anchor first, so only the start edge is tied to suffixTv.
                    endToStartOf = ConstraintLayout.LayoutParams.UNSET
                    startToStartOf = host.binding.suffixTv.id
                }
            }
            3 -> {
                with(constraints) {
                    startToEndOf = (host.compoundButton?.id ?: ConstraintLayout.LayoutParams.UNSET)
                }
            }
            4 -> {
                with(constraints) {
                    startToEndOf = (host.compoundButton?.id ?: ConstraintLayout.LayoutParams.UNSET)
                }
            }
            else -> {
                // Any caseIndex outside 0 to 4, negatives included, comes here.
                with(constraints) {
                    startToStartOf = ConstraintLayout.LayoutParams.UNSET
                    endToStartOf = host.binding.suffixTv.id
                }
            }
        }
    }
}
