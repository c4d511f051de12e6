package com.zomato.ui.lib.organisms.snippets.textfield.type3

/**
 * Listener type of the text field snippet of type 3. The snippet handles its input and button
 * itself and sends no callback through it.
 */
interface InteractionListener
