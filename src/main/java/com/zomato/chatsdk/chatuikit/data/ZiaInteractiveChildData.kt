/*
 * Describes one interactive child item by its kind, a numeric and a string id, content, an untyped
 * action and optional buttons and secondary actions; type and optionPayLoad are vars, so they can
 * change after construction.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

data class ZiaInteractiveChildData(
    var type: InteractiveType,
    val id: Long,
    val valueId: String,
    val content: ZiaInteractiveChildContent,
    val action: Any?,
    val buttonsData: List<ButtonData>? = null,
    var optionPayLoad: ActionItemData? = null,
    val secondaryClickActions: List<ActionItemData>? = null
) : ZiaBaseUIData, Serializable {
    /**
     * Two matching -1 sentinels, one for the numeric id and one for the string valueId.
     */
    companion object {
        const val DEFAULT_ID_FOR_CARD = -1L
        const val DEFAULT_VALUE_ID_FOR_CARD = "-1"
    }
}
