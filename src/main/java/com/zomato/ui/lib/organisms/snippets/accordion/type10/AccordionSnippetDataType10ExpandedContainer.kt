/*
 * Wraps the item list of the type-10 accordion's expanded container, read from the JSON items key;
 * a missing key leaves itemsList null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccordionSnippetDataType10ExpandedContainer(
    @Expose @SerializedName("items") val itemsList: List<AccordionSnippetDataType10ExpandedContainerItemData>? = null
) : Serializable
