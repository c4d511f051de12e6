/*
 * Holds the action data for opening a menu gallery, a nullable list of MenuSectionData read from
 * the sections key.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class OpenMenuGalleryActionData(
    @SerializedName("sections") @Expose val sectionsList: List<MenuSectionData>? = null
) : ActionData
