/*
 * Two constants naming the crystal timeline and bottom-sheet RV kinds.
 */
package com.calvizo.calvizoCommonsKit.utils.helpers

enum class RVType {
    CRYSTAL_TIMELINE_RV,
    CRYSTAL_BOTTOMSHEET_RV
}
