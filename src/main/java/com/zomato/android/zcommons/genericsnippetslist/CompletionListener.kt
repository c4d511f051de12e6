/*
 * Declares a listener type with one no-argument callback, onComplete.
 */
package com.zomato.android.zcommons.genericsnippetslist

interface CompletionListener {
    fun onComplete()
}
