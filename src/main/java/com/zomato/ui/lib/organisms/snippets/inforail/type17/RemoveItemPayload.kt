/*
 * Carries a child position to remove, sent as a RecyclerView partial-update payload.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type17

import java.io.Serializable

data class RemoveItemPayload(val index: Int) : Serializable
