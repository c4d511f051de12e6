/*
 * The states an AppRefreshData may carry, or null when unset.
 */
package com.calvizo.calvizoCommonsKit.utils.apprefresh.constants

enum class AppRefreshState {
    LOADING, TRIGGERED
}
