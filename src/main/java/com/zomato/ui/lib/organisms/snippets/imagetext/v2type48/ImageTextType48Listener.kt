package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

/**
 * The host a v2 image-text type-48 snippet and its renderer are given. The snippet reports nothing
 * to it: a tap on its bottom button does nothing for this type (ImageTextSnippetClickListener,
 * kind 5).
 */
interface ImageTextType48Listener
