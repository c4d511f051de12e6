package com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.bottom

import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData

/**
 * Grouped-image snippet data drawn by BottomGroupImageSnippetView, the variant with its text
 * below the image group. All fields are GroupImageSnippetData's, filled in by the curator after
 * parsing.
 */
class BottomGroupImageSnippetData : GroupImageSnippetData()
