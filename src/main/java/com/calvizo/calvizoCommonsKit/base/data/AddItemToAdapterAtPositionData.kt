/*
 * Serializable request to insert dataList starting at position; nothing here checks that position
 * is in range.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class AddItemToAdapterAtPositionData(
        val dataList: List<UniversalRvData>,
        val position: Int
) : Serializable
