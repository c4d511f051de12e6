/*
 * Holds the stacked gallery's data as the concrete type its renderer is registered for. Every
 * property overrides one in BaseGalleryData and is forwarded to that constructor in the same
 * order. The defaults turn autoplay on and impression tracking off, with a default layout config,
 * and data can be reassigned.
 */
package com.zomato.ui.lib.organisms.galleryView.stacked

import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryItemData
import com.zomato.ui.lib.organisms.galleryView.PageTransformerData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

data class StackedBaseGalleryViewData(
    override var data: List<BaseGalleryItemData>? = null,
    override val layoutData: LayoutData? = null,
    override val indicatorLayoutConfig: MarginConfigData? = null,
    override var shouldAutoPlay: Boolean = true,
    override var shouldEnableImpressionTracking: Boolean = false,
    override val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val pageTransformerData: PageTransformerData? = null
) : BaseGalleryData(
    data,
    layoutData,
    indicatorLayoutConfig,
    shouldAutoPlay,
    shouldEnableImpressionTracking,
    layoutConfigData,
    pageTransformerData
)
