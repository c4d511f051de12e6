/*
 * Declares an empty singleton object in the snippets package, with no members.
 */
package com.daldelia.quickdelivery.ui.snippets

object SnippetsSingleton
