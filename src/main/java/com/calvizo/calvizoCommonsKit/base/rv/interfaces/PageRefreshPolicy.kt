/*
 * Lets a page say whether its refresh must be turned off.
 */
package com.calvizo.calvizoCommonsKit.base.rv.interfaces

interface PageRefreshPolicy {
    val shouldDisablePageRefresh: Boolean
}
