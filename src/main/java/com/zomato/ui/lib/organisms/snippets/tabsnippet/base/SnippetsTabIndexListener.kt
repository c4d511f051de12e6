/*
 * Makes implementers hold a nullable tab index that others can read and write.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

interface SnippetsTabIndexListener {
    var currentSnippetsTabIndex: Int?
}
