/*
 * Outcome of an operation: success with data, error with throwable, or empty.
 */
package com.calvizo.base.core.domain.util

sealed class Result2<out T> {
    data class Success<out T>(val data: T): Result2<T>()
    data class Error(val throwable: Throwable): Result2<Nothing>()
    data object Empty: Result2<Nothing>()
}
