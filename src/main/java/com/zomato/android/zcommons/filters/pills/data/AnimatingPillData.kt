/*
 * Extends the pill render data with an optional animation configuration. Every other field is
 * passed up to the PillRenderer.PillData constructor, so the base renderer receives the same
 * filter, styling, disabled, animation-flag and id values.
 */
package com.zomato.android.zcommons.filters.pills.data

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig

/**
 * animationConfig is the only property not forwarded to the superclass. As a data class, its
 * equals, hashCode and copy cover all ten properties, including it. isDisabled, shouldAnimate, id
 * and animationConfig are var and can change after construction.
 */
data class AnimatingPillData(
    override val data: FilterObject.FilterInterface,
    override val pillElevationResId: Int? = null,
    override val disableBackground: Boolean? = false,
    override var isDisabled: Boolean? = false,
    override val prefixImageResId: Int? = null,
    override val prefixImageSize: Int? = null,
    override val textExtraLayoutConfig: LayoutConfigData? = null,
    override var shouldAnimate: Boolean? = null,
    override var id: String? = null,
    override var animationConfig: AnimationConfig? = null,
) : PillRenderer.PillData(
    data, pillElevationResId,
    disableBackground, isDisabled, prefixImageResId, prefixImageSize, textExtraLayoutConfig, shouldAnimate, id
)
