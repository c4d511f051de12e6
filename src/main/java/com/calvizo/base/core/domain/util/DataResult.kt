package com.calvizo.base.core.domain.util

/**
 * The page-loading outcome under the name the list page code uses; it is [Result] itself.
 */
typealias DataResult<T> = Result<T>
