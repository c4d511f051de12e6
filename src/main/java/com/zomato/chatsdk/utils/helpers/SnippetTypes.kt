/*
 * Single-constant enum naming the item selection input snippet type.
 */
package com.zomato.chatsdk.utils.helpers

enum class SnippetTypes {
    itemSelectionInput
}
