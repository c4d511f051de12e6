package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction

import com.calvizo.calvizoCommonsKit.init.interfaces.FormFieldListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType

/**
 * Callbacks for taps on a compound button row. Form-field updates come through FormFieldListener.
 */
interface CompoundButtonInteractionListener: FormFieldListener {

    fun onCheckedChanged(compoundButtonProvider: CompoundButtonDataType?)

    /**
     * Not called by the base class.
     */
    fun onDisabledCompoundButtonClicked(compoundButtonProvider: CompoundButtonDataType?)

    /**
     * A tap on a disabled row that still carries a click action, so it is unclear whether the
     * row or its action was meant; by default it counts as a click on a disabled button.
     */
    fun onAmbiguousRadioCheckChanged(compoundButtonProvider: CompoundButtonDataType?) {
        onDisabledCompoundButtonClicked(compoundButtonProvider)
    }
}
