/*
 * Wraps an optional section id, null by default, as a recycler view item.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZFilterContainerWrapperData(
    val sectionId: String? = null,
) : UniversalRvData
