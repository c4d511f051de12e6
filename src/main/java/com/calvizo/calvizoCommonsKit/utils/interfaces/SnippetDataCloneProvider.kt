/*
 * Declares getClone, giving callers a clone typed as BaseSnippetData.
 */
package com.calvizo.calvizoCommonsKit.utils.interfaces

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

interface SnippetDataCloneProvider {
    fun getClone(): BaseSnippetData
}
