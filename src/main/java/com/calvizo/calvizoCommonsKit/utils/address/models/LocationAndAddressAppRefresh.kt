/*
 * Serializable app-refresh payload carrying a required location, an optional address and an
 * optional pageId that defaults to null; the refresh state is also passed up to the AppRefreshData
 * constructor.
 */
package com.calvizo.calvizoCommonsKit.utils.address.models

import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import com.calvizo.calvizoCommonsKit.utils.apprefresh.models.AppRefreshData
import java.io.Serializable

class LocationAndAddressAppRefresh(
    val location: LocationDetails,
    val address: UserAddress?,
    override val state: AppRefreshState,
    val pageId: Int? = null
) : AppRefreshData(state), Serializable
