/*
 * Callbacks a paged list screen handles: refresh, retry and load-more.
 */
package com.calvizo.calvizoCommonsKit.base.rv.interfaces

interface PageActions {
    fun onRefresh()

    fun onRetry()

    fun onLoadMore()
}
