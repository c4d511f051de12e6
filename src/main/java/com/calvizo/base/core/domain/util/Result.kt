package com.calvizo.base.core.domain.util

/**
 * The outcome of loading something: the data, an error, or nothing to show.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val throwable: Throwable) : Result<Nothing>()

    /** Loaded, but there is nothing to show (or nothing has been loaded yet). */
    data object Empty : Result<Nothing>()
}
