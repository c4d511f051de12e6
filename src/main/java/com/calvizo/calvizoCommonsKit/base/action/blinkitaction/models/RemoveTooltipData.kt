/*
 * Action item that names a snippet and a container, each by IdentificationData. Both are read from
 * JSON and default to null when missing.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * containerId is var while snippetId is val, so only the container can be reassigned after
 * creation.
 */
data class RemoveTooltipData(
    @Expose
    @SerializedName(value = "snippet_id")
    val snippetId: IdentificationData? = null,
    @Expose
    @SerializedName(value = "container_id")
    var containerId: IdentificationData? = null) : ActionItemData(), Serializable
