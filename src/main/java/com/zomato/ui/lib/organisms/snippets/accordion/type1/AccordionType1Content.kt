package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Body of the accordion type 1, shown while it is expanded: a timeline of steps.
 */
data class AccordionType1Content(
    @SerializedName("timeline") @Expose val timeline: List<Timeline>? = null,
) : Serializable
