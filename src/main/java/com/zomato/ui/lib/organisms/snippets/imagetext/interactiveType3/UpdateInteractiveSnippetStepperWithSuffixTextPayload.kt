/*
 * Carries a stepper count and suffix text for partial snippet updates.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import java.io.Serializable

data class UpdateInteractiveSnippetStepperWithSuffixTextPayload(
    val count: Int,
    val suffixText: String,
) : Serializable
