package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * The interaction that a sticky header snippet (and its renderer) can be given. The header takes
 * its clicks through its own click dispatcher, so it calls nothing on this type.
 */
interface StickySnippetInteraction

/** The interaction of the sticky header type 1 renderer: a [StickySnippetInteraction]. */
typealias StickySnippetType1Interaction = StickySnippetInteraction
