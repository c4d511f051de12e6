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
}
