/*
 * Turns data of type T into an RvListHolder, which may be null.
 */
package com.calvizo.calvizoCommonsKit.base.api.interfaces

interface RvListProvider<T> {
    suspend fun provideRvList(data: T): RvListHolder?
}
