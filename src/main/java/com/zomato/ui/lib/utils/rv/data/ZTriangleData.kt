/*
 * Holds the data for one triangle item in a universal recycler list, which is its direction, its
 * alignment, its colour, and an optional layout config and dimension provider.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only color is required; other fields default to a north-pointing, right-aligned triangle.
 */
class ZTriangleData(
    val direction: ZTriangle.Direction = ZTriangle.Direction.NORTH,
    val alignment: ZTriangleAlignment = ZTriangleAlignment.RIGHT,
    val color: ColorData,
    val layoutConfigData: LayoutConfigData? = null,
    val dimensionInterface: ImageDimensionProvider? = null
) : UniversalRvData
