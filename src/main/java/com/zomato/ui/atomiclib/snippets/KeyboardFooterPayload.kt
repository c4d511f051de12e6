/*
 * Serializable pair of a CANCEL or SAVE choice and an optional follow-up ActionItemData, null by
 * default.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class KeyboardFooterPayload(
    val action: Action,
    val nextClickAction: ActionItemData? = null
) : Serializable {
    enum class Action {
        CANCEL, SAVE
    }
}
