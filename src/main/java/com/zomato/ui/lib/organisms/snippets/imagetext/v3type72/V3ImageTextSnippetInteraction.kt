/*
 * Merges the type-14 snippet callbacks with the tag click listener, so one object serves every
 * part of the type-72 view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type72

import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14

interface V3ImageTextSnippetInteraction : ZImageTextSnippetType14.Interaction, ZTagLayout5.ClickListener
