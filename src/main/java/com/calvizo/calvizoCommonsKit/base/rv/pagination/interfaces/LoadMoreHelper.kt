/*
 * Pagination contract: load the next page, report remaining pages, and give the screen type.
 */
package com.calvizo.calvizoCommonsKit.base.rv.pagination.interfaces

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType

interface LoadMoreHelper {
    fun loadMore()
    val hasMore: Boolean
    val screenType: ScreenType
}
