/*
 * Holds the payload of an action that scrolls to a snippet by id, with optional scroll type, start
 * offset, duration and instant-scroll flag.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.action.interfaces.InteractionTypeProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * When reading, Gson accepts either smooth_scroll_start_offset or smooth_scroll_offset for
 * smoothScrollStartOffset, but writes only the first. interactionType satisfies
 * InteractionTypeProvider.
 */
data class ScrollToSnippetIdActionData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("scroll_type")
    @Expose
    val scrollType: String? = null,
    @SerializedName("smooth_scroll_start_offset", alternate = ["smooth_scroll_offset"])
    @Expose
    val smoothScrollStartOffset: Int? = null,
    @SerializedName("scroll_duration")
    @Expose
    val scrollDuration: Float? = null,
    @SerializedName("interaction_type")
    @Expose
    override val interactionType: String? = null,
    @SerializedName("instant_scroll")
    @Expose
    val instantScroll: Boolean? = null
) : ActionData, InteractionTypeProvider
