package com.calvizo.calvizoCommonsKit.models

import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

/**
 * Tells the snippet with the given identity that it became selected or unselected, for example
 * when the list beside it scrolls; shouldAnimate false changes the state without the animation.
 */
data class SnippetSelectionChangePayload(
    val selectionChangeType: SelectionChangeType,
    val id: IdentificationData?,
    val shouldAnimate: Boolean? = null,
) : Serializable {

    /**
     * Whether the snippet turns selected or unselected.
     */
    enum class SelectionChangeType {
        SELECTED,
        UNSELECTED,
    }
}
