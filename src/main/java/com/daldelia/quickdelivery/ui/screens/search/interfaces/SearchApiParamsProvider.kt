/*
 * Adds to InitialParamsProvider a way to supply the ApiParams for a search request, or null.
 */
package com.daldelia.quickdelivery.ui.screens.search.interfaces

import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.models.ApiParams

interface SearchApiParamsProvider : InitialParamsProvider {
    fun getRequestApiParams(): ApiParams?
}
