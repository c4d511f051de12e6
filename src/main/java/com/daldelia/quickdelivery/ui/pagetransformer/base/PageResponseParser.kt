package com.daldelia.quickdelivery.ui.pagetransformer.base

import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.google.gson.JsonElement

/**
 * Turns a raw JSON page body into the common page response model; null when the body gives none.
 */
interface PageResponseParser {
    fun parse(json: JsonElement): CwBasePageResponse?
}
