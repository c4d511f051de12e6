package com.calvizo.commonWidgetizedUiKit.init.interfaces

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import java.io.Serializable

interface CwInitCallback {
    /**
     * The ttl is nullable, so callers may pass no expiry.
     */
    suspend fun cachePage(result: CwBasePageResponse, apiParams: ApiParams, ttl: Int?): Serializable?
}
