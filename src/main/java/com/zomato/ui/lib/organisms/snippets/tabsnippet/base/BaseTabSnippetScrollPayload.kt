package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/**
 * Partial-update payload for a bound tab snippet, telling it that its tab strip is to scroll;
 * TabSnippetViewRenderer.bindPayloads receives it instead of rebinding the whole tab snippet.
 */
object BaseTabSnippetScrollPayload
