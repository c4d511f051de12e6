package com.zomato.android.zcommons.baseClasses

/**
 * Represents what kind of request we are devoing
 */
enum class RequestType {
    /**
     * Kind of request a screen issues, from first load to paging and refreshes.
     */
    NORMAL,
    PULL_TO_REFRESH,
    LOAD_MORE,
    FILTERS,
    TAB_REFRESH,
    PRE_FETCH,
    INITIAL,
    AUTO_REFRESH,
    TAB_SWITCH,
    REFRESH_PAGES,
    SOFT,
    HARD,
    ERROR_REFRESH
}
