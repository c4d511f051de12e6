/*
 * Declares two callbacks through which an input snippet hands its host a nullable click action and
 * a nullable API callback.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback

interface InputTypeActionHandler {
    fun handleInputTypeClickAction(clickAction: ActionItemData?, callback: ApiCallCallback?)

    fun handleInputTypeBottomButtonClickAction(
        clickAction: ActionItemData?,
        callback: ApiCallCallback?
    )
}
