package com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip

/**
 * Receives the credits strip's checkbox changes: whether the user chose to apply the credits.
 */
interface CreditsStripInteraction {
    fun onCreditsCheckboxClicked(isChecked: Boolean)
}
