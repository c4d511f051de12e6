/*
 * Holds a mutable pivot as separate X and Y float coordinates, neither of which is nullable.
 */
package com.calvizo.calvizoCommonsKit.base.action.interfaces

interface PivotPoint {
    var pivotX: Float

    var pivotY: Float
}
