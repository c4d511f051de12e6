/*
 * Describes a fill level: full, empty, or partial with a percentage.
 */
package com.calvizo.calvizoCommonsKit.utils

sealed class FillState {

    data object Filled : FillState()

    data object Unfilled : FillState()

    data class PartiallyFilled(val percentage: Float) : FillState()
}
