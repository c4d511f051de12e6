/*
 * Pairs a pill's filter interface and id with its layout config so the pill can serve as an
 * adapter item.
 */
package com.zomato.android.zcommons.filters.pills.data

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Java serialization succeeds only if filterInterface and layoutConfigData are serializable too.
 */
class PillViewContainerData(
    filterInterface: FilterObject.FilterInterface,
    id: Int,
    val layoutConfigData: LayoutConfigData
) : PillRenderer.PillData(filterInterface, id), Serializable, UniversalRvData
