package com.zomato.ui.atomiclib.data.togglebutton

/**
 * The name some snippets give [TogglePayload]: the partial-update payload carrying a toggle
 * button's new state.
 */
typealias ToggleButtonPayload = TogglePayload
