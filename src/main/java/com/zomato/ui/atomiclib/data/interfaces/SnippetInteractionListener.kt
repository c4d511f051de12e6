package com.zomato.ui.atomiclib.data.interfaces

/**
 * The name under which some data classes implement
 * [com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener]; both are one type.
 */
typealias SnippetInteractionListener = com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
