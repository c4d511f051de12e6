package com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet

/**
 * Hears the taps on a two-option text toggle: [onToggleSelected] gets the index of the option that
 * is selected after the tap, 0 for the first option and 1 for the second.
 */
interface ToggleSelectionListener {
    fun onToggleSelected(index: Int)
}
