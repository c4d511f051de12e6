/*
 * Carries sticky snippets to add together with their StickyType, read from "snippets_to_add" and
 * "type". It shares the "snippets_to_add" key with AddSnippetsPayload but holds
 * CwStickySnippetModel items.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.snippet.CwStickySnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddPageStickySnippetsPayload(
    @Expose @SerializedName("snippets_to_add") val snippets: List<CwStickySnippetModel>? = null,
    @Expose @SerializedName("type") val type: StickyType? = null,
) : Serializable
