/*
 * Serializable bookmark state for an entity, with optional success actions attached.
 */
package com.zomato.android.zcommons.genericlisting.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class GenericListingBookmarkData(val entityId: String, val state: Boolean, val successActions: List<ActionItemData>?) : Serializable
