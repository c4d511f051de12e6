/*
 * Carries a slice of list items plus the index, in the full list, of its first item.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class SnippetRangeChangePayload(
    val currentItems: List<UniversalRvData>,
    val startIndex: Int
) : Serializable
