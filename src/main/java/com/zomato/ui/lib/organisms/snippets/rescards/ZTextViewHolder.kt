package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data whose texts are drawn by the card's own text views rather than by a text
 * snippet.
 */
interface ZTextViewHolder
