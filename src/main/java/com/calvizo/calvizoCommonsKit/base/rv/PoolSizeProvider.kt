/*
 * Supplies recycled view pool sizes for the screen described by the given parameters.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import com.calvizo.calvizoCommonsKit.models.ApiParams

interface PoolSizeProvider {
    fun getPoolSizes(apiParams: ApiParams): List<MaxRecycledSnippetPoolSizeData>
}
