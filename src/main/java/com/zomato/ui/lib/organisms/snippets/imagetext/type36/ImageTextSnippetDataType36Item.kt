package com.zomato.ui.lib.organisms.snippets.imagetext.type36

/**
 * The list-item name under which spacing rules check for a type-36 menu item card; it is the
 * snippet's own data class.
 */
typealias ImageTextSnippetDataType36Item = ImageTextSnippetDataType36
