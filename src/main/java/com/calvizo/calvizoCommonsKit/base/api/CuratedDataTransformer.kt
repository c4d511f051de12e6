package com.calvizo.calvizoCommonsKit.base.api

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Implementations may return null for data they do not map.
 */
interface CuratedDataTransformer {
    fun transformToCuratedData(data: UniversalRvData): UniversalRvData?
}
