/*
 * Holds the settings for a toggle-style filter pill as a data class that fills in each property of
 * the PillRenderer.PillData base and passes the filter object up to it.
 */
package com.zomato.android.zcommons.filters.pills.data

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig

/**
 * Disabled state, animation flag, id and animation config are var so they can change after
 * binding; the other fields are fixed at construction.
 */
data class TogglePillData(
    override val data: FilterObject.FilterInterface,
    override val pillElevationResId: Int? = null,
    override val disableBackground: Boolean? = false,
    override var isDisabled: Boolean? = false,
    override val prefixImageResId: Int? = null,
    override val prefixImageSize: Int? = null,
    override val textExtraLayoutConfig: LayoutConfigData? = null,
    override var shouldAnimate: Boolean? = null,
    override var id: String? = null,
    override var animationConfig: AnimationConfig? = null
) : PillRenderer.PillData(data)
