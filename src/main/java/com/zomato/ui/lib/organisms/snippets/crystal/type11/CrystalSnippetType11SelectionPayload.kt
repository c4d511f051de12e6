/*
 * Carries an optional selection flag as a serializable RecyclerView update payload.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type11

import java.io.Serializable

data class CrystalSnippetType11SelectionPayload(val isSelected: Boolean? = null) : Serializable
