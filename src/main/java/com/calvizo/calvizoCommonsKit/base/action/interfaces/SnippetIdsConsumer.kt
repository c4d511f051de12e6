package com.calvizo.calvizoCommonsKit.base.action.interfaces

interface SnippetIdsConsumer {
    /**
     * Both the list elements and the ids themselves may be null, so consumers must skip or handle
     * null entries.
     */
    fun addSnippetIds(snippetIds: List<String?>)
}
