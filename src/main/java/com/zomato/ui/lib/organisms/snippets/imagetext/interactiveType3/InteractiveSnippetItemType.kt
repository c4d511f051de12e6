/*
 * Names the three item kinds. valueOf matches these exact lowercase names.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

enum class InteractiveSnippetItemType {
    dropdown, stepper, filter
}
