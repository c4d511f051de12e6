package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

/**
 * Logged (not thrown) when the v3 image-text type-54 snippet fails to set up auto-sized text;
 * [cause] is what the text view threw.
 */
class ZV3ImageTextSnippetType54AutoSizeException(message: String?, cause: Throwable) : Exception(message, cause)
