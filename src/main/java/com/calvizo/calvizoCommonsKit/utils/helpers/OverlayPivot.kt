/*
 * Mutable pivot point for an overlay; both coordinates start at 0.
 */
package com.calvizo.calvizoCommonsKit.utils.helpers

import com.calvizo.calvizoCommonsKit.base.action.interfaces.PivotPoint

class OverlayPivot: PivotPoint {
    override var pivotX: Float = 0f
    override var pivotY: Float = 0f
}
