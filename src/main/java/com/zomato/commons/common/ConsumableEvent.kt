package com.zomato.commons.common

/**
 * Content posted through LiveData that is to be handled once only (a toast, a navigation, a click
 * action): observers such as UnhandledContentObserver mark it handled when they take it.
 */
open class ConsumableEvent<out T>(val content: T) {

    var hasBeenHandled: Boolean = false

    /**
     * The content the first time it is asked for, null ever after.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * The content, whether or not it has been handled.
     */
    fun peekContent(): T = content
}
