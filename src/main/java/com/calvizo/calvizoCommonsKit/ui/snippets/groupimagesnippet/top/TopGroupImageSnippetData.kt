package com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.top

import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData

/**
 * Grouped-image snippet data drawn by TopGroupImageSnippetView, the variant with its title and
 * separator above the image group. All fields are GroupImageSnippetData's, filled in by the
 * curator after parsing.
 */
class TopGroupImageSnippetData : GroupImageSnippetData()
