/*
 * Keeps a private, initially empty map from string keys to arbitrary values.
 */
package com.zomato.ui.atomiclib.utils.singleSnippet

class ViewRendererManagerImpl {
    private val rendererMap: MutableMap<String, Any> = mutableMapOf()
}
