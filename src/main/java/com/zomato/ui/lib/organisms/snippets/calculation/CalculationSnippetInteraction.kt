package com.zomato.ui.lib.organisms.snippets.calculation

/**
 * Tap on a calculation row; the data is the row's current binding and may be null before the
 * first bind.
 */
interface CalculationSnippetInteraction {
    fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
}
