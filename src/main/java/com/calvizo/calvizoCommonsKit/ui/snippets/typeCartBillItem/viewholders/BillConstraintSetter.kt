/*
 * A function object that anchors a ConstraintType to the bill item's middle price view, so it can
 * be passed wherever a (ConstraintType) -> Unit block is expected.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders

import com.calvizo.calvizoCommonsKit.utils.extensions.ConstraintType

// constraintMode 0 sets endToStartOf, any other value sets startToEndOf
class BillConstraintSetter(val holder: BillDetailItemVH, val constraintMode: Int) : (ConstraintType) -> Unit {

    override fun invoke(type: ConstraintType) {
        when (constraintMode) {
            0 -> type.endToStartOf = holder.binding.billDetailItemMiddlePrice.id
            else -> type.startToEndOf = holder.binding.billDetailItemMiddlePrice.id
        }
    }

}
