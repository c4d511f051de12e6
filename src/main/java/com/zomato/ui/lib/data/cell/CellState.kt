/*
 * Sealed cell state with one Default case, the initial ZCellData state.
 */
package com.zomato.ui.lib.data.cell

sealed class CellState {
    object Default: CellState()
}
