package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Data whose bottom strip may switch between its entries; the strip does not switch when
 * shouldDisableBottomResAnim is true.
 */
interface BottomResAnimConfig {
    val shouldDisableBottomResAnim: Boolean?
}
