/*
 * Open base so subclasses can add fields or override state.
 */
package com.calvizo.calvizoCommonsKit.utils.apprefresh.models

import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState

open class AppRefreshData(open val state: AppRefreshState? = null)
