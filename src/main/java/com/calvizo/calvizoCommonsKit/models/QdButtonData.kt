/*
 * Extends ButtonData, overriding its secondary click actions and adding an identifier; both are
 * mutable and null by default.
 */
package com.calvizo.calvizoCommonsKit.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

data class QdButtonData(
    override var secondaryClickActions: List<ActionItemData>? = null,
    var identifier: String? = null
) : ButtonData()
