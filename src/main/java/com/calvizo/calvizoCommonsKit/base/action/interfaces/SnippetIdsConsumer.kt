package com.calvizo.calvizoCommonsKit.base.action.interfaces

interface SnippetIdsConsumer {
    /**
     * Hands the consumer the ids of the snippets its action applies to.
     */
    fun addSnippetIds(snippetIds: List<String>)
}
