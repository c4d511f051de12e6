package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

/**
 * Payload that makes [button] the selected one of a crystal snippet v2 type 2, without a full
 * rebind of the snippet.
 */
data class ToggleButton(val button: CrystalSnippetButtons)
