/*
 * Maps request parameters, a page key and whether a reverse tab is present to an optional overlay
 * id.
 */
package com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay

import com.calvizo.calvizoCommonsKit.models.ApiParams

interface LoadingErrorOverlayIdResolver {
    fun resolveOverlayId(
        apiParams: ApiParams?,
        pageKey: String?,
        isReverseTabPresent : Boolean
    ): Int?
}
