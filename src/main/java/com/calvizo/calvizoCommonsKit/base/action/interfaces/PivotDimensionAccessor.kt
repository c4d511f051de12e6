/*
 * Exposes a mutable PivotPoint and a mutable Dimensions, each nullable, so either can be unset
 * independently.
 */
package com.calvizo.calvizoCommonsKit.base.action.interfaces

import com.calvizo.calvizoCommonsKit.base.Dimensions

interface PivotDimensionAccessor {
    var pivot: PivotPoint?

    var dimension: Dimensions?
}
