/*
 * Holds a ticket snippet's bottom strip, a title and a gradient, parsed from JSON and nested under
 * "bottom_container" in TicketSnippetType12Data.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A missing key leaves either field null, and titleData overrides an inherited member.
 */
data class BottomContainerData(@Expose @SerializedName("title") override val titleData: TextData? = null,
                               @Expose @SerializedName("gradient") val gradient: GradientColorData? = null): BaseTrackingData(), HasRightImage
