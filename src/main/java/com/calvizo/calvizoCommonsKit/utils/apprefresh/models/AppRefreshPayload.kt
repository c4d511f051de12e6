/*
 * Pairs a trigger with optional data for emission on AppRefreshHelper.refreshFlow.
 */
package com.calvizo.calvizoCommonsKit.utils.apprefresh.models

import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshTrigger

data class AppRefreshPayload(
    val type: AppRefreshTrigger,
    val data: AppRefreshData? = null
)
