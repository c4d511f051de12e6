/*
 * Payload that describes overlay snippets to attach to the snippet with the given id, with their
 * layout config, sticky type and the actions to run on dismiss. Gson reads it from snake_case
 * keys.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.calvizo.calvizoCommonsKit.models.OverlayLayoutConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a payload that lacks a key leaves that field
 * null.
 */
data class AddOverlayComponents(
    @SerializedName("snippet_id_to_attach")
    @Expose
    val snippetIdToAttach: String? = null,
    @SerializedName("snippets")
    @Expose
    val snippets: List<CwBaseSnippetModel?>? = null,
    @SerializedName("layout_config")
    @Expose
    val overlayLayoutConfig: OverlayLayoutConfig? = null,
    @SerializedName("type")
    @Expose
    val type: StickyType? = null,
    @SerializedName("dismiss_actions")
    @Expose
    val dismissActions: List<ActionItemData?>? = null
) : Serializable
