package com.zomato.ui.atomiclib.data.interfaces

/**
 * Snippet data that may animate in (see [AnimationHolder]) and carries free-form metadata that the
 * host passes back with the snippet's events.
 */
interface SnippetDataProvider : AnimationHolder {
    val metadata: Any?
}
