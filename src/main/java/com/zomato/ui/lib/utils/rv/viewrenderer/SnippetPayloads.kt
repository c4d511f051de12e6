package com.zomato.ui.lib.utils.rv.viewrenderer

/*
 * Payloads that a page posts to a bound row (adapter.notifyItemChanged(position, payload)) so
 * that its renderer updates that part of the row in place instead of binding it again.
 */

/** Starts the countdown timer of an image-text type 79 row. */
object StartTimerForV2Type79

/** Shows or hides the timer of an image-text type 79 row as its data now says. */
object UpdateTimerVisibilityPayload

/** Restyles the items of the bottom container of a v3 image-text type 34 row. */
object UpdateBottomContainerItemsPayload

/** Restyles the switches of a v3 image-text type 34 row from their items' applied state. */
object UpdateSwitchContainerItemsPayload

/** Takes the focus away from the text field of an input row, leaving its text as it is. */
object ClearEditTextFocus

/**
 * Selects or deselects a row, or the item with [id] inside it; a null [isSelected] counts as not
 * selected.
 */
data class ToggleSelectionPayload(
    val id: String? = null,
    val isSelected: Boolean? = null
) {
    /** [isSelected], under the name some renderers read. */
    val selected: Boolean?
        get() = isSelected
}
