package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

/**
 * Payload that changes the selected state of a snippet's right toggle button without a full
 * rebind; [shouldAnimate] asks for the toggle animation to be played on the way.
 */
data class ToggleStatePayload(
    val isSelected: Boolean,
    val shouldAnimate: Boolean? = null
)
