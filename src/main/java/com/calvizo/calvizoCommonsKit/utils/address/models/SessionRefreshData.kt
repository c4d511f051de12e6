/*
 * Serializable session refresh payload whose forceRefresh and showLoader flags both default to
 * true; its state may be null and is forwarded to AppRefreshData.
 */
package com.calvizo.calvizoCommonsKit.utils.address.models

import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import com.calvizo.calvizoCommonsKit.utils.apprefresh.models.AppRefreshData
import java.io.Serializable

data class SessionRefreshData(
    val forceRefresh: Boolean = true,
    val showLoader: Boolean = true,
    override val state: AppRefreshState?
) : AppRefreshData(state), Serializable
