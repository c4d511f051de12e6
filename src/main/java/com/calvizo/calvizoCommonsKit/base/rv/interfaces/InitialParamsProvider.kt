/*
 * Supplies the starting API parameters for a given request type, or null.
 */
package com.calvizo.calvizoCommonsKit.base.rv.interfaces

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType

fun interface InitialParamsProvider {
    fun getInitialParams(requestType: ApiRequestType): ApiParams?
}
