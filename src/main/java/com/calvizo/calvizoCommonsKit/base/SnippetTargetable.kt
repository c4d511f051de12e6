/*
 * Lets an implementer be told which snippet id to target.
 */
package com.calvizo.calvizoCommonsKit.base

interface SnippetTargetable {
    fun setTargetSnippetId(snippetId: String)
}
