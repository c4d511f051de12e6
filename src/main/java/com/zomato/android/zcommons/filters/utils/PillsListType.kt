/*
 * Lists three kinds of pill list: mixed, suggested and applied.
 */
package com.zomato.android.zcommons.filters.utils

enum class PillsListType {
    MIXED_PILLS,
    SUGGESTED_PILLS,
    APPLIED_PILLS
}
