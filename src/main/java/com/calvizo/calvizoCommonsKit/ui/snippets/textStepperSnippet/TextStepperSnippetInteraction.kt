/*
 * Lets a host hear about stepper increments, failed increments and decrements. Each callback gets
 * the bound data, which may be null, and a list of actions. The interface extends
 * FormFieldListener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet

import com.calvizo.calvizoCommonsKit.init.interfaces.FormFieldListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface TextStepperSnippetInteraction: FormFieldListener {

    fun onTextStepperSnippetIncrement(data: TextStepperSnippetData?, actions: List<ActionItemData?>)
    fun onTextStepperSnippetIncrementFail(data: TextStepperSnippetData?, actions: List<ActionItemData?>)
    fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, actions: List<ActionItemData?>)

}
